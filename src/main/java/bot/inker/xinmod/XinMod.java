/*
 * Mod entry point: constructing it registers Config.SPEC as the mod's common config.
 */
package bot.inker.xinmod;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("xinmod")
public class XinMod {
    public XinMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
