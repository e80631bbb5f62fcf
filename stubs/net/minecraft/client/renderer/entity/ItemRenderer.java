// Stand-in for Minecraft's item renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.item.*;

public class ItemRenderer {
    public void render(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffers, int light, int overlay, BakedModel model) {
        // A custom renderer gets one white vertex here, not its own special rendering.
        if (model.isCustomRenderer()) buffers.getBuffer(RenderType.SOLID).addVertex(0, 0, 0).setColor(0xFFFFFFFF);
        else renderModelLists(model, stack, light, overlay, pose, buffers.getBuffer(RenderType.SOLID));
    }

    public void renderModelLists(BakedModel model, ItemStack stack, int light, int overlay, PoseStack pose, VertexConsumer consumer) {
        consumer.addVertex(0, 0, 0).setColor(0xFFFFFFFF);
    }
}
