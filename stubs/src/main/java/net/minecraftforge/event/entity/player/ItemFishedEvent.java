// Forge stand-in.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Not cancelable here, unlike Forge's.
 */
public record ItemFishedEvent(Player getEntity, List<ItemStack> getDrops) {}
