// Minecraft stand-in: one type per id, from ForgeRegistries.ENTITY_TYPES, and its own holder.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraftforge.registries.ForgeRegistries;

public record EntityType<T>(ResourceKey<EntityType<?>> m_205785_) {
  public static final EntityType<?> f_20499_ = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("wolf"));

  public EntityType(ResourceLocation id) { this(ResourceKey.of(id)); }
  public EntityType<T> m_204041_() { return this; }
}
