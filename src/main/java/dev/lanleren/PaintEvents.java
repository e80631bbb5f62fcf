/*
 * Handles a player using dye on a block or a mob. Both handlers pass unless the held item is a dye
 * and the player may build. On the server they store the dye's 24-bit color, use up one dye
 * outside instant building and play the dye sound, but only when the color actually changes. Once
 * the checks pass they return SUCCESS on both sides, so the use is claimed even when nothing
 * changes.
 */
package dev.lanleren;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;

public final class PaintEvents {
  public static InteractionResult paintBlock(
      Player player, Level level, InteractionHand hand, BlockHitResult hit) {
    ItemStack stack = player.getItemInHand(hand);
    if (!(stack.getItem() instanceof DyeItem)) return InteractionResult.PASS;
    BlockPos pos = hit.getBlockPos();
    // The per-position interact check runs only when a ServerLevel is available; the client skips
    // it.
    if (player.isSpectator() || !player.mayBuild() || level instanceof ServerLevel sl && !player.mayInteract(sl, pos))
      return InteractionResult.PASS;
    BlockState state = level.getBlockState(pos);
    // Air and liquid blocks are never painted.
    if (state.isAir() || state.getBlock() instanceof LiquidBlock) return InteractionResult.PASS;
    if (level instanceof ServerLevel server) {
      int color = PaintData.rgb(stack.get(DataComponents.DYE));
      // Repainting with the same color does nothing, so no dye is used up.
      if (PaintData.get(server).color(pos) != color) {
        PaintData.get(server).paint(server, pos, color);
        // Doors and beds are painted as a whole
        BlockPos companion = companion(state, pos);
        // The companion is painted only if it holds the same block, so a lone half does not paint
        // an unrelated neighbor.
        if (companion != null && server.getBlockState(companion).getBlock() == state.getBlock())
          PaintData.get(server).paint(server, companion, color);
        if (!player.getAbilities().instabuild) stack.shrink(1);
        level.playSound(null, pos, SoundEvents.DYE_USE, SoundSource.BLOCKS, 0.8f, 1.0f);
      }
    }
    return InteractionResult.SUCCESS;
  }

  public static BlockPos companion(BlockState state, BlockPos pos) {
    if (state.getBlock() instanceof DoorBlock) {
      // A lower door half pairs with the block above, and an upper half pairs with the block
      // below.
      return state.getValue(DoorBlock.HALF) == DoubleBlockHalf.LOWER ? pos.above() : pos.below();
    } else if (state.getBlock() instanceof BedBlock) {
      // From the foot the head lies one step along FACING, and from the head the foot lies one
      // step the opposite way.
      return pos.relative(state.getValue(BedBlock.PART) == BedPart.FOOT
          ? state.getValue(BedBlock.FACING) : state.getValue(BedBlock.FACING).getOpposite());
    }
    return null;
  }

  public static InteractionResult paintMob(Player player, Level level, InteractionHand hand, Entity target) {
    ItemStack stack = player.getItemInHand(hand);
    if (!(target instanceof Mob mob) || !(stack.getItem() instanceof DyeItem) || player.isSpectator() || !player.mayBuild())
      return InteractionResult.PASS;
    if (!level.isClientSide()) {
      int color = PaintData.rgb(stack.get(DataComponents.DYE));
      CompoundTag tag = PaintEntity.data(mob);
      // A missing key and a different color both count as a change.
      if (!tag.contains(PaintData.KEY) || tag.getIntOr(PaintData.KEY, -1) != color) {
        tag.putInt(PaintData.KEY, color);
        // Sent to every player tracking the mob.
        PaintNetwork.entity(mob);
        if (!player.getAbilities().instabuild) stack.shrink(1);
        mob.playSound(SoundEvents.DYE_USE, 0.8f, 1.0f);
      }
    }
    return InteractionResult.SUCCESS;
  }
}
