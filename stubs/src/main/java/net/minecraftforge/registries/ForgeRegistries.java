// Forge stand-in: one object per id, made on first use.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
  public static final Registry<Item> ITEMS = new Registry<>(Item::new, new HashMap<>());
  public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>(EntityType::new, new HashMap<>());

  public record Registry<T>(Function<ResourceLocation, T> make, Map<ResourceLocation, T> values) {
    public T getValue(ResourceLocation id) {
      // Made outside computeIfAbsent: making a type may first make EntityType.f_20499_.
      T made = values.containsKey(id) ? null : make.apply(id);
      return values.computeIfAbsent(id, key -> made);
    }
  }
}
