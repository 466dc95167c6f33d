// Forge stand-in: the game event bus.
package net.minecraftforge.common;

import bot.inker.host.EventBus;

public class MinecraftForge {
  public static final EventBus EVENT_BUS = new EventBus();
}
