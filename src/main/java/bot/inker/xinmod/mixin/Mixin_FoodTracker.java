/*
 * Hooks the food tracker so that a server player whose food list counts at least 680 eaten foods
 * is given the advancement "afop:delicious_world_food".
 */
package bot.inker.xinmod.mixin;

import com.cazsius.solcarrot.tracking.FoodList;
import com.cazsius.solcarrot.tracking.FoodTracker;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FoodTracker.class)
public abstract class Mixin_FoodTracker {

    /**
     * Runs right after onFoodEaten calls getProgressInfo(); with remap off, the names are matched
     * as written.
     */
    @Inject(
            method = "onFoodEaten",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/cazsius/solcarrot/tracking/FoodList;getProgressInfo()Lcom/cazsius/solcarrot/tracking/ProgressInfo;",
                    shift = At.Shift.AFTER
            ),
            remap = false
    )
    private static void grantAchievementOnMax(LivingEntityUseItemEvent.Finish event, CallbackInfo ci) {
        // Any entity that is not a ServerPlayer, client-side players included, returns without
        // effect.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        FoodList foodList = FoodList.get(player);
        // The bound is inclusive: a count of 679 does nothing, while 680 or more goes on to the
        // grant.
        if (foodList.getEatenFoodCount() >= 680) {
            MinecraftServer server = player.m_20194_();
            if (server == null) return;
            Advancement advancement = server.m_129889_().m_136041_(new ResourceLocation("afop", "delicious_world_food"));

            // Goes on only if the id resolves to an advancement and m_8193_ on the player's entry
            // for it is false; then the "trigger" criterion is passed to m_135988_.
            if (advancement != null && !player.m_8960_().m_135996_(advancement).m_8193_()) {
                player.m_8960_().m_135988_(advancement, "trigger");
            }
        }
    }
}
