/*
 * Hooks the piston's block event so PaintPhysics sees each push or pull in three steps:
 * beforePiston as triggerEvent begins, captureMovement as moveBlocks begins, and afterPiston as
 * triggerEvent returns. Vanilla calls moveBlocks from inside triggerEvent, so the capture falls
 * between the other two calls.
 */
package dev.lanleren.mixin;

import dev.lanleren.PaintPhysics;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.piston.PistonBaseBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PistonBaseBlock.class)
public abstract class PistonBaseBlockMixin {
    @Inject(method = "triggerEvent", at = @At("HEAD"))
    private void lanleren$beforePiston(BlockState state, Level level, BlockPos pos, int id, int param, CallbackInfoReturnable<Boolean> callback) {
        PaintPhysics.beforePiston(level, pos);
    }

    // Runs before any block moves, so the captured states and colors are those of the sources.
    @Inject(method = "moveBlocks", at = @At("HEAD"))
    private void lanleren$captureMovement(Level level, BlockPos pos, Direction direction, boolean extending, CallbackInfoReturnable<Boolean> callback) {
        PaintPhysics.captureMovement(level, pos, direction, extending);
    }

    /**
     * RETURN matches every return of triggerEvent, so afterPiston also runs when the event ends
     * without moving anything.
     */
    @Inject(method = "triggerEvent", at = @At("RETURN"))
    private void lanleren$afterPiston(BlockState state, Level level, BlockPos pos, int id, int param, CallbackInfoReturnable<Boolean> callback) {
        PaintPhysics.afterPiston(level, pos);
    }
}
