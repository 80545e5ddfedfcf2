/*
 * Runs the plug-in end to end: each test builds a Server over a new temporary folder, loads Main
 * through plugin.yml and joins Steve, a non-op, then drives it with commands, clicks, crafting,
 * drops and ticks. Results come back from inventory slots, string tags under the plug-in's
 * namespace, cooldowns, velocities, the text of config.yml and the server log, whose lines are
 * counted by substring.
 */
package me.Silent.lightningMayhem;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LightningMayhemTest {
    /**
     * JUnit gives each test a new empty folder, so config.yml starts absent; calling enable()
     * again reuses it, which is how a test simulates a restart.
     */
    @TempDir File dir;
    Server server;
    Main main;
    Player steve;

    @BeforeEach
    void enable() throws Exception {
        // A new Server also becomes what Bukkit.getServer() returns, so a second enable() swaps in
        // a fresh server, plug-in, log and Steve, whose inventory is empty.
        server = new Server(dir);
        main = (Main) server.load(getClass().getClassLoader());
        steve = server.join("Steve", false);
    }

    String config() throws Exception { return Files.readString(new File(dir, "plugins/LightningMayhem/config.yml").toPath()); }
    ItemStack slot(int i) { return steve.getInventory().getItem(i); }
    String tag(ItemStack item, String key) { return item.getItemMeta().getPersistentDataContainer().get(new NamespacedKey(main, key), PersistentDataType.STRING); }
    /**
     * Counts substring matches, so a text such as "Cooldown: " catches every line that contains
     * it.
     */
    long logged(String text) { return server.getLog().stream().filter(l -> l.contains(text)).count(); }
    void assertVelocity(Vector v, double x, double y, double z) { assertEquals(0, new Vector(x, y, z).subtract(v).length(), 1e-9); }
    /**
     * Server.click fires a main-hand interact for the held slot and, for right clicks only, a
     * second one for off-hand slot 40.
     */
    void use(int slot, Action action) { steve.getInventory().setHeldItemSlot(slot); server.click(steve, action); }
    String craft(Material... grid) { ItemStack result = server.craft(steve, grid); return result == null ? null : result.getItemMeta().getDisplayName(); }

    @Test
    void getArtifactsGivesEachTaggedArtifactOnceAndARestartKeepsItsUuidAndConfig() throws Exception {
        server.dispatch(steve, "getartifacts");
        String[] types = {"mace", "trident", "shield"};
        // Steve is not an op, so one run fills slots 0 to 2 in the order mace, trident, shield,
        // and each item's uuid tag must equal the uuid Main records for that type.
        for (int i = 0; i < 3; i++) {
            assertEquals(types[i], tag(slot(i), "artifact_type"));
            assertEquals(tag(slot(i), "artifact_uuid"), main.getArtifactUUID(types[i]));
        }
        assertEquals("§f§lKinetic Retractor", slot(2).getItemMeta().getDisplayName());
        server.dispatch(steve, "getartifacts");
        assertNull(slot(3));
        String mace = main.getArtifactUUID("mace");
        // A restart over the same folder: the mace uuid must survive, and the new Steve's empty
        // slot 0 after another run shows the recorded uuids still block copies.
        enable();
        assertEquals(mace, main.getArtifactUUID("mace"));
        server.dispatch(steve, "getartifacts");
        assertNull(slot(0));
    }

    @Test
    void opGetsCopiesEveryRunAndConsoleGetsNothingWithConfigUnchanged() throws Exception {
        Player op = server.join("Op", true);
        server.dispatch(op, "getartifacts");
        server.dispatch(op, "getartifacts");
        // This sender fails the test on any message, so the console must be sent nothing.
        server.dispatch(m -> fail(m), "getartifacts");
        assertNotEquals(tag(op.getInventory().getItem(0), "artifact_uuid"), tag(op.getInventory().getItem(3), "artifact_uuid"));
        assertEquals("artifacts:\n  mace: ''\n  trident: ''\n  shield: ''\n", config());
    }

    @Test
    void maceThrowStrikesAMobInItsPathAndComesBackToTheSameSlot() {
        server.dispatch(steve, "getartifacts");
        ItemStack mace = slot(0);
        // Steve stands at the origin with yaw and pitch 0, for which Location.getDirection gives
        // (0, 0, 1), so a mob at (0, 0, 10) lies straight along his look.
        server.spawnMob(0, 0, 10);
        use(0, RIGHT_CLICK_AIR);
        assertNull(slot(0));
        assertEquals(200, steve.getCooldown(MACE));
        server.tick(30);
        assertSame(mace, slot(0));
        assertEquals(1, logged("lightning strikes (0.00, 0.00, 10.00)"));
        assertEquals(1, logged("removed ArmorStand"));
        assertEquals(4, steve.getPotionEffect(SLOWNESS).amplifier());
        // Pushed 0.8 against the look direction (0, 0, 1) and 0.2 upward.
        assertVelocity(steve.getVelocity(), 0, 0.2, -0.8);
    }

    @Test
    void maceTurnsBackAtTheGroundIsRefusedOnCooldownAndUntaggedItemsDoNothing() {
        server.dispatch(steve, "getartifacts");
        // Pitch 90 gives a direction of (0, -1, about 0), straight down toward the stone below y
        // 0.
        steve.setRotation(0, 90);
        use(0, RIGHT_CLICK_AIR);
        server.tick(2);
        assertNotNull(slot(0));
        use(0, RIGHT_CLICK_AIR);
        steve.getInventory().setItem(5, new ItemStack(MACE));
        use(5, RIGHT_CLICK_AIR);
        // Across three clicks only one cooldown message and one ArmorStand appear: the repeat
        // throw is refused and the untagged mace in slot 5 does nothing.
        assertEquals(1, logged("Cooldown: "));
        assertEquals(1, logged("spawned ArmorStand"));
    }

    @Test
    void maceDropsWhenItsOffHandSlotIsFilledOrTheThrowerHasLeft() {
        server.dispatch(steve, "getartifacts");
        steve.getInventory().setItem(40, slot(0));
        steve.getInventory().setItem(0, null);
        // With the trident held, a right click also fires the off-hand event for the mace in slot
        // 40, so the throw comes from the off-hand while the trident stays.
        use(1, RIGHT_CLICK_AIR);
        assertEquals(TRIDENT, slot(1).getType());
        steve.getInventory().setItem(40, new ItemStack(STONE));
        server.tick(30);
        assertEquals(STONE, steve.getInventory().getItem(40).getType());
        Player op = server.join("Op", true);
        server.dispatch(op, "getartifacts");
        server.click(op, RIGHT_CLICK_AIR);
        op.remove();
        server.tick(30);
        assertEquals(2, logged("spawned Item"));
    }

    @Test
    void tridentNeedsSneakingThenDrawsSevenRingsAndGivesEffects() {
        server.dispatch(steve, "getartifacts");
        use(1, LEFT_CLICK_AIR);
        assertNull(steve.getPotionEffect(STRENGTH));
        steve.setSneaking(true);
        use(1, LEFT_CLICK_AIR);
        assertEquals(1, steve.getPotionEffect(STRENGTH).amplifier());
        assertEquals(1200, steve.getCooldown(TRIDENT));
        server.tick(12);
        // tick(12) runs ticks 0 to 11, so the ring point at (6, 0.5, 0) must first show on tick
        // 12, the thirteenth.
        assertEquals(0, logged("SONIC_BOOM x1 at (6.00, 0.50, 0.00)"));
        server.tick(1);
        assertEquals(1, logged("SONIC_BOOM x1 at (6.00, 0.50, 0.00)"));
        // Seven rings of 37 particles each: 7 × 37 = 259 SONIC_BOOM lines.
        assertEquals(7 * 37, logged("particle SONIC_BOOM"));
    }

    @Test
    void shieldPushesLivingEntitiesWithinFiveBlocksAway() {
        server.dispatch(steve, "getartifacts");
        var near = server.spawnMob(3, 0, 0);
        var far = server.spawnMob(6, 0, 0);
        use(2, RIGHT_CLICK_AIR);
        // The mob at x 3 is inside five blocks of Steve and gets (2, 1, 0); the one at x 6 is
        // outside and keeps zero velocity.
        assertVelocity(near.getVelocity(), 2, 1, 0);
        assertVelocity(far.getVelocity(), 0, 0, 0);
        assertEquals(1200, steve.getCooldown(SHIELD));
        use(2, RIGHT_CLICK_AIR);
        assertEquals(1, logged("Cooldown: "));
    }

    @Test
    void maceLungeLaunchesAlongTheLook() {
        new Ability(main).maceLunge(steve);
        assertVelocity(steve.getVelocity(), 0, 0.5, 1.5);
        assertEquals(100, steve.getCooldown(MACE));
    }

    @Test
    void craftedRecalescenceCutsTheMaceCooldownTo45Seconds() {
        // The crafted book takes slot 0, so the artifacts then land in slots 1 to 3 and slot 1
        // holds the mace.
        assertEquals("§6§lRecalescence", craft(ENCHANTED_BOOK, AIR, AIR, AIR, ENCHANTED_BOOK, AIR, AIR, AIR, AIR));
        server.dispatch(steve, "getartifacts");
        use(1, RIGHT_CLICK_AIR);
        // The map holds an end time in milliseconds under player uuid plus type; 45 000 ms less up
        // to 2 s of run time must remain.
        long left = main.getCooldowns().get(steve.getUniqueId() + "mace") - System.currentTimeMillis();
        assertTrue(left > 43000 && left <= 45000);
    }

    @Test
    void recipesCraftTheNamedArtifactsAndAWrongGridGivesNothing() {
        assertEquals("§b§lSticker Bomb Trident", craft(DIAMOND_BLOCK, POTION, DIAMOND_BLOCK, HEART_OF_THE_SEA, TRIDENT, HEART_OF_THE_SEA,
            DIAMOND_BLOCK, TURTLE_HELMET, DIAMOND_BLOCK));
        assertEquals("§6§lMayhem Mace", craft(HEAVY_CORE, HEAVY_CORE, HEAVY_CORE, BREEZE_ROD, MACE, BREEZE_ROD, NETHERITE_INGOT, NETHERITE_INGOT, NETHERITE_INGOT));
        assertEquals("§f§lKinetic Retractor", craft(REDSTONE_BLOCK, TNT, REDSTONE_BLOCK, DIAMOND_BLOCK, SHIELD, DIAMOND_BLOCK,
            REDSTONE_BLOCK, TNT, REDSTONE_BLOCK));
        assertNull(craft(HEAVY_CORE, HEAVY_CORE, HEAVY_CORE, BREEZE_ROD, AIR, BREEZE_ROD, NETHERITE_INGOT, NETHERITE_INGOT, NETHERITE_INGOT));
    }

    @Test
    void dropDespawnAndOnlyLavaFireOrVoidDamageToATaggedItemFreeItsEntry() throws Exception {
        server.dispatch(steve, "getartifacts");
        String trident = main.getArtifactUUID("trident");
        // Steve holds slot 0, so the mace is dropped: the broadcast fires, its config entry
        // becomes empty and the trident's uuid stays.
        var mace = server.drop(steve);
        assertEquals(1, logged("[broadcast] §c⚡ Mayhem Mace lost."));
        assertTrue(config().contains("mace: ''\n  trident: " + trident));
        server.dispatch(steve, "getartifacts");
        assertEquals(MACE, slot(0).getType());
        assertNull(slot(3));
        server.despawn(mace);
        assertFalse(main.hasArtifact("mace"));
        for (DamageCause cause : DamageCause.values()) {
            main.setArtifact("mace", "owned");
            server.damage(mace, cause);
            assertEquals(List.of(DamageCause.LAVA, DamageCause.FIRE, DamageCause.VOID).contains(cause), !main.hasArtifact("mace"), cause.name());
        }
        // The loop ends on FALL, which leaves the entry set, so this checks that an untagged mace
        // burned in lava does not clear it.
        steve.getInventory().setItem(4, new ItemStack(MACE));
        steve.getInventory().setHeldItemSlot(4);
        server.damage(server.drop(steve), DamageCause.LAVA);
        assertTrue(main.hasArtifact("mace"));
    }
}
