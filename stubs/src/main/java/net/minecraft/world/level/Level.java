// Minecraft stand-in: block changes are printed.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
  public static final ResourceKey<Level> f_46430_ = ResourceKey.of(new ResourceLocation("the_end"));
  public final List<Entity> entities = new ArrayList<>();
  public final Map<BlockPos, BlockState> blocks = new HashMap<>();

  public void m_7967_(Entity entity) { entities.add(entity); }
  public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

  /**
   * Flags are only printed; nothing here acts on them.
   */
  public void m_7731_(BlockPos pos, BlockState state, int flags) {
    System.out.println(state.m_60734_().name() + " set at " + pos + ", flags " + flags);
    blocks.put(pos, state);
  }
}
