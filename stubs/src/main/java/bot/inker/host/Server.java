// Stand-in host: a server that loads the mod as Forge does and plays the player by typed commands.
package bot.inker.host;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.stream.Stream;

import com.cazsius.solcarrot.tracking.*;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Entity.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.spongepowered.asm.mixin.*;

public class Server extends MinecraftServer {
  private static final EventBus MOD_BUS = new EventBus();
  private static final String USAGE = "commands: break, kill, fish, hurt, travel, eat, load, grant, reload";
  private static Path configDir;
  private final Level level = new Level();
  private final ServerPlayer player = new ServerPlayer(this, level, new Vec3(0.5, 64, 0.5));

  public static void main(String[] args) throws Exception {
    MixinHost.instrumentation.appendToSystemClassLoaderSearch(new JarFile(args[0]));
    load(Path.of(args[0]), Path.of(""));
    Server game = new Server();
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) game.run(in.nextLine());
  }

  // Forge's part: loads one mod, a jar or a classes folder.
  public static void load(Path location, Path gameDir) throws Exception {
    Path root = Files.isDirectory(location) ? location : FileSystems.newFileSystem(location).getPath("/");
    // Only the first [[mods]] entry is read, while Forge loads every entry in a jar.
    String modId = new TomlParser().parse(Files.readString(root.resolve("META-INF/mods.toml"))).<List<Config>>get("mods").get(0).get("modId");
    try (var in = Files.newInputStream(root.resolve("META-INF/MANIFEST.MF"))) {
      Mixins.addConfigurations(new Manifest(in).getMainAttributes().getValue("MixinConfigs").split(","));
    }
    // Mixin applies a config only after these phases; the method is not public.
    Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
    gotoPhase.setAccessible(true);
    gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
    gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    // A Mixin class once loaded is no longer applied: the scan passes them over.
    List<String> mixinPackages = Mixins.getConfigs().stream().map(config -> config.getConfig().getMixinPackage()).toList();
    ModLoadingContext.get().modId = modId;
    try (Stream<Path> files = Files.walk(root)) {
      for (Path file : (Iterable<Path>) files::iterator) {
        String name = root.relativize(file).toString().replace('/', '.');
        if (!name.endsWith(".class") || mixinPackages.stream().anyMatch(name::startsWith)) continue;
        // Classes are loaded without being initialized so their annotations can be read, whereas
        // Forge finds annotations by scanning bytecode.
        Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, ClassLoader.getSystemClassLoader());
        Mod mod = type.getAnnotation(Mod.class);
        Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
        if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
        if (subscriber != null && subscriber.modid().equals(modId)) {
          (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : EVENT_BUS).register(type);
        }
      }
    }
    configDir = Files.createDirectories(gameDir.resolve("config"));
    reload(new ModConfigEvent.Loading());
    // SolCarrot's tracker must not load before the mod's Mixin config is added.
    EVENT_BUS.register(FoodTracker.class);
  }

  public static void reload(ModConfigEvent event) throws Exception {
    for (var config : ModLoadingContext.get().configs.entrySet()) {
      config.getValue().load(configDir.resolve(config.getKey()));
      // The event carries no ModConfig, unlike Forge's, and is posted to MOD_BUS once per config
      // file.
      MOD_BUS.post(event);
    }
  }

  public void run(String line) throws Exception {
    String[] words = line.trim().split("\\s+");
    try {
      switch (words[0]) {
        case "break" -> EVENT_BUS.post(new BlockEvent.BreakEvent(level, new BlockPos(0, 63, 0), block(words[1]), player));
        case "kill" -> EVENT_BUS.post(new LivingDeathEvent(entity(words[1]), new DamageSource(player)));
        case "fish" -> {
          List<ItemStack> drops = new ArrayList<>();
          EVENT_BUS.post(new ItemFishedEvent(player, drops));
          System.out.println("caught " + drops);
        }
        case "hurt" -> {
          LivingHurtEvent event = new LivingHurtEvent(player, new DamageSource(entity(words[1])), Float.parseFloat(words[2]));
          EVENT_BUS.post(event);
          System.out.println("damage taken " + event.getAmount());
        }
        case "travel" -> {
          if (words.length > 2) level.blocks.put(player.m_20183_(), block(words[2]));
          System.out.println("cancelled " + EVENT_BUS.post(new EntityTravelToDimensionEvent(player, ResourceKey.of(new ResourceLocation(words[1])))));
        }
        case "eat" -> {
          EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[1])))));
          System.out.println("distinct foods eaten " + FoodList.get(player).getEatenFoodCount());
        }
        case "load" -> advancement(words[1]);
        case "grant" -> player.m_135988_(advancement(words[1]), "command");
        case "reload" -> reload(new ModConfigEvent.Reloading());
        default -> System.out.println(USAGE);
      }
    } catch (ArrayIndexOutOfBoundsException | NumberFormatException | NoSuchFieldException e) {
      System.out.println(USAGE);
    }
    // Spawned entities are printed and removed after each command, while in Minecraft they stay in
    // the world.
    level.entities.forEach(entity -> System.out.println("spawned " + entity));
    level.entities.clear();
  }

  private static BlockState block(String field) throws ReflectiveOperationException {
    return ((Block) Blocks.class.getField(field).get(null)).m_49966_();
  }

  private Entity entity(String id) {
    return new Entity(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)), level, new Vec3(2.5, 64, 0.5));
  }

  // An advancement is loaded once named, as if a datapack gave it.
  private Advancement advancement(String id) {
    return advancements.computeIfAbsent(new ResourceLocation(id), Advancement::new);
  }
}
