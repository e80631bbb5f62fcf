/*
 * Copies the held item's paint colour onto blocks placed from that item. The colour is read when
 * place starts and applied when it returns.
 */
package dev.lanleren.mixin;

import dev.lanleren.PaintData;
import dev.lanleren.PaintEvents;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockItem.class)
public abstract class BlockItemMixin {
    @Unique
    private static final ThreadLocal<Deque<Integer>> lanleren$placing = ThreadLocal.withInitial(ArrayDeque::new);

    @Inject(method = "place", at = @At("HEAD"))
    private void lanleren$captureColor(BlockPlaceContext context, CallbackInfoReturnable<InteractionResult> result) {
        // Read before placement, since placing can shrink the held stack.
        lanleren$placing.get().push(PaintData.itemColor(context.getItemInHand()));
    }

    @Inject(method = "place", at = @At("RETURN"))
    private void lanleren$restoreColor(BlockPlaceContext context, CallbackInfoReturnable<InteractionResult> result) {
        int color = lanleren$placing.get().pop();
        // Painting happens only when placement succeeded, on the server, and with a coloured item.
        // The pop above still runs first, keeping the stack balanced.
        if (!result.getReturnValue().consumesAction() || !(context.getLevel() instanceof ServerLevel level) || color < 0) return;
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) return;
        PaintData.get(level).paint(level, pos, color);
        // For a block that spans two positions, the partner position gets the same colour, but
        // only if it holds the same block.
        BlockPos companion = PaintEvents.companion(state, pos);
        if (companion != null && level.getBlockState(companion).getBlock() == state.getBlock()) PaintData.get(level).paint(level, companion, color);
    }
}
