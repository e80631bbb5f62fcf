/*
 * Builds and sends the one client-bound paint payload, which carries either block colors for one
 * chunk or one entity's color. Single block changes go to every player tracking the position.
 * Whole chunks go to one player as a snapshot. Entity colors go either to all trackers or to the
 * one player who starts tracking. The record's encode and decode define the wire layout and must
 * keep the same field order.
 */
package dev.lanleren;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;

public final class PaintNetwork {
  public static final Identifier CHANNEL = Identifier.fromNamespaceAndPath(LanleRen.MOD_ID, "paint");
  public static final CustomPacketPayload.Type<Update> TYPE = new CustomPacketPayload.Type<>(CHANNEL);
  /**
   * The codec delegates to the record, so the field order in encode and decode is the wire format.
   */
  public static final StreamCodec<RegistryFriendlyByteBuf, Update> CODEC = StreamCodec.of(
      (buf, packet) -> packet.encode(buf),
      buf -> Update.decode(buf));

  private static void send(ServerPlayer player, Update update) {
    ServerPlayNetworking.send(player, update);
  }

  public static void block(ServerLevel level, BlockPos pos, int color) {
    // Chunk coordinates come from shifting the block coordinates by 4. The update is flagged as
    // not a snapshot, and entity id -1 marks it as carrying no entity. When it is sent from
    // remove, a color of -1 signals that paint was cleared.
    Update update = new Update(level.dimension().identifier(), pos.getX() >> 4, pos.getZ() >> 4, false,
        Map.of(pos.immutable(), color), -1, new CompoundTag());
    for (ServerPlayer p : PlayerLookup.tracking(level, pos)) send(p, update);
  }

  public static void chunk(ServerPlayer player, ServerLevel level, ChunkPos pos) {
    // Flagged as a snapshot and filled with every entry PaintData holds for the chunk, which may
    // be none.
    send(player, new Update(level.dimension().identifier(), pos.x(), pos.z(), true,
        PaintData.get(level).snapshot(pos.x(), pos.z()), -1, new CompoundTag()));
  }

  public static void entity(Entity entity) {
    for (ServerPlayer p : PlayerLookup.tracking(entity)) send(p, entityPacket(entity));
  }

  public static void entity(ServerPlayer player, Entity entity) {
    send(player, entityPacket(entity));
  }

  private static Update entityPacket(Entity entity) {
    CompoundTag data = new CompoundTag();
    // A mob without paint sends -1.
    data.putInt(PaintData.KEY, PaintEntity.data(entity).getIntOr(PaintData.KEY, -1));
    data.putString("uuid", entity.getUUID().toString());
    // Chunk coordinates are zero and the block map is empty; the entity is identified by its
    // network id and, in the tag, by its UUID string.
    return new Update(entity.level().dimension().identifier(), 0, 0, false, Map.of(), entity.getId(), data);
  }

  public record Update(
      Identifier dimension, int chunkX, int chunkZ, boolean snapshot,
      Map<BlockPos, Integer> blocks, int entityId, CompoundTag entityData) implements CustomPacketPayload {
    @Override
    public Type<Update> type() {
      return TYPE;
    }

    public void encode(FriendlyByteBuf buf) {
      buf.writeIdentifier(dimension);
      buf.writeInt(chunkX);
      buf.writeInt(chunkZ);
      buf.writeBoolean(snapshot);
      // Written as a varint count, then each block as its position followed by its color.
      buf.writeVarInt(blocks.size());
      blocks.forEach((pos, color) -> {
        buf.writeBlockPos(pos);
        buf.writeInt(color);
      });
      buf.writeInt(entityId);
      buf.writeNbt(entityData);
    }

    public static Update decode(FriendlyByteBuf buf) {
      Identifier dimension = buf.readIdentifier();
      int x = buf.readInt();
      int z = buf.readInt();
      boolean snapshot = buf.readBoolean();
      int size = buf.readVarInt();
      // Counts outside 0 to 100000 are rejected before reading, so a bad length cannot make the
      // decoder loop through a huge entry count.
      if (size < 0 || size > 100000) throw new IllegalArgumentException("Invalid paint packet");
      Map<BlockPos, Integer> blocks = new HashMap<>();
      for (int i = 0; i < size; i++) blocks.put(buf.readBlockPos(), buf.readInt());
      // Entity id and NBT are read last, matching encode.
      return new Update(dimension, x, z, snapshot, blocks, buf.readInt(), buf.readNbt());
    }
  }
}
