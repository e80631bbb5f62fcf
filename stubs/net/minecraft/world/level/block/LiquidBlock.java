// Stand-in for Minecraft's liquid block.
package net.minecraft.world.level.block;

public class LiquidBlock extends Block {}
