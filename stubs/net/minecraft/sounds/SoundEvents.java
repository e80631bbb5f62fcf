// Stand-in for Minecraft's sound events.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    /**
     * An identifier here, where the game's field holds a SoundEvent.
     */
    public static final Identifier DYE_USE = Identifier.fromNamespaceAndPath("minecraft", "item.dye.use");
}
