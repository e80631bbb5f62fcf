// Stand-in for Minecraft's dye item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;

public class DyeItem extends Item {
    private static final Map<DyeColor, DyeItem> BY_COLOR = new EnumMap<>(DyeColor.class);

    private DyeItem(DyeColor color) { components.put(DataComponents.DYE, color); }
    public static DyeItem byColor(DyeColor color) { return BY_COLOR.computeIfAbsent(color, DyeItem::new); }
}
