// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Abilities abilities = new Abilities();
    public boolean spectator;
    public boolean mayBuild = true;

    public Player(Level level) { super(level); }
    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public Abilities getAbilities() { return abilities; }
    public boolean isSpectator() { return spectator; }
    /**
     * A plain field here; Minecraft reads it from the abilities, which this stub lacks.
     */
    public boolean mayBuild() { return mayBuild; }

    // No spawn protection or world border here.
    public boolean mayInteract(ServerLevel level, BlockPos pos) { return true; }

    public static final class Abilities {
        public boolean instabuild;
    }
}
