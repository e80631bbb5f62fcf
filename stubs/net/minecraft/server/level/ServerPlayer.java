// Stand-in for Minecraft's server player, joined with its in-process client.
package net.minecraft.server.level;

import java.util.*;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.server.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.phys.*;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    public final Minecraft client;

    public ServerPlayer(ServerLevel level, BlockPos position) {
        super(level);
        this.position = position;
        client = new Minecraft(level.dimension());
    }

    public ServerLevel level() { return (ServerLevel) super.level(); }

    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        InteractionResult result = UseBlockCallback.EVENT.invoker().interact(this, level(), hand, hit);
        // The held block item is placed whenever the Fabric callback passes; Minecraft first lets
        // the clicked block handle the use.
        if (result != InteractionResult.PASS || !(getItemInHand(hand).getItem() instanceof BlockItem item)) return result;
        return item.place(new BlockPlaceContext(this, hand, hit));
    }

    public InteractionResult interact(Entity target, InteractionHand hand) {
        return UseEntityCallback.EVENT.invoker().interact(this, level(), hand, target, null);
    }

    public List<ItemStack> destroyBlock(BlockPos pos) {
        BlockState state = level().getBlockState(pos);
        level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        return state.getDrops(new LootParams.Builder(level()).withParameter(LootContextParams.ORIGIN, new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5)));
    }
}
