// Stand-in for Minecraft's namespaced identifier.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }

    // Null for a text that is no identifier; without a colon the namespace is minecraft.
    public static Identifier tryParse(String text) {
        String[] parts = text.contains(":") ? text.split(":", 2) : new String[]{"minecraft", text};
        return parts[0].matches("[a-z0-9_.-]+") && parts[1].matches("[a-z0-9_./-]+") ? new Identifier(parts[0], parts[1]) : null;
    }

    public String toString() { return namespace + ":" + path; }
}
