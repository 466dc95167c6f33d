// Minecraft stand-in: what the player is shown or played is printed.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends Entity {
  /**
   * The type is null, unlike Minecraft's player entity type.
   */
  public Player(Level level, Vec3 pos) { super(null, level, pos); }

  public void m_5661_(Component message, boolean actionBar) {
    System.out.println((actionBar ? "action bar: " : "chat: ") + message);
  }

  public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
    System.out.println("sound " + sound.name());
  }
}
