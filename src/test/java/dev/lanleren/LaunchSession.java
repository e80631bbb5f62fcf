/*
 * When JUnit opens a launcher session, boots the Launcher class loader and sets it as the current
 * thread's context loader; a boot failure becomes an IllegalStateException.
 */
package dev.lanleren;

import net.fabricmc.loader.launch.Launcher;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public final class LaunchSession implements LauncherSessionListener {
  @Override
  public void launcherSessionOpened(LauncherSession session) {
    try {
      Thread.currentThread().setContextClassLoader(Launcher.boot());
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
