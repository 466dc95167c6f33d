// Minecraft stand-in, its own advancement manager.
package net.minecraft.server;

import java.util.*;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class MinecraftServer {
  /**
   * Starts empty and stays so until callers fill it; nothing loads advancements from data.
   */
  public final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

  public MinecraftServer m_129889_() { return this; }
  public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
}
