// Stand-in for Fabric Loader's launcher.
package net.fabricmc.loader.launch;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;

public final class Launcher extends ClassLoader {
    // Left to the parent; every other class is defined here, mixed in.
    private static final String[] SHARED = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.asm.", "com.google.", "org.junit.", "junit.", "org.opentest4j.", "org.apiguardian.",
            "org.apache.maven.surefire.", Launcher.class.getPackageName() + "."};
    static Launcher loader;

    private Launcher() { super(Launcher.class.getClassLoader()); }

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (Arrays.stream(SHARED).anyMatch(name::startsWith)) return getParent().loadClass(name);
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                byte[] bytes = MixinService.transformer.transformClassBytes(name, name, bytes(name));
                type = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(type);
            return type;
        }
    }

    boolean isLoaded(String name) { return findLoadedClass(name) != null; }

    static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    // Once: fabric.mod.json's mixin configs, then its main and client entrypoints.
    public static synchronized ClassLoader boot() throws ReflectiveOperationException, IOException {
        if (loader != null) return loader;
        loader = new Launcher();
        JsonObject mod;
        try (InputStream in = loader.getResourceAsStream("fabric.mod.json")) {
            mod = new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
        }
        MixinBootstrap.init();
        // Every mixins entry must be a string here; Fabric Loader also accepts an object naming
        // the config and its environment.
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        // Server and client share one process, as in single-player.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        for (String side : new String[]{"main", "client"}) {
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                // Entrypoints must be class names with a public no-argument constructor; Fabric
                // Loader also takes method or field references and adapter objects.
                Class<?> type = loader.loadClass(entrypoint.getAsString());
                type.getMethod(side.equals("main") ? "onInitialize" : "onInitializeClient").invoke(type.getConstructor().newInstance());
            }
        }
        return loader;
    }

    public static void main(String[] args) throws ReflectiveOperationException, IOException {
        Thread.currentThread().setContextClassLoader(boot());
        loader.loadClass(args[0]).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    }
}
