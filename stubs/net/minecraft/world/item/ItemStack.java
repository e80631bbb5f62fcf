// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import java.util.*;
import net.fabricmc.fabric.api.client.item.v1.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;

@SuppressWarnings("unchecked")
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item(), 0);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        components = new HashMap<>(item.components);
    }

    public Item getItem() { return item; }
    public int getCount() { return count; }
    public void shrink(int amount) { count -= amount; }
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>();
        // Only the Fabric callback fills the list, with null context and type; Minecraft first
        // adds the name and other lines.
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, null, null, lines);
        return lines;
    }
}
