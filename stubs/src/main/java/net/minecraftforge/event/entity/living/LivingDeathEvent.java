// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Entity.DamageSource;

/**
 * Not an Event, so not cancelable, unlike Forge's.
 */
public record LivingDeathEvent(Entity getEntity, DamageSource getSource) {}
