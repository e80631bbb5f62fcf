package dev.lanleren.client;

import dev.lanleren.PaintData;

import java.util.Arrays;

import net.minecraft.item.DyeColor;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.Color;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Paint tooltips / 染色提示：涂装物品的悬浮文本 */
@Mod.EventBusSubscriber(modid = "lanleren", value = Dist.CLIENT)
public final class PaintTooltips {

    @SubscribeEvent
    public static void tooltip(ItemTooltipEvent event) {
        CompoundNBT nbt = event.getItemStack().func_77978_p();
        // 3 = int tag type
        if (nbt == null || !nbt.func_150297_b("lanleren:color", 3)) return;
        // The mask keeps only the low 24 bits, so any alpha or sign bits stored in the int are
        // dropped; for example, -1 becomes 0xFFFFFF.
        int rgb = nbt.func_74762_e("lanleren:color") & 0xFFFFFF;
        // A stored color that exactly equals a dye's RGB is shown with the vanilla dye name. Any
        // other value falls back to a hex string such as "#1A2B3C".
        ITextComponent name = Arrays.stream(DyeColor.values())
                .filter(dye -> PaintData.rgb(dye) == rgb).findFirst()
                .map(dye -> (ITextComponent) new TranslationTextComponent("item.minecraft." + dye.func_176762_d() + "_dye"))
                .orElseGet(() -> new StringTextComponent(String.format("#%06X", rgb)));
        // The line is tinted with the stored color itself.
        event.getToolTip().add(new TranslationTextComponent("tooltip.lanleren.painted", name)
                .func_240700_a_(s -> s.func_240718_a_(Color.func_240743_a_(rgb))));
    }
}
