// Stand-in for the game's part in a short single-player session.
package net.minecraft;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;

import com.mojang.blaze3d.vertex.*;
import dev.lanleren.*;
import dev.lanleren.client.*;
import java.nio.file.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.piston.*;
import net.minecraft.world.phys.*;

public final class Example {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(Files.createTempDirectory("lanleren-world"));
        server.start();
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(level, new BlockPos(0, 64, 0));
        level.addPlayer(player);
        BlockPos pos = new BlockPos(4, 64, 4), piston = pos.relative(WEST), pushed = pos.relative(EAST);
        level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
        player.setItemInHand(MAIN_HAND, new ItemStack(DyeItem.byColor(DyeColor.RED)));
        player.useItemOn(MAIN_HAND, new BlockHitResult(pos, UP));
        System.out.println("stone painted red: stored " + hex(PaintData.get(level).color(pos)) + ", on the client " + hex(ClientPaint.get(pos)));
        Mob mob = new Mob(level);
        level.addFreshEntity(mob);
        player.setItemInHand(MAIN_HAND, new ItemStack(DyeItem.byColor(DyeColor.BLUE)));
        player.interact(mob, MAIN_HAND);
        System.out.println("mob painted blue: on the client " + hex(PaintEntity.data(player.client.level.getEntity(mob.getId())).getIntOr(PaintData.KEY, -1)));
        level.setBlock(piston, Blocks.PISTON.defaultBlockState().setValue(PistonBaseBlock.FACING, EAST), 3);
        Blocks.PISTON.triggerEvent(level.getBlockState(piston), level, piston, 0, 0);
        server.tick();
        server.tick();
        System.out.println("pushed by a piston: new place " + hex(PaintData.get(level).color(pushed)) + ", old " + hex(PaintData.get(level).color(pos)));
        BufferBuilder buffer = new BufferBuilder();
        new BlockRenderDispatcher().renderBatched(level.getBlockState(pushed), pushed, buffer);
        System.out.println("drawn on the client (white model): " + hex(buffer.colors.get(0) & 0xFFFFFF));
        ItemStack drop = player.destroyBlock(pushed).get(0);
        player.setItemInHand(MAIN_HAND, drop);
        System.out.println("broken, drop picked up: " + hex(PaintData.itemColor(drop)) + ", tooltip \"" + drop.getTooltipLines().get(0).getString() + "\"");
        for (int tick = 0; tick < 120 && player.client.isRunning(); tick++) {
            server.tick();
            player.client.tick();
        }
    }

    private static String hex(int color) { return color < 0 ? "none" : String.format("#%06X", color); }
}
