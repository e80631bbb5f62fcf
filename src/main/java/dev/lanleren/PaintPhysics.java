/*
 * Carries block paint along with piston actions in three steps per piston position. beforePiston
 * opens a pending list and records the piston block's own paint. captureMovement resolves the
 * pushed blocks and records each one's state, color and destination. afterPiston clears every
 * source and repaints each destination whose block still matches. Calls must come in that order
 * for the same position, since the later two do nothing without an open list, which is kept per
 * level in a weak map.
 */
package dev.lanleren;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;
import net.minecraft.world.level.block.piston.PistonStructureResolver;
import net.minecraft.world.level.block.state.BlockState;

public final class PaintPhysics {
  private record Move(BlockPos source, BlockPos destination, BlockState state, int color) {}

  // Paint moves captured per piston position, applied once the piston has finished acting
  private static final Map<ServerLevel, Map<BlockPos, List<Move>>> PENDING = new WeakHashMap<>();

  public static void beforePiston(Level world, BlockPos pos) {
    if (!(world instanceof ServerLevel level)) return;
    Map<BlockPos, List<Move>> pending = PENDING.computeIfAbsent(level, ignored -> new HashMap<>());
    // Any leftover list for this position is discarded, so each action starts fresh.
    pending.remove(pos);
    PaintData paint = PaintData.get(level);
    List<Move> moves = new ArrayList<>();
    int baseColor = paint.color(pos);
    if (baseColor >= 0)
      moves.add(new Move(pos.immutable(), pos.immutable(), level.getBlockState(pos), baseColor));
    pending.put(pos.immutable(), moves);
  }

  public static void captureMovement(Level world, BlockPos piston, Direction direction, boolean extending) {
    if (!(world instanceof ServerLevel level)) return;
    Map<BlockPos, List<Move>> pending = PENDING.get(level);
    List<Move> moves = pending == null ? null : pending.get(piston);
    if (moves == null) return;
    PistonStructureResolver resolver = new PistonStructureResolver(level, piston, direction, extending);
    // If the structure cannot be resolved nothing is recorded, and afterPiston handles only the
    // piston block itself.
    if (!resolver.resolve()) return;
    PaintData paint = PaintData.get(level);
    for (BlockPos source : resolver.getToPush())
      moves.add(new Move(source.immutable(), source.relative(resolver.getPushDirection()),
          level.getBlockState(source), paint.color(source)));
  }

  public static void afterPiston(Level world, BlockPos pos) {
    if (!(world instanceof ServerLevel level)) return;
    Map<BlockPos, List<Move>> pending = PENDING.get(level);
    List<Move> moves = pending == null ? null : pending.remove(pos);
    if (moves == null) return;
    PaintData paint = PaintData.get(level);
    // Clear all sources first so a destination that is also a source is not wiped afterwards
    for (Move move : moves) paint.remove(level, move.source());
    for (Move move : moves) {
      if (move.color() < 0) continue;
      BlockState destination = level.getBlockState(move.destination());
      boolean matches = destination.getBlock() == move.state().getBlock();
      // A destination still holding the moving-piston placeholder is compared through the state it
      // is carrying.
      if (destination.is(Blocks.MOVING_PISTON)
          && level.getBlockEntity(move.destination()) instanceof PistonMovingBlockEntity moving)
        matches = moving.getMovedState().getBlock() == move.state().getBlock();
      // paintState stores the moved block's id, which is what shouldKeepTransition compares when
      // the placeholder turns into the real block.
      if (matches) paint.paintState(level, move.destination(), move.color(), move.state());
    }
  }
}
