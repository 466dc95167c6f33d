// Minecraft stand-in, its own advancement list.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.advancements.Advancement;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
  public final MinecraftServer f_8924_;
  private final Set<Advancement> made = new HashSet<>();

  public ServerPlayer(MinecraftServer server, Level level, Vec3 pos) {
    super(level, pos);
    f_8924_ = server;
  }

  public MinecraftServer m_20194_() { return f_8924_; }
  public ServerPlayer m_8960_() { return this; }
  public Progress m_135996_(Advancement advancement) { return new Progress(made.contains(advancement)); }

  /**
   * The criterion is ignored and the advancement is made at once, whereas in Minecraft all its
   * requirements must be met.
   */
  public void m_135988_(Advancement advancement, String criterion) {
    if (made.add(advancement)) System.out.println("advancement made: " + advancement.id());
  }

  public record Progress(boolean m_8193_) {}
}
