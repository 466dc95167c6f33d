// Minecraft stand-in: sounds are named by field.
package net.minecraft.sounds;

public class SoundEvents {
  public static final SoundEvent f_11983_ = new SoundEvent("f_11983_");

  public record SoundEvent(String name) {}
}
