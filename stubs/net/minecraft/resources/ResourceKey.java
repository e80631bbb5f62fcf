// Stand-in for Minecraft's resource key, here only of a dimension.
package net.minecraft.resources;

public record ResourceKey(Identifier identifier) {}
