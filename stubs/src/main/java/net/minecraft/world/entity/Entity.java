// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
  private final EntityType<?> type;
  private final Level level;
  /**
   * Fixed at construction; nothing here moves an entity.
   */
  private final Vec3 pos;

  public Entity(EntityType<?> type, Level level, Vec3 pos) {
    this.type = type;
    this.level = level;
    this.pos = pos;
  }

  public EntityType<?> m_6095_() { return type; }
  public Level m_9236_() { return level; }
  public Level m_20193_() { return level; }
  public Vec3 m_20182_() { return pos; }

  public BlockPos m_20183_() {
    return new BlockPos((int) Math.floor(pos.m_7096_()), (int) Math.floor(pos.m_7098_()), (int) Math.floor(pos.m_7094_()));
  }

  // Minecraft's damage source.
  public record DamageSource(Entity m_7639_) {}
}
