/*
 * Drives the paint features end to end. Each test starts a fresh server in its own temporary
 * world, joins one player, acts through that player's use and interact calls, and then checks
 * three things: the server store (PaintData), the client store (ClientPaint) and the colours the
 * renderers emit into one recording buffer. Because the client shares the process, ClientPaint is
 * read right after a server action, with no wait. Colour -1 means unpainted in every store the
 * tests read.
 */
package dev.lanleren;

import static net.minecraft.core.Direction.EAST;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.blaze3d.vertex.*;
import dev.lanleren.client.*;
import dev.lanleren.test.SmokeProbe;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.blockentity.PistonHeadRenderer;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.piston.*;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// Each job on a started server with one joined player at the origin, whose client shares the process.
class JobsTest {
  static final int RED = PaintData.rgb(DyeColor.RED);
  /**
   * Unpainted blocks draw 0xFFFFFFFF, as the block drawing test shows, so a red-painted vertex is
   * expected to come out as this product.
   */
  static final int DRAWN_RED = PaintRender.multiply(0xFFFFFFFF, RED);
  /**
   * JUnit makes a new directory per test, so no save leaks between tests; the reload test reopens
   * this same one.
   */
  @TempDir
  Path world;
  MinecraftServer server;
  ServerLevel level;
  ServerPlayer player;
  /**
   * Records each colour passed to setColor; JUnit builds a new instance per test method, so it
   * starts empty each time.
   */
  final BufferBuilder buffer = new BufferBuilder();

  @BeforeEach
  void start() {
    server = new MinecraftServer(world);
    server.start();
    level = server.overworld();
    player = join();
  }

  @Test
  void dyeOnBlockPaintsItWithOneDyeAndTellsTheClient() {
    BlockPos stone = set(5, STONE);
    // hold gives two dyes, so a count of 1 after the first use shows one dye was spent.
    assertEquals(List.of(InteractionResult.SUCCESS, 1), List.of(use(stone), held().getCount()));
    use(stone);
    // The second use re-holds two dyes on an already red block and the count stays 2, so painting
    // a block its own colour spends nothing.
    assertEquals(List.of(RED, RED, 2), List.of(stored(stone), ClientPaint.get(stone), held().getCount()));
  }

  @Test
  void airLiquidsSpectatorsAndPlayersWhoMayNotBuildArePassedOn() {
    BlockPos stone = set(5, STONE);
    assertEquals(PASS, use(set(6, AIR)));
    assertEquals(PASS, use(set(7, WATER)));
    player.mayBuild = false;
    assertEquals(PASS, use(stone));
    player.mayBuild = true;
    player.spectator = true;
    // The stone stays at -1 because no earlier use in this test painted it.
    assertEquals(List.of(PASS, -1), List.of(use(stone), stored(stone)));
  }

  @Test
  void doorsAndBedsArePaintedWholeButNotALeftoverHalfAndCreativeUsesNoDye() {
    BlockPos door = set(5, OAK_DOOR);
    BlockPos bed = set(8, RED_BED);
    // setPlacedBy adds the door's top half and the bed's other half, which set alone does not
    // place.
    OAK_DOOR.setPlacedBy(level, door, level.getBlockState(door));
    RED_BED.setPlacedBy(level, bed, level.getBlockState(bed));
    player.getAbilities().instabuild = true;
    use(door.above());
    use(bed.relative(Direction.NORTH));
    // Each use hit the other half, yet the first halves read red, so one use paints both;
    // instabuild kept the count at 2.
    assertEquals(List.of(RED, RED, 2), List.of(stored(door), stored(bed), held().getCount()));
    level.setBlock(door, STONE.defaultBlockState(), 3);
    use(DyeColor.BLUE, door.above());
    // Replacing the lower half with stone clears its red, and blue on the leftover top half does
    // not reach the stone.
    assertEquals(-1, stored(door));
  }

  @Test
  void dyeOnMobPaintsItAndAPlayerWhoTracksItLaterGetsTheColour() {
    Mob mob = paintedMob();
    assertEquals(List.of(RED, 1), List.of(clientColor(player, mob), held().getCount()));
    ServerPlayer later = join();
    // A player who joins after the painting still sees red once tracking starts; a dye used on a
    // player passes.
    assertEquals(List.of(RED, PASS), List.of(clientColor(later, mob), player.interact(later, MAIN_HAND)));
  }

