/*
 * Keeps the per-level record of painted block positions, persisted as level saved data and pushed
 * to clients through PaintNetwork on every change. Entries are grouped by packed chunk coordinate,
 * then by packed block position. Each entry remembers the block it was painted on, so a block
 * later found at that spot can be checked against it. Removed entries are held briefly in a second
 * map, stamped with the game time, so drops made in the same tick can still read their color. Item
 * colors live in the stack's custom data under the shared key.
 */
package dev.lanleren;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public final class PaintData extends SavedData {
  /**
   * Persisted as one compound tag holding a "blocks" list; the codec maps through load and save.
   */
  public static final SavedDataType<PaintData> TYPE = new SavedDataType<>(
      Identifier.fromNamespaceAndPath(LanleRen.MOD_ID, "paint"),
      PaintData::new,
      CompoundTag.CODEC.xmap(PaintData::load, d -> d.save(new CompoundTag())),
      null);
  public static final String KEY = "lanleren:color";

  /**
   * The outer key is ChunkPos.pack of the block's chunk coordinates and the inner key is
   * BlockPos.asLong; remove drops inner maps once they are empty.
   */
  private final Map<Long, Map<Long, Entry>> chunks = new HashMap<>();
  /**
   * Only the latest removal per position is kept, and the map is emptied at the end of each level
   * tick.
   */
  private final Map<Long, Removed> removed = new HashMap<>();

  private record Entry(int color, Identifier block) {}

  private record Removed(Entry entry, long tick) {}

  public static int rgb(DyeColor dye) {
    // Masking drops the alpha byte, so colors fit in 24 bits and stay non-negative, and -1 can
    // mean unpainted everywhere: 0xFF123456 becomes 0x00123456.
    return dye.getTextureDiffuseColor() & 0xFFFFFF;
  }

  // A block landing from a moving piston keeps its paint if it is the block that was painted.
  public boolean shouldKeepTransition(BlockPos pos, BlockState oldState, BlockState newState) {
    // Only a moving-piston placeholder being replaced counts; every other transition returns
    // false.
    if (!oldState.is(Blocks.MOVING_PISTON)) return false;
    Map<Long, Entry> entries = chunks.get(chunkKey(pos));
    Entry entry = entries == null ? null : entries.get(pos.asLong());
    return entry != null && entry.block().equals(BuiltInRegistries.BLOCK.getKey(newState.getBlock()));
  }

  // Falls back to paint removed during this same tick, so drops still get the color.
  public int dropColor(ServerLevel level, BlockPos pos, BlockState state) {
    int current = color(pos);
    if (current >= 0) return current;
    Removed previous = removed.get(pos.asLong());
    // The removed entry counts only if it was stamped in the current game tick and was painted on
    // the same block type as the state being dropped; otherwise the result is -1.
    return previous != null && previous.tick() == level.getGameTime()
        && previous.entry().block().equals(BuiltInRegistries.BLOCK.getKey(state.getBlock()))
        ? previous.entry().color() : -1;
  }

  public void clearRemoved() {
    removed.clear();
  }

  public static PaintData get(ServerLevel level) {
    return level.getDataStorage().computeIfAbsent(TYPE);
  }

  public int color(BlockPos pos) {
    Map<Long, Entry> entries = chunks.get(chunkKey(pos));
    Entry entry = entries == null ? null : entries.get(pos.asLong());
    // A missing chunk or position yields -1, so callers test for color >= 0.
    return entry == null ? -1 : entry.color();
  }

  public void paint(ServerLevel level, BlockPos pos, int color) {
    paintState(level, pos, color, level.getBlockState(pos));
  }

  public void paintState(ServerLevel level, BlockPos pos, int color, BlockState original) {
    // Overwrites any existing entry and records the block of the given state rather than whatever
    // is at the position now, which lets piston moves store the block that was moved.
    chunks.computeIfAbsent(chunkKey(pos), ignored -> new HashMap<>())
        .put(pos.asLong(), new Entry(color & 0xFFFFFF, BuiltInRegistries.BLOCK.getKey(original.getBlock())));
    setDirty();
    PaintNetwork.block(level, pos, color);
  }

  public void remove(ServerLevel level, BlockPos pos) {
    Map<Long, Entry> entries = chunks.get(chunkKey(pos));
    Entry old = entries == null ? null : entries.remove(pos.asLong());
    if (old == null) return;
    removed.put(pos.asLong(), new Removed(old, level.getGameTime()));
    // entries is non-null here because the old entry was found in it.
    if (entries.isEmpty()) chunks.remove(chunkKey(pos));
    setDirty();
    PaintNetwork.block(level, pos, -1);
  }

  public Map<BlockPos, Integer> snapshot(int x, int z) {
    Map<BlockPos, Integer> result = new HashMap<>();
    Map<Long, Entry> entries = chunks.get(ChunkPos.pack(x, z));
    if (entries != null) entries.forEach((pos, entry) -> result.put(BlockPos.of(pos), entry.color()));
    return result;
  }

  private static long chunkKey(BlockPos pos) {
    // Shifting by 4 turns block coordinates into chunk coordinates, flooring for negatives: x = -1
    // gives chunk -1 and x = 17 gives chunk 1.
    return ChunkPos.pack(pos.getX() >> 4, pos.getZ() >> 4);
  }

  public static int itemColor(ItemStack stack) {
    // Stacks without custom data or without the key read as -1.
    return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getIntOr(KEY, -1);
  }

  public static void paintItem(ItemStack stack, int color) {
    CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt(KEY, color));
  }

  public static void dyeDrop(ItemStack drop, BlockState original, int color) {
    // A negative color means no paint; only block items are tagged.
    if (color >= 0 && drop.getItem() instanceof BlockItem) paintItem(drop, color);
  }

  public static PaintData load(CompoundTag root) {
    PaintData data = new PaintData();
    for (Tag raw : root.getListOrEmpty("blocks")) {
      CompoundTag tag = (CompoundTag) raw;
      Identifier block = Identifier.tryParse(tag.getStringOr("block", ""));
      // Entries whose block id cannot be parsed are skipped.
      if (block == null) continue;
      BlockPos pos = BlockPos.of(tag.getLongOr("pos", 0));
      data.chunks.computeIfAbsent(chunkKey(pos), ignored -> new HashMap<>())
          .put(pos.asLong(), new Entry(tag.getIntOr("color", -1) & 0xFFFFFF, block));
    }
    return data;
  }

  public CompoundTag save(CompoundTag root) {
    ListTag list = new ListTag();
    // Flattens the two-level map into one list; load rebuilds the chunk grouping from each
    // position.
    chunks.values().forEach(entries -> entries.forEach((pos, entry) -> {
      CompoundTag tag = new CompoundTag();
      tag.putLong("pos", pos);
      tag.putInt("color", entry.color());
      tag.putString("block", entry.block().toString());
      list.add(tag);
    }));
    root.put("blocks", list);
    return root;
  }
}
