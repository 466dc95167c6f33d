// Minecraft stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
  private final ItemStack stack;

  public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
    // The type is null here, not Minecraft's item entity type.
    super(null, level, new Vec3(x, y, z));
    this.stack = stack;
  }

  public String toString() { return "item " + stack.item().id() + " at " + m_20182_(); }
}