  @Test
  void blockAndMobPaintSurviveSavingAndReloading() {
    BlockPos stone = painted(5);
    Mob mob = paintedMob();
    server.save();
    // A second server on the same directory reads the save without being started.
    ServerLevel reloaded = new MinecraftServer(world).overworld();
    Entity loaded = reloaded.entities.values().iterator().next();
    assertEquals(List.of(RED, mob.getUUID(), RED), List.of(PaintData.get(reloaded).color(stone), loaded.getUUID(), PaintEntity.data(loaded).getIntOr(PaintData.KEY, -1)));
  }

  @Test
  void aColourSavedByTheForgeBuildsIsTakenOverWhenItIsAnInt() {
    CompoundTag saved = new CompoundTag();
    CompoundTag neoForge = new CompoundTag();
    CompoundTag forge = new CompoundTag();
    neoForge.putString(PaintData.KEY, "red");
    forge.putInt(PaintData.KEY, 0x123456);
    saved.put("NeoForgeData", neoForge);
    saved.put("ForgeData", forge);
    Mob mob = new Mob(level);
    mob.load(new ValueInput(saved));
    // Both legacy tags hold the key, but the NeoForge value is a string, so the int under
    // ForgeData is the one kept.
    assertEquals(0x123456, PaintEntity.data(mob).getIntOr(PaintData.KEY, -1));
  }

  @Test
  void aBrokenPaintedBlockDropsItsColourWithinThatTickAndForThatBlockOnly() {
    BlockPos stone = painted(5);
    assertEquals(RED, PaintData.itemColor(player.destroyBlock(stone).get(0)));
    // The same position with a different block state gives no colour back.
    assertEquals(-1, PaintData.get(level).dropColor(level, stone, WATER.defaultBlockState()));
    server.tick();
    // One server tick later the colour is gone even for the matching stone state.
    assertEquals(-1, PaintData.get(level).dropColor(level, stone, STONE.defaultBlockState()));
  }

  @Test
  void placingAPaintedDoorPaintsBothHalves() {
    BlockPos ground = set(5, STONE);
    PaintData.paintItem(hold(OAK_DOOR.asItem()), RED);
    // Clicking the top of the ground places the door one and two blocks up; both halves take the
    // item's paint and the ground takes none.
    player.useItemOn(MAIN_HAND, new BlockHitResult(ground, Direction.UP));
    assertEquals(List.of(-1, RED, RED), List.of(stored(ground), stored(ground.above()), stored(ground.above().above())));
  }

  @Test
  void replacingAPaintedBlockClearsItsPaintButAStateChangeKeepsIt() {
    BlockPos door = set(5, OAK_DOOR);
    BlockPos stone = painted(6);
    use(door);
    // Only the door's lower half exists here. Changing its HALF property is a state change, so it
    // keeps its red, while water replacing the stone clears the paint on server and client.
    level.setBlock(door, level.getBlockState(door).setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 3);
    level.setBlock(stone, WATER.defaultBlockState(), 3);
    assertEquals(List.of(RED, -1, -1), List.of(stored(door), stored(stone), ClientPaint.get(stone)));
  }

  @Test
  void aPistonCarriesPaintToTheNewPlaceAndKeepsItsOwn() {
    BlockPos piston = push(4, true);
    // With the piston at x 4 and the stone at 5, the stone lands at 6 still red, 5 (now the
    // extended head) is unpainted, and the piston keeps its own red.
    assertEquals(List.of(RED, -1, RED), List.of(stored(piston.relative(EAST, 2)), stored(piston.relative(EAST)), stored(piston)));
    assertEquals(-1, stored(push(10, false).relative(EAST, 2)));
  }

  @Test
  void aCapturedBlockThatIsGoneWhenThePistonHasActedGetsNoPaint() {
    BlockPos piston = set(4, PISTON);
    BlockPos stone = painted(5);
    PaintPhysics.beforePiston(level, piston);
    // The hooks run in the order the piston mixin uses, but triggerEvent never runs; neither the
    // source nor x 6 may end painted.
    PaintPhysics.captureMovement(level, piston, EAST, true);
    PaintPhysics.afterPiston(level, piston);
    assertEquals(List.of(-1, -1), List.of(stored(stone), stored(stone.relative(EAST))));
  }

