/*
 * Plays the mod end to end through the Server host and compares what it prints. The mod is loaded
 * once for the whole class from target/classes, and stdout is captured in OUT. JUnit makes a new
 * instance for each test, so each test gets a fresh Server, player and level, but all tests share
 * the config file and its loaded values.
 */
package bot.inker.xinmod;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import java.util.stream.IntStream;

import bot.inker.host.Server;
import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

// The mod loaded by the stand-in host from target/classes, played through its server.
class XinModTest {
  /**
   * Where load writes the common config: target/game, then config, then the mod id followed by
   * -common.toml.
   */
  static final Path CONFIG = Path.of("target/game/config/xinmod-common.toml");
  static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
  Server game = new Server();

  @BeforeAll
  static void start() throws Exception {
    // Removed first so that load writes a file of defaults, as the config test expects.
    Files.deleteIfExists(CONFIG);
    // Set before load so that lines printed while loading also go to OUT.
    System.setOut(new PrintStream(OUT, true, UTF_8));
    Server.load(Path.of("target/classes"), Path.of("target/game"));
    CustomLootHandler.register(); // registered already, so this changes nothing
  }

  @Test
  void startWritesTheDefaultConfigAndReloadCorrectsEdits() throws Exception {
    assertEquals("[1, 1.5, 0.7, [minecraft:some_not_exist], 420]", config());
    // Writes 0 over each '= 1', -1.0 over 1.5 and 7 over 420; after reload the test expects 0 and
    // -1.0 to be reset to their defaults and 7 to be kept.
    Files.writeString(CONFIG, Files.readString(CONFIG).replace("= 1\n", "= 0\n").replace("1.5", "-1.0").replace("420", "7"));
    play(1, "reload");
    assertEquals("[1, 1.5, 0.7, [minecraft:some_not_exist], 7]", config());
  }

  @Test
  void listedAttackersHurtPlayersLess() throws Exception {
    assertEquals("damage taken 6.0\ndamage taken 3.0\ndamage taken 10.0\n",
        play(1, "hurt divinerpg:whale 10", "hurt chang_sheng_jue:bandit 10", "hurt minecraft:zombie 10"));
  }

  // Over 20000 plays the count lies within six standard deviations of its mean; none drops once the advancement is had.
  @ParameterizedTest
  @CsvSource({"break f_50493_, paimon, 0.005,", "break f_50493_, ancient_diary, 0.01, sweet_story",
      "break f_271445_, broken_contract, 0.07, inexplicable_grief", "break f_50069_, warhead, 0.01, dangerous_things",
      "break f_49992_, stone_mask, 0.03, looks_like_fun", "kill minecraft:wolf, undigested_mutton, 0.3, an_old_friend",
      "kill touhou_little_maid:fairy, sunny_doll, 0.07,",
      "kill aether:aerwhale, broken_white_clothes, 0.7, broken_white_clothes",
      "kill tofucraft:tofuslime, tofustick, 0.01,", "kill tofucraft:tofuslime, tofukinu, 1.0,",
      "fish, drift_bottle, 0.3, you_on_the_other_side"})
  void lootDropsAtItsChanceUnlessTheAdvancementIsHeld(String command, String item, double chance, String advancement) throws Exception {
    double mean = 20000 * chance;
    // A split limit of -1 keeps trailing empty pieces, so pieces minus one counts every mention.
    // For example, chance 0.01 gives a mean of 200 and a band of 6·√200 ≈ 84.9, which passes
    // counts from 116 to 284.
    assertEquals(mean, play(20000, command).split("kubejs:" + item, -1).length - 1, 6 * Math.sqrt(mean));
    // An empty last CSV column arrives as null, which skips the advancement check.
    if (advancement != null) {
      play(1, "grant afop:" + advancement);
      assertFalse(play(2000, command).contains("kubejs:" + item));
    }
  }

  @Test
  void theEndIsClosedToPlayers() throws Exception {
    String message = "action bar: Component[text=该纬度已被未知存在抹除, style=RED]\n";
    assertEquals(message + "cancelled true\n", play(1, "travel minecraft:the_end"));
    // With an end portal at the player's block, 0,64,0 floored from 0.5,64,0.5, that block is also
    // set to air and a sound plays.
    assertEquals(message + "air set at BlockPos[m_123341_=0, m_123342_=64, m_123343_=0], flags 7\nsound f_11983_\ncancelled true\n",
        play(1, "travel minecraft:the_end f_50257_"));
    assertEquals("cancelled false\n", play(1, "travel minecraft:the_nether"));
  }

  @Test
  void eatingSixHundredEightyFoodsGrantsTheAdvancementOnceLoaded() throws Exception {
    assertFalse(play(1, eat(0, 680)).contains("advancement"));
    // A new Server brings a new player, so the FoodList kept per player starts from zero.
    game = new Server();
    play(1, "load afop:delicious_world_food");
    assertFalse(play(1, eat(0, 679)).contains("advancement"));
    assertEquals("advancement made: afop:delicious_world_food\ndistinct foods eaten 680\n", play(1, eat(679, 680)));
  }

  static String config() {
    return List.of(Config.harvestXpAmount(), Config.cookExperienceMultiplier(), Config.entityExperienceMultiplier(),
        Config.cropsBlackList(), Config.maxLevel()).toString();
  }

  static String[] eat(int from, int to) {
    return IntStream.range(from, to).mapToObj(i -> "eat food" + i).toArray(String[]::new);
  }

  // What the server prints for the commands, played so many times.
  String play(int times, String... commands) throws Exception {
    OUT.reset();
    // Cycles through the list: times 2 with commands a, b plays a, b, a, b.
    for (int i = 0; i < times * commands.length; i++) game.run(commands[i % commands.length]);
    return OUT.toString(UTF_8);
  }
}
