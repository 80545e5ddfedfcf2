/*
 * Applies the artifact abilities to a player: a forward lunge, a lightning flash, a thrown mace
 * that flies out and homes back, expanding sonic rings with buffs, and an area knockback. Each
 * ability method first sets a vanilla item cooldown on its material, then applies velocity,
 * particles, sounds or potion effects. The thrown mace runs a task every tick that moves an
 * invisible marker armor stand out and back. The stand carries the removed stack, and the task
 * shares it and its inventory slot with the caller until it puts the mace back and cancels itself.
 */
package me.Silent.lightningMayhem;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class Ability {

    /**
     * Used as the owning plugin for every scheduled task started here.
     */
    private final Main plugin;

    public Ability(Main plugin) {
        this.plugin = plugin;
    }

    // --- MACE ABILITIES ---

    public void maceLunge(Player player) {
        // The Y component is overwritten after scaling, so the lunge always lifts by 0.5 whatever
        // the pitch; cooldown 100 ticks is 5 seconds at 20 ticks per second.
        player.setVelocity(player.getLocation().getDirection().multiply(1.5).setY(0.5));
        player.setCooldown(Material.MACE, 100);
        player.getWorld().spawnParticle(Particle.GUST, player.getLocation(), 10, 0.5, 0.5, 0.5, 0.1);
        player.playSound(player.getLocation(), Sound.ENTITY_WIND_CHARGE_THROW, 1.0f, 1.2f);
    }

    public void lightningFlash(Player player) {
        World world = player.getWorld();
        world.strikeLightningEffect(player.getLocation());
        world.spawnParticle(Particle.FLASH, player.getLocation().add(0, 1, 0), 3);
        // Blindness lasts only 8 ticks at amplifier 1, with its particles, ambient flag and icon
        // all off.
        player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 8, 1, false, false, false));
    }

    /**
     * The mace leaves the inventory during the flight and is written back into this same slot on
     * return, or dropped where it is caught if that slot has been filled or the thrower has left.
     */
    public void throwMjolnirMace(Player player, ItemStack mace, int slot) {
        // 200 ticks is 10 seconds; the slot is emptied so the stack exists only on the stand while
        // it flies, and the return step relies on the slot still being empty.
        player.setCooldown(Material.MACE, 200);
        player.getInventory().setItem(slot, null);

        // The consumer configures the stand before it enters the world; marker gives it no hitbox,
        // and the -90 degree arm pitch holds the mace pointing forward.
        ArmorStand stand = player.getWorld().spawn(player.getEyeLocation(), ArmorStand.class, s -> {
            s.setVisible(false);
            s.setMarker(true);
            s.getEquipment().setItemInMainHand(mace);
            s.setRightArmPose(new EulerAngle(Math.toRadians(-90), 0, 0));
        });

        // Runs every tick from the first tick, with no delay; dist counts outward steps and
        // returning flips once, never back.
        new BukkitRunnable() {
            int dist = 0;
            boolean returning = false;
            public void run() {
                stand.getWorld().spawnParticle(Particle.SOUL_FIRE_FLAME, stand.getLocation().add(0, 1, 0), 5, 0.1, 0.1, 0.1, 0.02);
                if (!returning) {
                    // Each step follows the thrower's current look direction, not the launch
                    // direction, so the mace bends as the player turns; 12 steps of 1.8 cap the
                    // flight at 21.6 blocks.
                    Location next = stand.getLocation().add(player.getLocation().getDirection().multiply(1.8));
                    // A solid block ahead starts the return without moving into it, and that tick
                    // does no hit check or step count.
                    if (next.getBlock().getType().isSolid()) { returning = true; return; }
                    stand.teleport(next);
                    // The loop does not stop at the first hit, so every living entity except the
                    // thrower in the 1-block box is struck, and the thrower is flashed once per
                    // hit.
                    for (Entity e : stand.getNearbyEntities(1, 1, 1)) {
                        if (e instanceof LivingEntity && !e.equals(player)) {
                            stand.getWorld().strikeLightning(e.getLocation());
                            lightningFlash(player);
                            returning = true;
                        }
                    }
                    // Only ticks that actually moved outward are counted.
                    if (++dist >= 12) returning = true;
                } else {
                    // Recomputed each tick from the thrower's eyes, so the mace chases a moving
                    // player.
                    Vector toP = player.getEyeLocation().toVector().subtract(stand.getLocation().toVector());
                    stand.getWorld().spawnParticle(Particle.GUST, stand.getLocation().add(0, 1, 0), 2, 0.1, 0.1, 0.1, 0);
                    // Steps of 2.2 toward the target end within 1.5 blocks once the distance is
                    // below 3.7; for example, at 3.6 blocks one step leaves 1.4 and the mace is
                    // caught.
                    if (toP.length() < 1.5) {
                        // The mace goes back into its slot only if the thrower is online and the
                        // slot is still empty; otherwise it drops as an item where the stand is.
                        if (player.isOnline() && player.getInventory().getItem(slot) == null) player.getInventory().setItem(slot, mace);
                        else stand.getWorld().dropItem(stand.getLocation(), mace);
                        player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_USE, 1f, 1.5f);
                        // Recoil pushes the thrower backward 0.8 with a 0.2 lift, then Slowness
                        // amplifier 4 holds them for 20 ticks.
                        player.setVelocity(player.getLocation().getDirection().multiply(-0.8).setY(0.2));
                        player.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 20, 4));
                        // The catch is the only path that removes the stand and cancels the task.
                        stand.remove(); cancel();
                    } else { stand.teleport(stand.getLocation().add(toP.normalize().multiply(2.2))); }
                }
            }
        }.runTaskTimer(plugin, 0L, 1L);
    }

    // --- TRIDENT ABILITY ---

    public void sonicTridentExpansion(Player player) {
        // 1200 ticks is 60 seconds.
        player.setCooldown(Material.TRIDENT, 1200);

        // Initial Sound Effect
        player.playSound(player.getLocation(), Sound.ENTITY_WARDEN_SONIC_BOOM, 1.5f, 1.0f);

        // Create 7 rings that expand outwards
        for (double r = 0; r <= 6; r += 1.0) {
            // Copied into a final local so the anonymous task can capture it.
            final double radius = r;
            // The ring of radius r fires after r*2 ticks, from 0 to 12, around wherever the player
            // stands at that moment, so the rings appear to expand.
            new BukkitRunnable() {
                @Override
                public void run() {
                    // Steps of 10 degrees from 0 to 360 inclusive give 37 points; the first and
                    // last coincide.
                    for (double d = 0; d <= 360; d += 10) {
                        double x = radius * Math.cos(Math.toRadians(d));
                        double z = radius * Math.sin(Math.toRadians(d));
                        // Use SONIC_BOOM particle type for the 'echo' ring effect
                        player.getWorld().spawnParticle(Particle.SONIC_BOOM, player.getLocation().add(x, 0.5, z), 1);
                    }
                }
            }.runTaskLater(plugin, (long) (radius * 2));
        }

        // 30*60 is 1800 ticks, or 90 seconds; Strength amplifier 1 is level II.
        player.addPotionEffect(new PotionEffect(PotionEffectType.STRENGTH, 30 * 60, 1));
        player.addPotionEffect(new PotionEffect(PotionEffectType.DOLPHINS_GRACE, 30 * 60, 0));
        player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 30 * 60, 0));
    }

    // --- SHIELD ABILITY ---
    public void kineticRetractorPush(Player player) {
        // 1200 ticks is 60 seconds.
        player.setCooldown(Material.SHIELD, 1200);
        player.getWorld().playSound(player.getLocation(), Sound.ITEM_SHIELD_BLOCK, 1.0f, 0.5f);
        player.getWorld().spawnParticle(Particle.EXPLOSION_EMITTER, player.getLocation(), 1);
        // Searches a box reaching 5 blocks out on each axis.
        for (Entity e : player.getNearbyEntities(5, 5, 5)) {
            if (e instanceof LivingEntity && !e.equals(player)) {
                // The horizontal push is 2 blocks per tick away from the player; the vertical part
                // is then replaced by a fixed 1.0 lift.
                Vector v = e.getLocation().toVector().subtract(player.getLocation().toVector()).normalize().multiply(2.0);
                v.setY(1.0); e.setVelocity(v);
            }
        }
    }
}
