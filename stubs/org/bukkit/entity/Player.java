// Stand-in server API, written from the plug-in's calls.
package org.bukkit.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends LivingEntity implements CommandSender {
    private final String name;
    private final boolean op;
    private final UUID uuid = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    private final Map<Material, Integer> cooldowns = new EnumMap<>(Material.class);
    private boolean sneaking;

    public Player(String name, boolean op) { this.name = name; this.op = op; }
    public UUID getUniqueId() { return uuid; }
    public boolean isOnline() { return getWorld().getEntities().contains(this); }
    /** Permissions nobody grants: an op has them all. */
    public boolean hasPermission(String permission) { return op; }
    public PlayerInventory getInventory() { return inventory; }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    /**
     * Eye height stays 1.62 when sneaking; in Bukkit it drops.
     */
    public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }
    public void addPotionEffect(PotionEffect effect) { effects.put(effect.type(), effect); }
    public PotionEffect getPotionEffect(PotionEffectType type) { return effects.get(type); }
    public Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }
    /**
     * The ticks never count down here, whereas Bukkit's cooldowns run out as the server ticks.
     */
    public void setCooldown(Material material, int ticks) { cooldowns.put(material, ticks); }
    public int getCooldown(Material material) { return cooldowns.getOrDefault(material, 0); }
    public Map<Material, Integer> getCooldowns() { return cooldowns; }
    public void sendMessage(String message) { Bukkit.getServer().print("[to " + name + "] " + message); }
    public void playSound(Location loc, Sound s, float volume, float pitch) { Bukkit.getServer().print("sound " + s + " for " + name); }
}
