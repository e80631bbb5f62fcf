// Stand-in for Minecraft's block item.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block) { this.block = block; }

    public InteractionResult place(BlockPlaceContext context) {
        BlockPos pos = context.getClickedPos();
        // Only air is replaced; Minecraft also replaces grass, water and similar blocks.
        if (!context.getLevel().getBlockState(pos).isAir()) return InteractionResult.FAIL;
        context.getLevel().setBlock(pos, block.defaultBlockState(), 3);
        block.setPlacedBy(context.getLevel(), pos, block.defaultBlockState());
        if (!context.player().getAbilities().instabuild) context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
