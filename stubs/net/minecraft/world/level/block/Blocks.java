// Stand-in for Minecraft's blocks, those the mod and its checks use.
package net.minecraft.world.level.block;

import static net.minecraft.core.registries.BuiltInRegistries.BLOCK;

import net.minecraft.world.level.block.piston.*;

public final class Blocks {
    public static final Block AIR = BLOCK.register("air", new Block());
    public static final Block STONE = BLOCK.register("stone", new Block());
    public static final LiquidBlock WATER = BLOCK.register("water", new LiquidBlock());
    public static final DoorBlock OAK_DOOR = BLOCK.register("oak_door", new DoorBlock());
    public static final BedBlock RED_BED = BLOCK.register("red_bed", new BedBlock());
    public static final PistonBaseBlock PISTON = BLOCK.register("piston", new PistonBaseBlock(false));
    public static final PistonBaseBlock STICKY_PISTON = BLOCK.register("sticky_piston", new PistonBaseBlock(true));
    /**
     * A plain block here; Minecraft's moving piston has its own class.
     */
    public static final Block MOVING_PISTON = BLOCK.register("moving_piston", new Block());
}
