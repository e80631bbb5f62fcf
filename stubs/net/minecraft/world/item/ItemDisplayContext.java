// Stand-in for Minecraft's item display context.
package net.minecraft.world.item;

/**
 * Only GUI here; the game has more contexts.
 */
public enum ItemDisplayContext { GUI }
