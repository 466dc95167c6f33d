// SolCarrot stand-in: the distinct foods each player ate.
package com.cazsius.solcarrot.tracking;

import java.util.*;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class FoodList {
  private static final Map<Player, FoodList> LISTS = new HashMap<>();
  final Set<Item> eaten = new HashSet<>();

  /**
   * A static map holds the lists here; SolCarrot keeps each one as a player capability.
   */
  public static FoodList get(Player player) { return LISTS.computeIfAbsent(player, p -> new FoodList()); }
  public int getEatenFoodCount() { return eaten.size(); }
  public ProgressInfo getProgressInfo() { return new ProgressInfo(eaten.size()); }
}
