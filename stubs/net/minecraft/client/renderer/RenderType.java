// Stand-in for Minecraft's render type.
package net.minecraft.client.renderer;

public final class RenderType {
    public static final RenderType SOLID = new RenderType();
}
