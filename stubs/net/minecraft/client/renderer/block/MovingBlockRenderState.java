// Stand-in for Minecraft's render state of a block moving on a piston.
package net.minecraft.client.renderer.block;

import net.minecraft.core.*;

public class MovingBlockRenderState {
    public BlockPos blockPos;
}
