/*
 * Stops players from entering the dimension Level.f_46430_ by cancelling the travel event and
 * showing them a red message. If the block at the player's current position matches
 * Blocks.f_50257_, it is replaced with the default state of Blocks.f_50016_ and a sound is played
 * to the player.
 */
package bot.inker.xinmod;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "xinmod")
public class DimensionTeleportHandler {

    @SubscribeEvent
    public static void onEntityTravelToDimension(EntityTravelToDimensionEvent event) {
        Entity entity = event.getEntity();

        // 检查玩家是否前往被封禁的维度
        if (event.getDimension() == Level.f_46430_ && (entity instanceof Player || entity instanceof ServerPlayer)) {
            // 取消传送
            event.setCanceled(true);

            // 给玩家发送提示信息
            ((Player) entity).m_5661_(Component.m_237113_("该纬度已被未知存在抹除").m_130940_(ChatFormatting.RED), true);

            // 检查当前位置的方块
            Level world = entity.m_20193_();
            // Read after cancelling, so this is the position the player still stands at in the
            // current level.
            BlockPos pos = entity.m_20183_();
            BlockState state = world.m_8055_(pos);

            // Only this single position is checked, so a matching block one step away is left in
            // place.
            if (state.m_60713_(Blocks.f_50257_)) {
                // 移除该方块
                world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 7);
                ((Player) entity).m_6330_(SoundEvents.f_11983_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }
    }
}
