/*
 * Routes player clicks with tagged artifact items to the matching Ability method and clears an
 * artifact's ownership entry when the item is dropped, despawns, or lies as an item entity taking
 * lava, fire or void damage. Items are recognised only by the artifact_type tag in persistent
 * data. The crafted recipe items in Main carry only names, so they trigger nothing here. Each
 * ability is gated by the plugin's own checkCooldown and then setCooldown, on top of the vanilla
 * item cooldown that Ability sets.
 */
package me.Silent.lightningMayhem;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class LightningMayhemListener implements Listener {

    private final Main plugin;
    /**
     * One Ability instance is shared by all players.
     */
    private final Ability ability;

    public LightningMayhemListener(Main plugin) {
        this.plugin = plugin;
        this.ability = new Ability(plugin);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        ItemStack item = e.getItem();
        // An empty hand yields a null item.
        if (item == null || !item.hasItemMeta()) return;

        PersistentDataContainer data = item.getItemMeta().getPersistentDataContainer();
        String type = data.get(new NamespacedKey(plugin, "artifact_type"), PersistentDataType.STRING);
        // Untagged items, including the crafted recipe results, stop here.
        if (type == null) return;

        // --- MACE ABILITY ---
        if (type.equals("mace") && e.getAction().name().contains("RIGHT_CLICK") && plugin.checkCooldown(p, "mace")) {
            // The clicked stack and its slot (40 is the off hand) are passed on.
            ability.throwMjolnirMace(p, item, e.getHand() == EquipmentSlot.OFF_HAND ? 40 : p.getInventory().getHeldItemSlot());
            // 60 seconds, reduced to 45 by Main when a Recalescence item is in the inventory.
            plugin.setCooldown(p, "mace", 60);
        }

        // --- TRIDENT ABILITY ---
        if (type.equals("trident") && p.isSneaking() && e.getAction().name().contains("LEFT_CLICK") && plugin.checkCooldown(p, "trident")) {
            ability.sonicTridentExpansion(p);
            // Also passes 60 seconds, which Main can reduce when a Recalescence item is carried.
            plugin.setCooldown(p, "trident", 60);
        }

        // --- SHIELD ABILITY ---
        if (type.equals("shield") && e.getAction().name().contains("RIGHT_CLICK") && plugin.checkCooldown(p, "shield")) {
            ability.kineticRetractorPush(p);
            // Also passes 60 seconds, which Main can reduce when a Recalescence item is carried.
            plugin.setCooldown(p, "shield", 60);
        }
    }

    /**
     * A drop clears the entry at once, even if the item is picked up again later, so the command
     * can then hand out another copy.
     */
    @EventHandler public void onDrop(PlayerDropItemEvent e) { checkArtifactLoss(e.getItemDrop().getItemStack()); }
    @EventHandler public void onDespawn(ItemDespawnEvent e) { checkArtifactLoss(e.getEntity().getItemStack()); }

    @EventHandler
    public void onItemDamage(EntityDamageEvent e) {
        if (e.getEntity() instanceof Item itemEntity) {
            // Only these three causes count as loss; any other damage to the item entity leaves
            // the entry alone.
            if (e.getCause() == EntityDamageEvent.DamageCause.LAVA || e.getCause() == EntityDamageEvent.DamageCause.FIRE || e.getCause() == EntityDamageEvent.DamageCause.VOID) {
                checkArtifactLoss(itemEntity.getItemStack());
            }
        }
    }

    /**
     * Only the type tag is checked, not the stored artifact_uuid, so losing any tagged copy, an
     * admin copy included, frees that artifact's entry.
     */
    private void checkArtifactLoss(ItemStack item) {
        if (item == null || !item.hasItemMeta()) return;
        PersistentDataContainer data = item.getItemMeta().getPersistentDataContainer();
        String type = data.get(new NamespacedKey(plugin, "artifact_type"), PersistentDataType.STRING);
        if (type == null) return;
        switch (type) {
            // The empty string written here is what hasArtifact treats as free.
            case "mace": plugin.getConfig().set("artifacts.mace", ""); plugin.saveConfig(); Bukkit.broadcastMessage("§c⚡ Mayhem Mace lost."); break;
            case "trident": plugin.getConfig().set("artifacts.trident", ""); plugin.saveConfig(); Bukkit.broadcastMessage("§b⚡ Trident lost."); break;
            case "shield": plugin.getConfig().set("artifacts.shield", ""); plugin.saveConfig(); Bukkit.broadcastMessage("§f⚡ Shield lost."); break;
        }
    }
}
