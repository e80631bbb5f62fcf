// Stand-in for Minecraft's pose stack.
package com.mojang.blaze3d.vertex;

/**
 * Empty here; Minecraft's PoseStack holds a stack of transforms.
 */
public class PoseStack {}
