// Stand-in for Fabric API's entity tracking events.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public final class EntityTrackingEvents {
    public static final Event<StartTracking> START_TRACKING = new Event<>(all -> (entity, player) -> all.forEach(each -> each.onStartTracking(entity, player)));

    public interface StartTracking { void onStartTracking(Entity trackedEntity, ServerPlayer player); }
}
