// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;

public class Item {
    final Map<DataComponentType<?>, Object> components = new HashMap<>();
}
