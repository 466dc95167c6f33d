// Minecraft stand-in: blocks the code does not identify are named by field.
package net.minecraft.world.level.block;

public class Blocks {
  public static final Block f_50016_ = new Block("air");
  public static final Block f_50069_ = new Block("stone");
  public static final Block f_50493_ = new Block("dirt");
  public static final Block f_49992_ = new Block("sand");
  public static final Block f_50257_ = new Block("end_portal");
  public static final Block f_271445_ = new Block("f_271445_");
}
