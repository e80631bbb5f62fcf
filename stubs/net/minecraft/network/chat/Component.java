// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

// A literal has no key; its one argument is its text.
public record Component(String key, Object[] args, Style style) {
    private static final Map<String, JsonObject> LANGUAGES = new ConcurrentHashMap<>();

    public static Component literal(String text) { return new Component(null, new Object[]{text}, Style.EMPTY); }
    public static Component translatable(String key, Object... args) { return new Component(key, args, Style.EMPTY); }
    public Component withStyle(UnaryOperator<Style> change) { return new Component(key, args, change.apply(style)); }

    // The namespace is the key's second part; a missing key shows as itself.
    public String getString() {
        if (key == null) return (String) args[0];
        // A key without a dot throws here, and each namespace loads its own en_us file; the real
        // client looks keys up in one language.
        JsonObject language = LANGUAGES.computeIfAbsent(key.split("\\.")[1], namespace -> {
            try (InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
                return in == null ? new JsonObject() : new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        Object[] texts = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
        return language.has(key) ? String.format(language.get(key).getAsString(), texts) : key;
    }
}
