// Forge stand-in: the mod's configs by file name.
package net.minecraftforge.fml;

import java.util.*;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
  /**
   * One shared context here; Forge's follows the mod being loaded.
   */
  private static final ModLoadingContext CONTEXT = new ModLoadingContext();
  public final Map<String, ForgeConfigSpec> configs = new HashMap<>();
  public String modId;

  public static ModLoadingContext get() { return CONTEXT; }

  public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
    configs.put(modId + "-" + type.name().toLowerCase() + ".toml", spec);
  }
}
