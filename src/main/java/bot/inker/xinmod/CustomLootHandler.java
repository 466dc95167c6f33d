/*
 * Rolls extra item drops for players from three sources: breaking certain blocks, killing certain
 * entities while a ServerPlayer is the damage source, and fishing. Each handler checks the block
 * or entity type, often skips the drop once the player already holds a given advancement, and
 * hands an item stack and a probability to dropItem. dropItem spawns the item only if one
 * Math.random() roll falls under that probability. Item and entity types are looked up by id
 * string in Forge registries on every call.
 */
package bot.inker.xinmod;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "xinmod")
public class CustomLootHandler {
    public static void register() {
        MinecraftForge.EVENT_BUS.register(CustomLootHandler.class);
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        Block block = event.getState().m_60734_();

        // Only a Level can spawn item entities, so a break event whose level is some other
        // accessor produces no drops.
        if (!(event.getLevel() instanceof Level level)) {
            return;
        }

        if (block == Blocks.f_50493_) {
            // Two separate rolls: this first drop ignores advancements, the second rolls only
            // while the advancement is missing, so both can drop from one break.
            dropItem(level, event.getPos(), getItemStack("kubejs:paimon"), 0.005); // 0.5% 概率
            if (!hasAdvancement(player, "afop:sweet_story")) {
                dropItem(level, event.getPos(), getItemStack("kubejs:ancient_diary"), 0.01); // 1% 概率
            }
        }

        // 破碎的契约
        if (block == Blocks.f_271445_ && !hasAdvancement(player, "afop:inexplicable_grief")) {
            dropItem(level, event.getPos(), getItemStack("kubejs:broken_contract"), 0.07); // 7% 概率
        }

        if (block == Blocks.f_50069_ && !hasAdvancement(player, "afop:dangerous_things")) {
            dropItem(level, event.getPos(), getItemStack("kubejs:warhead"), 0.01); // 1% 概率
        }

        if (block == Blocks.f_49992_ && !hasAdvancement(player, "afop:looks_like_fun")) {
            dropItem(level, event.getPos(), getItemStack("kubejs:stone_mask"), 0.03); // 3% 概率
        }
    }

    // 击杀实体逻辑
    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        Entity entity = event.getEntity();
        Entity source = event.getSource().m_7639_();
        if (!(source instanceof ServerPlayer player)) {
            return;
        }

        // 掉落“没消化完的羊肉”
        if (entity.m_6095_() == EntityType.f_20499_ && !hasAdvancement(player, "afop:an_old_friend")) {
            // The drop lands at the entity's position from m_20182_ rather than a block centre, so
            // the Vec3 overload of dropItem is used.
            dropItem(entity.m_9236_(), entity.m_20182_(), getItemStack("kubejs:undigested_mutton"), 0.3); // 30% 概率
        }

        // No advancement gate here, so this drop rolls on every qualifying kill.
        if (entity.m_6095_() == getEntityType("touhou_little_maid:fairy")) {
            dropItem(entity.m_9236_(), entity.m_20182_(), getItemStack("kubejs:sunny_doll"), 0.07); // 7% 概率
        }

        if (entity.m_6095_() == getEntityType("aether:aerwhale") && !hasAdvancement(player, "afop:broken_white_clothes")) {
            dropItem(entity.m_9236_(), entity.m_20182_(), getItemStack("kubejs:broken_white_clothes"), 0.7); // 70% 概率
        }

        if (entity.m_6095_() == getEntityType("tofucraft:tofuslime")) {
            // Three independent rolls; the two tofukinu lines give 0, 1 or 2 stacks: both with
            // chance 0.9 × 0.1 = 0.09, neither with 0.1 × 0.9 = 0.09, exactly one with 0.82.
            dropItem(entity.m_9236_(), entity.m_20182_(), getItemStack("kubejs:tofustick"), 0.01); // 1% 概率
            dropItem(entity.m_9236_(), entity.m_20182_(), getItemStack("kubejs:tofukinu"), 0.9); // 90% 概率
            dropItem(entity.m_9236_(), entity.m_20182_(), getItemStack("kubejs:tofukinu"), 0.1); // 10% 概率
        }
    }

    // 钓鱼掉落“飘流瓶”
    @SubscribeEvent
    public static void onItemFished(ItemFishedEvent event) {
        Player player = event.getEntity();

        // The advancement check runs before the roll, and the stack is added to the event's drop
        // list instead of being spawned as an entity here.
        if (!hasAdvancement(player, "afop:you_on_the_other_side") && Math.random() < 0.3) {
            event.getDrops().add(getItemStack("kubejs:drift_bottle")); // 随机掉落飘流瓶
        }
    }

    // 检查玩家是否完成指定成就
    private static boolean hasAdvancement(Player player, String advancementId) {
        // Any Player that is not a ServerPlayer, and any id with no loaded advancement, counts as
        // not having it, which leaves the gated drops free to roll.
        if (player instanceof ServerPlayer serverPlayer) {
            Advancement advancement = serverPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation(advancementId));
            return advancement != null && serverPlayer.m_8960_().m_135996_(advancement).m_8193_();
        }
        return false;
    }

    // 掉落物品
    private static void dropItem(Level level, BlockPos pos, ItemStack itemStack, double chance) {
        // Math.random() returns a value in [0,1), so a chance of 0.005 succeeds about once in 200
        // calls, 0 never succeeds and 1 or more always does.
        if (Math.random() < chance) {
            // Adds 0.5 on each axis to centre the item on the block, so block (10, 64, -3) spawns
            // it at (10.5, 64.5, -2.5).
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, itemStack));
        }
    }

    private static void dropItem(Level level, Vec3 pos, ItemStack itemStack, double chance) {
        if (Math.random() < chance) {
            level.m_7967_(new ItemEntity(level, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), itemStack));
        }
    }

    // 获取掉落物
    private static ItemStack getItemStack(String itemId) {
        // A fresh stack per call, built before dropItem rolls, so it is created even when nothing
        // drops.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
        return new ItemStack(item);
    }

    private static EntityType<?> getEntityType(String entityId) {
        return ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(entityId));
    }
}
