// Stand-in for Fabric API's player lookup.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public final class PlayerLookup {
    public static Collection<ServerPlayer> tracking(ServerLevel level, BlockPos pos) {
        return level.players().stream().filter(player -> level.inView(player, pos)).toList();
    }

    public static Collection<ServerPlayer> tracking(Entity entity) { return entity.trackedBy; }
}
