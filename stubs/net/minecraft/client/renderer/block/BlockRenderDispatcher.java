// Stand-in for Minecraft's block renderer.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class BlockRenderDispatcher {
    public void renderBatched(BlockState state, BlockPos pos, VertexConsumer consumer) {
        // One white vertex, no model quads.
        consumer.addVertex(pos.getX(), pos.getY(), pos.getZ()).setColor(0xFFFFFFFF);
    }
}