  @Test
  void clientsLearnChunkPaintOnJoinAndForgetItOnUnloadAndDisconnect() {
    BlockPos stone = painted(5);
    BlockPos unsent = new BlockPos(500, 64, 5);
    // A colour put straight into the client store, at a place the server never painted.
    ClientPaint.set(unsent, RED);
    ServerPlayer later = join();
    // Joining drops that stray entry and fills in the stone's red. Block y 64 lies in section 4
    // (64 >> 4), and x 5, z 5 lie in column 0, so section (0, 4, 0) is marked for a redraw.
    assertEquals(List.of(RED, -1, true), List.of(ClientPaint.get(stone), ClientPaint.get(unsent), later.client.level.dirtySections.contains(new BlockPos(0, 4, 0))));
    later.client.level.unloadChunk(0, 0);
    assertEquals(-1, ClientPaint.get(stone));
    // A blue repaint followed by a disconnect still leaves nothing on the client.
    use(DyeColor.BLUE, stone);
    later.client.disconnect();
    assertEquals(-1, ClientPaint.get(stone));
  }

  @Test
  void aPaintedItemTooltipNamesTheDyeOrTheHexColourInThatColour() {
    Component dyed = paintedStone(RED).getTooltipLines().get(0);
    // A dye colour shows the dye's translation key and other colours such as 0x00FF00 show as six
    // hex digits, styled in the paint colour; unpainted stone gets no line.
    assertEquals(List.of("Painted: item.minecraft.red_dye", RED, "Painted: #00FF00", List.of()), List.of(dyed.getString(), dyed.style().color(),
        paintedStone(0x00FF00).getTooltipLines().get(0).getString(), new ItemStack(STONE.asItem()).getTooltipLines()));
  }

  @Test
  void paintedBlocksAreDrawnTintedAndUnpaintedOnesUnchanged() {
    BlockPos stone = painted(5);
    new BlockRenderDispatcher().renderBatched(level.getBlockState(stone), stone, buffer);
    // The same stone state at the unpainted position above draws white, so the tint follows the
    // position, not the state.
    new BlockRenderDispatcher().renderBatched(level.getBlockState(stone), stone.above(), buffer);
    assertEquals(List.of(DRAWN_RED, 0xFFFFFFFF), buffer.colors);
  }

  @Test
  void paintedMobsAreDrawnTinted() {
    EntityRenderState state = new EntityRenderState();
    // Extraction reads the client's copy of the mob, looked up by entity id.
    new EntityRenderer().extractRenderState(player.client.level.getEntity(paintedMob().getId()), state, 0);
    new EntityRenderer().render(state, type -> buffer);
    assertEquals(List.of(DRAWN_RED), buffer.colors);
  }

  @Test
  void paintedBlockItemsAreDrawnTintedOnceWithOrWithoutACustomRenderer() {
    ItemStack stack = player.destroyBlock(painted(5)).get(0);
    // The two calls differ only in the last argument; each must tint exactly once, so the buffer
    // ends with two colours.
    new ItemRenderer().render(stack, ItemDisplayContext.GUI, false, new PoseStack(), type -> buffer, 0, 0, () -> true);
    new ItemRenderer().render(stack, ItemDisplayContext.GUI, false, new PoseStack(), type -> buffer, 0, 0, () -> false);
    assertEquals(List.of(DRAWN_RED, DRAWN_RED), buffer.colors);
  }

  @Test
  void blocksMovingOnAPistonAreDrawnTintedAndTheColourPushIsPopped() {
    BlockPos piston = facingEast(4);
    painted(5);
    // Event 0 on an east-facing piston extends it, leaving a moving block entity at x 6.
    PISTON.triggerEvent(level.getBlockState(piston), level, piston, 0, 0);
    MovingBlockRenderState state = new MovingBlockRenderState();
    new PistonHeadRenderer().extractRenderState((PistonMovingBlockEntity) level.getBlockEntity(piston.relative(EAST, 2)), state);
    new PistonHeadRenderer().render(state, type -> buffer);
    // current() being -1 afterwards shows the push made during extraction was popped.
    assertEquals(List.of(List.of(DRAWN_RED), -1), List.of(buffer.colors, PaintRender.current()));
  }

