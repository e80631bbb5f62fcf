/*
 * Places stone at a fixed overworld position, paints it through PaintData, reads the colour back
 * and prints both, so the paint store is checked as soon as the server starts.
 */
package dev.lanleren.test;

import dev.lanleren.PaintData;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Blocks;

// Run at server start with -Dlanleren.smoke=true; a color that is not stored fails the start.
public final class SmokeProbe {
  public static final BlockPos POS = new BlockPos(0, 60, 0);
  /**
   * Lime's value from PaintData; ClientSmoke waits for this same value.
   */
  public static final int COLOR = PaintData.rgb(DyeColor.LIME);

  public static void start(MinecraftServer server) {
    ServerLevel level = server.overworld();
    // Flag 3 notifies neighbours and sends the block to clients.
    level.setBlock(POS, Blocks.STONE.defaultBlockState(), 3);
    PaintData.get(level).paint(level, POS, COLOR);
    int stored = PaintData.get(level).color(POS);
    System.out.printf("[lanleren smoke] server: stored #%06X at %s, expected #%06X%n", stored, POS, COLOR);
    if (stored != COLOR) throw new IllegalStateException("Smoke paint was not stored at " + POS);
  }
}
