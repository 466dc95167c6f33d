/*
 * Declares five tunable values on one ForgeConfigSpec builder, builds the spec from them, and
 * copies their current values into plain static fields whenever a ModConfigEvent reaches onLoad.
 * The static accessors read only those cached fields, so they return Java defaults (0, 0.0, null)
 * until the first event has fired.
 */
package bot.inker.xinmod;

import java.util.List;
import java.util.Set;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "xinmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {

    /**
     * Every define call must run before SPEC is built below. A value declared after SPEC would not
     * be part of the spec.
     */
    private static final ForgeConfigSpec.Builder SPEC_BUILDER = new ForgeConfigSpec.Builder();
    /**
     * The lower bound of 1 keeps a configured harvest reward from being zero or negative; range
     * checking is left to the spec, not to this class.
     */
    private static final ForgeConfigSpec.IntValue HARVEST_XP_AMOUNT = SPEC_BUILDER
        .comment("Amount of XP when harvest given")
        .defineInRange("harvestXpAmount", 1, 1, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.DoubleValue COOK_EXPERIENCE_MULTIPLIER = SPEC_BUILDER
        .comment("Multiplier for cook experience")
        .defineInRange("cookExperienceMultiplier", 1.5, 0, Double.MAX_VALUE);

    private static final ForgeConfigSpec.DoubleValue ENTITY_EXPERIENCE_MULTIPLIER = SPEC_BUILDER
        .comment("Multiplier for entity experience")
        .defineInRange("entityExperienceMultiplier", 0.7, 0, Double.MAX_VALUE);

    /**
     * The validator accepts any String element, and the default list holds a single id, so out of
     * the box the cached set has one entry.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CROPS_BLACKLIST = SPEC_BUILDER
        .comment("List of crops won't drop experience")
        .defineList("cropsBlackList", List.of("minecraft:some_not_exist"), o -> o instanceof String);

    private static final ForgeConfigSpec.IntValue MAX_LEVEL = SPEC_BUILDER
        .comment("Max level for player")
        .defineInRange("maxLevel", 420, 0, Integer.MAX_VALUE);

    /**
     * Built once during class initialisation, after all five define calls above have run in field
     * order.
     */
    static final ForgeConfigSpec SPEC = SPEC_BUILDER.build();

    private static int harvestXpAmount;
    private static double cookExperienceMultiplier;
    private static double entityExperienceMultiplier;
    /**
     * Set.copyOf in onLoad makes this an unmodifiable set and collapses duplicate list entries, so
     * ["a:b","a:b"] becomes one element; it stays null before the first load.
     */
    private static Set<String> cropsBlackList;
    private static int maxLevel;

    /**
     * Runs for every ModConfigEvent on the mod bus, so a first load and any later reload refresh
     * all five cached fields together.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event) {
        harvestXpAmount = HARVEST_XP_AMOUNT.get();
        cookExperienceMultiplier = COOK_EXPERIENCE_MULTIPLIER.get();
        entityExperienceMultiplier = ENTITY_EXPERIENCE_MULTIPLIER.get();
        cropsBlackList = Set.copyOf(CROPS_BLACKLIST.get());
        maxLevel = MAX_LEVEL.get();
    }

    public static int harvestXpAmount() {
        return harvestXpAmount;
    }

    public static double cookExperienceMultiplier() {
        return cookExperienceMultiplier;
    }

    public static double entityExperienceMultiplier() {
        return entityExperienceMultiplier;
    }

    public static Set<String> cropsBlackList() {
        return cropsBlackList;
    }

    public static int maxLevel() {
        return maxLevel;
    }

}