  @Test
  void nestedPaintPushesComposeAndEachPushPairsWithAPop() {
    PaintRender.push(0x808080);
    PaintRender.push(-1);
    PaintRender.push(0x00FFFF);
    // Pushes multiply channel by channel and -1 leaves the colour as it was: red 0x80 with 0x00
    // gives 0x00, while green and blue 0x80 with 0xFF stay 0x80, giving 0x008080.
    assertEquals(0x008080, PaintRender.current());
    for (int pushes = 3; pushes > 0; pushes--) PaintRender.pop();
    // A fourth pop on the emptied stack throws.
    assertThrows(RuntimeException.class, PaintRender::pop);
  }

  @Test
  void smokeHooksPaintAtServerStartAndStopTheClientOnceItHasTheColour() {
    // The probe stored its colour during server start, and one client tick finds it and stops the
    // client.
    player.client.tick();
    assertEquals(List.of(SmokeProbe.COLOR, false), List.of(stored(SmokeProbe.POS), player.client.isRunning()));
  }

  ServerPlayer join() {
    ServerPlayer joined = new ServerPlayer(level, new BlockPos(0, 64, 0));
    level.addPlayer(joined);
    return joined;
  }

  /**
   * Test blocks share y 64 and z 5 and differ only in x, so pistons push along x; flag 3 also
   * notifies neighbours and updates clients.
   */
  BlockPos set(int x, Block block) {
    BlockPos pos = new BlockPos(x, 64, 5);
    level.setBlock(pos, block.defaultBlockState(), 3);
    return pos;
  }

  BlockPos painted(int x) {
    BlockPos stone = set(x, STONE);
    use(stone);
    return stone;
  }

  BlockPos facingEast(int x) {
    BlockPos piston = new BlockPos(x, 64, 5);
    level.setBlock(piston, PISTON.defaultBlockState().setValue(PistonBaseBlock.FACING, EAST), 3);
    return piston;
  }

  // An east-facing piston pushes a stone east, both painted or neither, and the move ends.
  BlockPos push(int x, boolean paint) {
    BlockPos piston = facingEast(x);
    set(x + 1, STONE);
    if (paint) use(piston.relative(EAST));
    if (paint) use(piston);
    PISTON.triggerEvent(level.getBlockState(piston), level, piston, 0, 0);
    server.tick();
    server.tick();
    return piston;
  }

  static ItemStack paintedStone(int color) {
    ItemStack stack = new ItemStack(STONE.asItem());
    PaintData.paintItem(stack, color);
    return stack;
  }

  /**
   * Always a stack of two, so a test can see whether one item was spent.
   */
  ItemStack hold(Item item) {
    player.setItemInHand(MAIN_HAND, new ItemStack(item, 2));
    return held();
  }

  ItemStack held() {
    return player.getItemInHand(MAIN_HAND);
  }

  InteractionResult use(BlockPos pos) {
    return use(DyeColor.RED, pos);
  }

  /**
   * Every use hits the block's top face.
   */
  InteractionResult use(DyeColor dye, BlockPos pos) {
    hold(DyeItem.byColor(dye));
    return player.useItemOn(MAIN_HAND, new BlockHitResult(pos, Direction.UP));
  }

  int stored(BlockPos pos) {
    return PaintData.get(level).color(pos);
  }

  Mob paintedMob() {
    Mob mob = new Mob(level);
    level.addFreshEntity(mob);
    hold(DyeItem.byColor(DyeColor.RED));
    player.interact(mob, MAIN_HAND);
    return mob;
  }

  /**
   * Reads the entity's paint from the viewer's client copy, matched by entity id, -1 when it has
   * none.
   */
  static int clientColor(ServerPlayer viewer, Entity entity) {
    return PaintEntity.data(viewer.client.level.getEntity(entity.getId())).getIntOr(PaintData.KEY, -1);
  }
}
