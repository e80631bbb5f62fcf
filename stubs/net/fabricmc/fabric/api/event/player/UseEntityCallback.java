// Stand-in for Fabric API's use-on-entity callback.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public interface UseEntityCallback {
    Event<UseEntityCallback> EVENT = new Event<>(all -> (player, level, hand, entity, hit) -> all.stream().map(each -> each.interact(player, level, hand, entity, hit))
            .filter(result -> result != InteractionResult.PASS).findFirst().orElse(InteractionResult.PASS));

    InteractionResult interact(Player player, Level level, InteractionHand hand, Entity entity, Object hit);
}
