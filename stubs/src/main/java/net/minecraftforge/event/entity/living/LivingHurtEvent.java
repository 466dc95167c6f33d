// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Entity.DamageSource;

/**
 * Not an Event, so it cannot be canceled as Forge's can.
 */
public class LivingHurtEvent {
  private final Entity entity;
  private final DamageSource source;
  private float amount;

  public LivingHurtEvent(Entity entity, DamageSource source, float amount) {
    this.entity = entity;
    this.source = source;
    this.amount = amount;
  }

  public Entity getEntity() { return entity; }
  public DamageSource getSource() { return source; }
  public float getAmount() { return amount; }
  public void setAmount(float amount) { this.amount = amount; }
}
