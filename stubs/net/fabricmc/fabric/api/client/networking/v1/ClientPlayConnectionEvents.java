// Stand-in for Fabric API's client connection events.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.client.*;

public final class ClientPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>(all -> (handler, sender, client) -> all.forEach(each -> each.onPlayReady(handler, sender, client)));
    public static final Event<Disconnect> DISCONNECT = new Event<>(all -> (handler, client) -> all.forEach(each -> each.onPlayDisconnect(handler, client)));

    public interface Join { void onPlayReady(Object handler, Object sender, Minecraft client); }
    public interface Disconnect { void onPlayDisconnect(Object handler, Minecraft client); }
}
