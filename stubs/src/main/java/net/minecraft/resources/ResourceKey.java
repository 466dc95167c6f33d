// Minecraft stand-in: one key per location, so keys compare with ==.
package net.minecraft.resources;

import java.util.*;

public record ResourceKey<T>(ResourceLocation m_135782_) {
  private static final Map<ResourceLocation, ResourceKey<?>> KEYS = new HashMap<>();

  @SuppressWarnings("unchecked")
  public static <T> ResourceKey<T> of(ResourceLocation location) {
    return (ResourceKey<T>) KEYS.computeIfAbsent(location, ResourceKey::new);
  }
}
