/*
 * Tints item rendering by swapping in wrapped buffers at the head of two ItemRenderer methods.
 * Ordinary models are tinted where renderModelLists starts, by replacing its vertex consumer
 * argument. Models with a custom renderer get a wrapped buffer source when render starts instead.
 * Both paths take their color from lanleren$itemColor.
 */
package dev.lanleren.mixin.client;

import dev.lanleren.PaintData;
import dev.lanleren.client.TintedBuffers;
import dev.lanleren.client.TintingVertexConsumer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ItemRenderer.class)
public abstract class ItemRendererMixin {
    /**
     * With argsOnly and ordinal 0, the first VertexConsumer parameter of renderModelLists is the
     * one replaced. The parameters after it capture the method's arguments so the stack can be
     * read.
     */
    @ModifyVariable(method = "renderModelLists", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private VertexConsumer lanleren$tintItem(
        VertexConsumer consumer,
        BakedModel model,
        ItemStack stack,
        int light,
        int overlay,
        PoseStack pose,
        VertexConsumer original
    ) {
        return TintingVertexConsumer.wrap(consumer, lanleren$itemColor(stack));
    }

    // Models with a custom renderer bypass renderModelLists, so tint their buffer source instead.
    @ModifyVariable(
        method = "render(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemDisplayContext;ZLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;IILnet/minecraft/client/resources/model/BakedModel;)V",
        at = @At("HEAD"),
        argsOnly = true,
        ordinal = 0
    )
    private MultiBufferSource lanleren$tintSpecialItem(
        MultiBufferSource buffers,
        ItemStack stack,
        ItemDisplayContext context,
        boolean leftHand,
        PoseStack pose,
        MultiBufferSource original,
        int light,
        int overlay,
        BakedModel model
    ) {
        // Only custom-renderer models need the wrapped source here, since every other model is
        // tinted in lanleren$tintItem.
        return model.isCustomRenderer() ? TintedBuffers.wrap(buffers, lanleren$itemColor(stack)) : buffers;
    }

    @Unique
    private static int lanleren$itemColor(ItemStack stack) {
        // Only stacks whose item is a BlockItem are tinted; every other item yields -1 and
        // renders unchanged.
        return stack.getItem() instanceof BlockItem ? PaintData.itemColor(stack) : -1;
    }
}
