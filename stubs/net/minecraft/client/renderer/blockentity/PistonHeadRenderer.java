// Stand-in for Minecraft's piston head renderer.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.world.level.block.piston.*;

public class PistonHeadRenderer {
    public void extractRenderState(PistonMovingBlockEntity blockEntity, MovingBlockRenderState state) { state.blockPos = blockEntity.getBlockPos(); }

    /**
     * One white vertex in place of the moved block's model.
     */
    public void render(MovingBlockRenderState state, MultiBufferSource buffers) {
        buffers.getBuffer(RenderType.SOLID).addVertex(state.blockPos.getX(), state.blockPos.getY(), state.blockPos.getZ()).setColor(0xFFFFFFFF);
    }
}
