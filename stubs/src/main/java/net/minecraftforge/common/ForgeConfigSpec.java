// Forge stand-in: night-config checks and corrects the values, kept in a TOML file.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
  private final ConfigSpec spec = new ConfigSpec();
  private final Map<String, String> comments = new HashMap<>();
  private Config values;

  public void load(Path file) throws IOException {
    try (CommentedFileConfig config = CommentedFileConfig.of(file, TomlFormat.instance())) {
      config.load();
      spec.correct(config);
      comments.forEach(config::setComment);
      config.save();
      values = config;
    }
  }

  public static class Builder {
    private final ForgeConfigSpec spec = new ForgeConfigSpec();
    /**
     * Kept after each define, so it also labels later values; Forge's builder clears it after each
     * define.
     */
    private String comment;

    public Builder comment(String comment) {
      this.comment = comment;
      return this;
    }

    public IntValue defineInRange(String path, int def, int min, int max) {
      spec.spec.defineInRange(path, def, min, max);
      return value(new IntValue(), path);
    }

    public DoubleValue defineInRange(String path, double def, double min, double max) {
      spec.spec.defineInRange(path, def, min, max);
      return value(new DoubleValue(), path);
    }

    public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> def, Predicate<Object> check) {
      spec.spec.defineList(path, def, check);
      return value(new ConfigValue<>(), path);
    }

    private <V extends ConfigValue<?>> V value(V value, String path) {
      value.spec = spec;
      value.path = path;
      spec.comments.put(path, comment);
      return value;
    }

    public ForgeConfigSpec build() { return spec; }
  }

  public static class ConfigValue<T> {
    ForgeConfigSpec spec;
    String path;

    public T get() { return spec.values.get(path); }
  }

  public static class IntValue extends ConfigValue<Integer> {}
  public static class DoubleValue extends ConfigValue<Double> {}
}
