// SolCarrot stand-in.
package com.cazsius.solcarrot.tracking;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class FoodTracker {
  @SubscribeEvent
  public static void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
    FoodList foodList = FoodList.get((Player) event.getEntity());
    foodList.eaten.add(event.getItem().item());
    foodList.getProgressInfo();
  }
}
