/*
 * Adds a tooltip line to items whose custom data holds an integer paint colour, naming the
 * matching dye or showing its hex code, tinted in that colour.
 */
package dev.lanleren.client;

import dev.lanleren.PaintData;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/** Paint tooltips / 染色提示：涂装物品的悬浮文本 */
public final class PaintTooltips {

    public static void tooltip(ItemStack stack, List<Component> lines) {
        CompoundTag nbt = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        // Items with no paint value, or one stored as a non-integer tag, get no line.
        if (!nbt.contains(PaintData.KEY, Tag.TAG_INT)) return;
        // The mask keeps the low 24 bits, so a stored 0xFF123456 becomes 0x123456.
        int rgb = nbt.getIntOr(PaintData.KEY, 0) & 0xFFFFFF;
        // The first dye whose PaintData colour matches is named; otherwise the text reads, for
        // example, #123456.
        Component name = Arrays.stream(DyeColor.values())
                .filter(dye -> PaintData.rgb(dye) == rgb).findFirst()
                .map(dye -> Component.translatable("item.minecraft." + dye.getName() + "_dye"))
                .orElseGet(() -> Component.literal(String.format("#%06X", rgb)));
        lines.add(Component.translatable("tooltip.lanleren.painted", name).withStyle(s -> s.withColor(rgb)));
    }
}
