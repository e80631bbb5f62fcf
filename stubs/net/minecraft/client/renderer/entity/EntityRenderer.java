// Stand-in for Minecraft's entity renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.world.entity.*;

public class EntityRenderer {
    /**
     * Copies nothing into the state.
     */
    public void extractRenderState(Entity entity, EntityRenderState state, float partialTick) {}

    public void render(EntityRenderState state, MultiBufferSource buffers) {
        buffers.getBuffer(RenderType.SOLID).addVertex(0, 0, 0).setColor(0xFFFFFFFF);
    }
}
