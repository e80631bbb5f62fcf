/*
 * Wires the paint feature into the game at startup. It registers the client-bound paint payload
 * and routes dye use on blocks and mobs to the paint handlers. At the end of every level tick it
 * empties that level's same-tick removal record, and it resends a mob's color to each player who
 * starts tracking it. When the smoke property is set, a probe class is looked up by name and
 * started once the server is running.
 */
package dev.lanleren;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.server.MinecraftServer;

public final class LanleRen implements ModInitializer {
  public static final String MOD_ID = "lanleren";

  @Override
  public void onInitialize() {
    // Optional smoke test hook, enabled via -Dlanleren.smoke=true
    if (Boolean.getBoolean("lanleren.smoke")) {
      ServerLifecycleEvents.SERVER_STARTED.register(server -> {
        try {
          // The probe is reached only through reflection, so no compile-time reference to that
          // class exists.
          Class.forName("dev.lanleren.test.SmokeProbe").getMethod("start", MinecraftServer.class).invoke(null, server);
        } catch (ReflectiveOperationException e) {
          // Reflection failures are rethrown unchecked because the listener cannot throw checked
          // exceptions.
          throw new RuntimeException(e);
        }
      });
    }
    PayloadTypeRegistry.clientboundPlay().register(PaintNetwork.TYPE, PaintNetwork.CODEC);
    UseBlockCallback.EVENT.register(PaintEvents::paintBlock);
    UseEntityCallback.EVENT.register((player, level, hand, entity, hit) -> PaintEvents.paintMob(player, level, hand, entity));
    // Emptying at the end of each tick is what limits dropColor's fallback to removals made in the
    // current tick.
    ServerTickEvents.END_LEVEL_TICK.register(level -> PaintData.get(level).clearRemoved());
    EntityTrackingEvents.START_TRACKING.register((entity, player) -> {
      if (PaintEntity.data(entity).contains(PaintData.KEY)) PaintNetwork.entity(player, entity);
    });
  }
}
