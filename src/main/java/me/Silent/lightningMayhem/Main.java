/*
 * Plugin entry point. On enable it wires in the listener, the getartifacts command executor and
 * four crafting recipes. It owns two kinds of state: artifact ownership, kept in the config under
 * artifacts.<key> and saved on every change, and a per-player ability cooldown map held only in
 * memory, so restarts clear it. Cooldowns follow a set order: callers first ask checkCooldown and
 * only then call setCooldown, which stores an expiry time in milliseconds.
 */
package me.Silent.lightningMayhem;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    /**
     * Keys are the player's UUID string followed directly by the ability name; values are expiry
     * times in epoch milliseconds.
     */
    private final HashMap<String, Long> cooldowns = new HashMap<>();

    @Override
    public void onEnable() {
        // Writes the bundled config.yml only when none exists yet.
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new LightningMayhemListener(this), this);
        getServer().getPluginManager().registerEvents(this, this);
        // The getartifacts command is handled by CommandHandler.
        getCommand("getartifacts").setExecutor(new CommandHandler(this));

        registerRecalescenceRecipe();
        registerTridentRecipe();
        registerMaceRecipe();
        registerShieldRecipe();
    }

    /**
     * Both a missing entry and an empty string count as unowned.
     */
    public boolean hasArtifact(String key) { return getConfig().getString("artifacts." + key) != null && !getConfig().getString("artifacts." + key).isEmpty(); }
    /**
     * Saves at once so ownership survives a restart.
     */
    public void setArtifact(String key, String uuid) { getConfig().set("artifacts." + key, uuid); saveConfig(); }
    public String getArtifactUUID(String key) { return getConfig().getString("artifacts." + key); }

    /**
     * Returns true when there is no entry or it has expired; expired entries are left in the map
     * and later overwritten.
     */
    public boolean checkCooldown(Player player, String ability) {
        String key = player.getUniqueId() + ability;
        if (cooldowns.containsKey(key)) {
            long timeLeft = (cooldowns.get(key) - System.currentTimeMillis());
            // Whole seconds are truncated, so 59,999 ms shows as 59s and anything under a second
            // shows 0s.
            if (timeLeft > 0) { player.sendMessage("§c§l[!] §7Cooldown: §f" + (timeLeft/1000) + "s"); return false; }
        }
        return true;
    }

    /**
     * Any inventory item whose colour-stripped display name equals Recalescence, ignoring case,
     * cuts 15 seconds: 60 becomes 45, and values below 15 become 0.
     */
    public void setCooldown(Player player, String ability, int seconds) {
        int finalCooldown = seconds;
        for (ItemStack item : player.getInventory().getContents()) {
            if (item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
                String name = ChatColor.stripColor(item.getItemMeta().getDisplayName());
                if (name.equalsIgnoreCase("Recalescence")) { finalCooldown = Math.max(0, seconds - 15); break; }
            }
        }
        // Multiplying by 1000L keeps the product in long arithmetic.
        cooldowns.put(player.getUniqueId() + ability, System.currentTimeMillis() + (finalCooldown * 1000L));
    }

    private void registerRecalescenceRecipe() {
        ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta m = book.getItemMeta();
        // The stripped name is the text setCooldown looks for.
        m.setDisplayName("§6§lRecalescence");
        m.setLore(Arrays.asList("§7Reduces artifact ability cooldown by 15 Seconds"));
        book.setItemMeta(m);
        NamespacedKey key = new NamespacedKey(this, "recalescence");
        // Any two enchanted books combine into this book.
        ShapelessRecipe recipe = new ShapelessRecipe(key, book);
        recipe.addIngredient(Material.ENCHANTED_BOOK);
        recipe.addIngredient(Material.ENCHANTED_BOOK);
        Bukkit.addRecipe(recipe);
    }

    private void registerTridentRecipe() {
        ItemStack trident = new ItemStack(Material.TRIDENT);
        ItemMeta m = trident.getItemMeta();
        m.setDisplayName("§b§lSticker Bomb Trident");
        // The result gets only a display name and no artifact_type tag.
        trident.setItemMeta(m);
        NamespacedKey key = new NamespacedKey(this, "sticker_trident");
        ShapedRecipe recipe = new ShapedRecipe(key, trident);
        // Rows read top to bottom; each letter maps to an ingredient below.
        recipe.shape("DSD", "HTH", "DED");
        recipe.setIngredient('D', Material.DIAMOND_BLOCK);
        recipe.setIngredient('H', Material.HEART_OF_THE_SEA);
        recipe.setIngredient('T', Material.TRIDENT);
        recipe.setIngredient('E', Material.TURTLE_HELMET);
        // Any potion item matches this key.
        recipe.setIngredient('S', Material.POTION);
        Bukkit.addRecipe(recipe);
    }

    private void registerMaceRecipe() {
        ItemStack mace = new ItemStack(Material.MACE);
        ItemMeta m = mace.getItemMeta();
        m.setDisplayName("§6§lMayhem Mace");
        m.setLore(Arrays.asList("§7Artifact"));
        // The result gets only a display name and lore, with no artifact_type tag.
        mace.setItemMeta(m);
        NamespacedKey key = new NamespacedKey(this, "mayhem_mace");
        ShapedRecipe recipe = new ShapedRecipe(key, mace);
        recipe.shape("HHH", "BMB", "NNN");
        recipe.setIngredient('H', Material.HEAVY_CORE);
        recipe.setIngredient('M', Material.MACE);
        recipe.setIngredient('B', Material.BREEZE_ROD);
        recipe.setIngredient('N', Material.NETHERITE_INGOT);
        Bukkit.addRecipe(recipe);
    }

    private void registerShieldRecipe() {
        ItemStack shield = new ItemStack(Material.SHIELD);
        ItemMeta m = shield.getItemMeta();
        m.setDisplayName("§f§lKinetic Retractor");
        // The result gets only a display name, with no artifact_type tag.
        shield.setItemMeta(m);
        NamespacedKey key = new NamespacedKey(this, "kinetic_shield");
        ShapedRecipe recipe = new ShapedRecipe(key, shield);
        recipe.shape("RTR", "DSD", "RTR");
        recipe.setIngredient('R', Material.REDSTONE_BLOCK);
        recipe.setIngredient('S', Material.SHIELD);
        recipe.setIngredient('T', Material.TNT);
        recipe.setIngredient('D', Material.DIAMOND_BLOCK);
        Bukkit.addRecipe(recipe);
    }

    /**
     * Returns the live map, so changes made by callers affect cooldown checks.
     */
    public HashMap<String, Long> getCooldowns() { return cooldowns; }
}
