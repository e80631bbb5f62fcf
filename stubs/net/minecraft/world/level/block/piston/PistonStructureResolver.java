// Stand-in for Minecraft's piston structure resolver.
package net.minecraft.world.level.block.piston;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;

public class PistonStructureResolver {
    private static final int MAX_PUSH = 12;
    private final List<BlockPos> toPush = new ArrayList<>();
    private final Level level;
    private final boolean extending;
    private final Direction pushDirection;
    private final BlockPos start;

    public PistonStructureResolver(Level level, BlockPos pistonPos, Direction direction, boolean extending) {
        this.level = level;
        this.extending = extending;
        pushDirection = extending ? direction : direction.getOpposite();
        // Retracting pulls the block in front of the head, which is not placed here.
        start = pistonPos.relative(direction, extending ? 1 : 2);
    }

    // Extending takes the blocks up to air, failing beyond MAX_PUSH; retracting takes one.
    public boolean resolve() {
        toPush.clear();
        // Any non-air block moves here; the game refuses immovable blocks and follows slime.
        for (BlockPos pos = start; !level.getBlockState(pos).isAir(); pos = pos.relative(pushDirection)) {
            if (extending && toPush.size() == MAX_PUSH) return false;
            toPush.add(pos);
            if (!extending) break;
        }
        return true;
    }

    public List<BlockPos> getToPush() { return toPush; }
    public Direction getPushDirection() { return pushDirection; }
}
