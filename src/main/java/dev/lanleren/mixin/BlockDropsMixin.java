/*
 * Colours the item drops of a broken block after the vanilla drop list is built. The paint colour
 * comes from the block's stored paint at the loot origin.
 */
package dev.lanleren.mixin;

import dev.lanleren.PaintData;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockBehaviour.BlockStateBase.class)
public abstract class BlockDropsMixin {
    @Inject(method = "getDrops", at = @At("RETURN"))
    private void lanleren$colorDrops(LootParams.Builder params, CallbackInfoReturnable<List<ItemStack>> callback) {
        Vec3 origin = params.getOptionalParameter(LootContextParams.ORIGIN);
        // Drop rolls without an origin position cannot be traced back to a block, so they are left
        // alone.
        if (origin == null) return;
        ServerLevel level = params.getLevel();
        BlockState state = (BlockState) (Object) this;
        int color = PaintData.get(level).dropColor(level, BlockPos.containing(origin), state);
        // The returned list is changed in place, so the dyed stacks are what the caller receives.
        if (color >= 0) callback.getReturnValue().forEach(stack -> PaintData.dyeDrop(stack, state, color));
    }
}
