// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.resources.*;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel level;
    private boolean running = true;

    public Minecraft(ResourceKey dimension) {
        level = new ClientLevel(dimension);
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }
    /**
     * Runs at once on any thread; the real client queues off-thread tasks.
     */
    public void execute(Runnable task) { task.run(); }
    public void stop() { running = false; }
    public boolean isRunning() { return running; }

    public void tick() {
        if (running) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, this);
        level = null;
    }
}
