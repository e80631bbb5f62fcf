// Stand-in for Minecraft's block behaviour and the base of its block states.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.*;

public abstract class BlockBehaviour {
    public abstract static class BlockStateBase {
        public abstract Block getBlock();

        public List<ItemStack> getDrops(LootParams.Builder params) {
            // Always one of the block's own item; the game reads loot tables.
            return new ArrayList<>(List.of(new ItemStack(getBlock().asItem())));
        }
    }
}
