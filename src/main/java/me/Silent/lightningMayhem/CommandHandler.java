/*
 * Hands a player three artifact items, a mace, a trident and a shield, each tagged in its
 * persistent data with an artifact_type and a random artifact_uuid. The listener reads the type
 * tag to pick which ability a click triggers. For players without the admin permission, the plugin
 * config records ownership through setArtifact, so each artifact is handed out only while its
 * config entry is empty. The listener clears that entry when the item is lost, which makes the
 * artifact available again. Senders that are not players get nothing.
 */
package me.Silent.lightningMayhem;

import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class CommandHandler implements CommandExecutor {
    private final Main plugin;
    public CommandHandler(Main plugin) { this.plugin = plugin; }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Returning true even for a console sender means Bukkit shows no usage message.
        if (!(sender instanceof Player p)) return true;
        // This permission alone decides between unlimited copies and one owned copy per artifact.
        boolean admin = p.hasPermission("lightningmayhem.admin");

        // Give Mace (Unlimited for Admin)
        if (admin || !plugin.hasArtifact("mace")) {
            // Admins get a fresh copy on every run and never mark ownership. Others get each
            // artifact only while its config entry is empty, and its artifact_uuid is then stored.
            ItemStack mace = new ItemStack(Material.MACE);
            ItemMeta meta = mace.getItemMeta();
            meta.setDisplayName("§6§lMayhem Mace");
            // This is the tag the listener reads to choose an ability and to detect loss.
            meta.getPersistentDataContainer().set(new NamespacedKey(plugin, "artifact_type"), PersistentDataType.STRING, "mace");
            // Each copy gets a fresh random id, including admin copies.
            meta.getPersistentDataContainer().set(new NamespacedKey(plugin, "artifact_uuid"), PersistentDataType.STRING, UUID.randomUUID().toString());
            mace.setItemMeta(meta);
            p.getInventory().addItem(mace);
            // The id stored in config is read back from the same meta just written, so it equals
            // the id on the given item.
            if (!admin) plugin.setArtifact("mace", meta.getPersistentDataContainer().get(new NamespacedKey(plugin, "artifact_uuid"), PersistentDataType.STRING));
        }

        // Give Trident (Unlimited for Admin)
        if (admin || !plugin.hasArtifact("trident")) {
            // Built the same way as the mace, with its own type tag and id.
            ItemStack tri = new ItemStack(Material.TRIDENT);
            ItemMeta meta = tri.getItemMeta();
            meta.setDisplayName("§b§lSticker Bomb Trident");
            meta.getPersistentDataContainer().set(new NamespacedKey(plugin, "artifact_type"), PersistentDataType.STRING, "trident");
            meta.getPersistentDataContainer().set(new NamespacedKey(plugin, "artifact_uuid"), PersistentDataType.STRING, UUID.randomUUID().toString());
            tri.setItemMeta(meta);
            p.getInventory().addItem(tri);
            if (!admin) plugin.setArtifact("trident", meta.getPersistentDataContainer().get(new NamespacedKey(plugin, "artifact_uuid"), PersistentDataType.STRING));
        }

        // Give Shield (Unlimited for Admin)
        if (admin || !plugin.hasArtifact("shield")) {
            // Built the same way as the mace, with its own type tag and id.
            ItemStack shield = new ItemStack(Material.SHIELD);
            ItemMeta meta = shield.getItemMeta();
            meta.setDisplayName("§f§lKinetic Retractor");
            meta.getPersistentDataContainer().set(new NamespacedKey(plugin, "artifact_type"), PersistentDataType.STRING, "shield");
            meta.getPersistentDataContainer().set(new NamespacedKey(plugin, "artifact_uuid"), PersistentDataType.STRING, UUID.randomUUID().toString());
            shield.setItemMeta(meta);
            p.getInventory().addItem(shield);
            if (!admin) plugin.setArtifact("shield", meta.getPersistentDataContainer().get(new NamespacedKey(plugin, "artifact_uuid"), PersistentDataType.STRING));
        }
        // Always true, so the command's usage text is never shown.
        return true;
    }
}
