// Stand-in for Minecraft's NBT list.
package net.minecraft.nbt;

import java.util.*;

public final class ListTag extends ArrayList<Tag> implements Tag {}
