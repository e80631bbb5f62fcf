/*
 * Counts client ticks once a level exists and stops the client when ClientPaint holds SmokeProbe's
 * colour at its position, failing if that takes more than MAX_TICKS.
 */
package dev.lanleren.test;

import dev.lanleren.client.ClientPaint;

import net.minecraft.client.Minecraft;

// Run every client tick with -Dlanleren.clientSmoke=true: stops the client once SmokeProbe's color came.
public final class ClientSmoke {
  private static final int MAX_TICKS = 100;
  private static int ticks;

  public static void tick(Minecraft client) {
    if (client.level == null) return;
    if (ClientPaint.get(SmokeProbe.POS) == SmokeProbe.COLOR) {
      System.out.printf("[lanleren smoke] client: received #%06X at %s: pass%n", SmokeProbe.COLOR, SmokeProbe.POS);
      client.stop();
    } else if (++ticks > MAX_TICKS) {
      throw new IllegalStateException("Smoke paint did not reach the client within " + MAX_TICKS + " ticks");
    }
  }
}
