// Stand-in for Minecraft's piston.
package net.minecraft.world.level.block.piston;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class PistonBaseBlock extends Block {
    public static final Property<Direction> FACING = new Property<>();
    private final boolean sticky;

    public PistonBaseBlock(boolean sticky) {
        this.sticky = sticky;
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
    }

    // Event 0 extends, 1 retracts; only a sticky piston pulls a block back.
    public boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) {
        return (id == 0 || sticky) && moveBlocks(level, pos, state.getValue(FACING), id == 0);
    }

    private boolean moveBlocks(Level level, BlockPos pos, Direction direction, boolean extending) {
        PistonStructureResolver resolver = new PistonStructureResolver(level, pos, direction, extending);
        if (!resolver.resolve()) return false;
        List<BlockPos> sources = resolver.getToPush();
        // Every non-air block moves here; Minecraft leaves obsidian immovable and breaks fragile
        // blocks.
        List<BlockState> states = sources.stream().map(level::getBlockState).toList();
        sources.forEach(source -> level.setBlock(source, Blocks.AIR.defaultBlockState(), 3));
        for (int i = 0; i < sources.size(); i++) {
            BlockPos destination = sources.get(i).relative(resolver.getPushDirection());
            // No piston head is placed and the piston stays unextended.
            level.setBlock(destination, Blocks.MOVING_PISTON.defaultBlockState(), 3);
            level.blockEntities.put(destination, new PistonMovingBlockEntity(destination, states.get(i)));
        }
        return true;
    }
}
