// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
    /**
     * Every block, air too, gets a BlockItem; Minecraft's air does not.
     */
    private final BlockItem item = new BlockItem(this);
    private BlockState defaultState = new BlockState(this, Map.of());

    protected void registerDefaultState(BlockState state) { defaultState = state; }
    public BlockState defaultBlockState() { return defaultState; }
    public BlockItem asItem() { return item; }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state) {}
}
