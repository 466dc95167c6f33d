/*
 * Scales down damage that players take from listed entity types. Each LivingHurtEvent aimed at a
 * Player has its attacker's type id turned into a string and looked up in two fixed sets, and a
 * match rewrites the event amount. The sets are split by id namespace, so as written an attacker
 * matches at most one of them.
 */
package bot.inker.xinmod;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "xinmod")
public class DamageReducer {
    /**
     * Set.of throws IllegalArgumentException on a duplicate element, so each id may be listed only
     * once in either set.
     */
    private static final Set<String> drpgentitys = new HashSet<>(Set.of(
            "divinerpg:aequorea",
            "divinerpg:whale",
            "divinerpg:shark",
            "divinerpg:rainbour",
            "divinerpg:pumpkin_spider",
            "divinerpg:miner",
            "divinerpg:liopleurodon",
            "divinerpg:kobblin",
            "divinerpg:jungle_spider",
            "divinerpg:jungle_dramcryx",
            "divinerpg:jungle_bat",
            "divinerpg:desert_crawler",
            "divinerpg:arid_warrior",
            "divinerpg:rotatick",
            "divinerpg:the_eye",
            "divinerpg:enthralled_dramcryx",
            "divinerpg:cave_crawler",
            "divinerpg:cyclops",
            "divinerpg:the_grue",
            "divinerpg:caveclops",
            "divinerpg:king_crab",
            "divinerpg:crab",
            "divinerpg:saguaro_worm",
            "divinerpg:glacon",
            "divinerpg:frost",
            "divinerpg:rollum",
            "divinerpg:hastreus",
            "divinerpg:glacide",
            "divinerpg:frosty",
            "divinerpg:frost_archer",
            "divinerpg:fractite",
            "divinerpg:alicanto",
            "divinerpg:wildfire"
    ));
    /**
     * Hits from these types keep 30% of their damage, a stronger cut than the 60% kept for the set
     * above.
     */
    private static final Set<String> csjentitys = new HashSet<>(Set.of(
            "chang_sheng_jue:villain",
            "chang_sheng_jue:warrior",
            "chang_sheng_jue:kiln_worker",
            "chang_sheng_jue:male_innkeeper",
            "chang_sheng_jue:female_innkeeper",
            "chang_sheng_jue:challenger",
            "chang_sheng_jue:blacksmith",
            "chang_sheng_jue:lance_gang_leader",
            "chang_sheng_jue:knife_gang_leader",
            "chang_sheng_jue:sword_gang_leader",
            "chang_sheng_jue:clubbed_gang_leader",
            "chang_sheng_jue:gang_leader",
            "chang_sheng_jue:bandit",
            "chang_sheng_jue:assassin",
            "chang_sheng_jue:clubbed_ming_xia",
            "chang_sheng_jue:sword_ming_xia",
            "chang_sheng_jue:knife_ming_xia",
            "chang_sheng_jue:fist_ming_xia",
            "chang_sheng_jue:piglin_wu_xia",
            "chang_sheng_jue:witch_wu_xia",
            "chang_sheng_jue:evoker_wu_xia",
            "chang_sheng_jue:vindicator_wu_xia",
            "chang_sheng_jue:pillager_wu_xia"
            // Add more entity IDs here
    ));


    /**
     * Fires for living entities in general; the Player test below narrows it to hits on players.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // 仅处理玩家受到的伤害
        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        // 获取攻击来源实体
        Entity attacker = event.getSource().m_7639_();
        // Damage whose source yields no entity from m_7639_ keeps its full amount.
        if (attacker == null) {
            return;
        }

        // 获取攻击者实体的 ResourceLocation
        String attackerId = attacker.m_6095_().m_204041_().m_205785_().m_135782_().toString();

        // 检查攻击者实体ID是否有效
        if (attackerId == null) {
            return;
        }

        // 如果攻击者是DRPG中的实体
        if (drpgentitys.contains(attackerId)) {
            // A 10.0 hit from divinerpg:whale becomes 6.0; the second check reads the
            // already-scaled amount, so an id present in both sets would end at 10 × 0.6 × 0.3 =
            // 1.8.
            float reducedDamage = event.getAmount() * 0.6f; // 伤害减少至60%
            event.setAmount(reducedDamage);
        }

        // 如果攻击者是CSJ中的实体
        if (csjentitys.contains(attackerId)) {
            // An 8.0 hit from chang_sheng_jue:bandit becomes about 2.4.
            float reducedDamage = event.getAmount() * 0.3f; // 伤害减少至30%
            event.setAmount(reducedDamage);
        }

    }
}
