// Stand-in server API, written from the plug-in's calls.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final World world = new World();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    final List<Recipe> recipes = new ArrayList<>();
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private long tick;

    /**
     * Every new Server replaces the one Bukkit.getServer() returns; Bukkit's own setServer refuses
     * a second server.
     */
    public Server(File folder) { this.folder = folder; Bukkit.server = this; }
    public PluginManager getPluginManager() { return pluginManager; }
    public Command getPluginCommand(String name) { return commands.get(name); }
    public List<BukkitRunnable> getTasks() { return tasks; }
    public long getTick() { return tick; }
    public List<String> getLog() { return log; }
    public void print(String line) { System.out.println(line); log.add(line); }

    public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        String name = (String) yml.get("name");
        ((Map<?, ?>) yml.get("commands")).keySet().forEach(c -> commands.put((String) c, new Command()));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(folder, "plugins/" + name));
        plugin.onEnable();
        print("enabled " + name + " " + yml.get("version"));
        return plugin;
    }

    public Player join(String name, boolean op) {
        Player p = new Player(name, op);
        p.teleport(new Location(world, 0, 0, 0, 0, 0));
        world.getEntities().add(p);
        return p;
    }

    public LivingEntity spawnMob(double x, double y, double z) { return world.spawn(new Location(world, x, y, z, 0, 0), LivingEntity.class, e -> {}); }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command c = commands.get(words[0]);
        if (c == null) print("Unknown command " + words[0]);
        else c.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void click(Player p, Action action) {
        PlayerInventory inv = p.getInventory();
        pluginManager.callEvent(new PlayerInteractEvent(p, action, inv.getItem(inv.getHeldItemSlot()), EquipmentSlot.HAND));
        if (action == Action.RIGHT_CLICK_AIR) pluginManager.callEvent(new PlayerInteractEvent(p, action, inv.getItem(40), EquipmentSlot.OFF_HAND));
    }

    public Item drop(Player p) {
        PlayerInventory inv = p.getInventory();
        ItemStack stack = inv.getItem(inv.getHeldItemSlot());
        if (stack == null) return null;
        inv.setItem(inv.getHeldItemSlot(), null);
        Item item = world.dropItem(p.getLocation(), stack);
        pluginManager.callEvent(new PlayerDropItemEvent(item));
        return item;
    }

    /**
     * The item is removed whatever listeners do; in Bukkit an ItemDespawnEvent can be cancelled to
     * keep it.
     */
    public void despawn(Item item) { pluginManager.callEvent(new ItemDespawnEvent(item)); item.remove(); }
    public void damage(Item e, EntityDamageEvent.DamageCause cause) { pluginManager.callEvent(new EntityDamageEvent(e, cause)); }

    public ItemStack craft(Player p, Material[] grid) {
        for (Recipe r : recipes) if (r.matches(grid)) { p.getInventory().addItem(r.getResult()); return r.getResult(); }
        return null;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++, tick++) for (BukkitRunnable t : List.copyOf(tasks)) if (!t.tick(tick)) tasks.remove(t);
    }
}
