// Minecraft stand-in.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only an id, unlike Minecraft's advancement class.
 */
public record Advancement(ResourceLocation id) {}
