package dev.lanleren.mixin.client;

import dev.lanleren.PaintItems;
import dev.lanleren.client.TintedBuffers;
import dev.lanleren.client.TintingVertexConsumer;

import net.minecraft.class_1087;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_918.class)
public abstract class ItemRendererMixin {
    /**
     * Runs at the head and replaces the first vertex consumer argument, so every quad of the model
     * list is drawn through the tinting wrapper.
     */
    @ModifyVariable(method = "renderModelLists", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private class_4588 lanleren$tintItem(
        class_4588 consumer,
        class_1087 model,
        class_1799 stack,
        int light,
        int overlay,
        class_4587 pose,
        class_4588 original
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
    private class_4597 lanleren$tintSpecialItem(
        class_4597 buffers,
        class_1799 stack,
        class_811 context,
        boolean leftHand,
        class_4587 pose,
        class_4597 original,
        int light,
        int overlay,
        class_1087 model
    ) {
        // Only models reporting a custom renderer get the wrapped source; others are already
        // tinted per consumer in renderModelLists, and wrapping both would apply the color twice.
        return model.method_4713() ? TintedBuffers.wrap(buffers, lanleren$itemColor(stack)) : buffers;
    }

    @Unique
    private static int lanleren$itemColor(class_1799 stack) {
        // Only stacks whose item is a class_1747 are tinted; every other item yields -1 and
        // renders unchanged.
        return stack.method_7909() instanceof class_1747 ? PaintItems.get(stack) : -1;
    }
}
