// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class LivingEntityUseItemEvent {
  /**
   * Has no result stack to read or replace, unlike Forge's Finish.
   */
  public record Finish(Entity getEntity, ItemStack getItem) {}
}
