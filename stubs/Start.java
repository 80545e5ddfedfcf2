// The stand-in server's start: loads the plug-in through plugin.yml, enables it, reads one action a line.
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import me.Silent.lightningMayhem.Ability;
import me.Silent.lightningMayhem.Main;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;

public class Start {
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        Main main = (Main) server.load(Start.class.getClassLoader());
        CommandSender console = m -> server.print("[to console] " + m);
        Map<String, Player> players = new HashMap<>();
        Item dropped = null;
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] w = in.nextLine().trim().split("\\s+");
            Player p = players.get(w.length > 1 ? w[1] : "");
            try {
                switch (w[0]) {
                    case "join" -> players.put(w[1], server.join(w[1], w.length > 2 && w[2].equals("op")));
                    case "cmd" -> server.dispatch(w[1].equals("console") ? console : p, String.join(" ", Arrays.copyOfRange(w, 2, w.length)));
                    case "look" -> p.setRotation(Float.parseFloat(w[2]), Float.parseFloat(w[3]));
                    case "slot" -> p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
                    case "sneak" -> p.setSneaking(!p.isSneaking());
                    case "left" -> server.click(p, Action.LEFT_CLICK_AIR);
                    case "right" -> server.click(p, Action.RIGHT_CLICK_AIR);
                    case "swap" -> { var inv = p.getInventory(); var off = inv.getItem(40); inv.setItem(40, inv.getItem(inv.getHeldItemSlot())); inv.setItem(inv.getHeldItemSlot(), off); }
                    case "drop" -> dropped = server.drop(p);
                    case "despawn" -> server.despawn(dropped);
                    case "damage" -> server.damage(dropped, DamageCause.valueOf(w[1]));
                    case "mob" -> server.spawnMob(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                    case "craft" -> System.out.println("result: " + server.craft(p, Arrays.stream(w, 2, 11).map(Material::valueOf).toArray(Material[]::new)));
                    case "tick" -> server.tick(Integer.parseInt(w[1]));
                    case "quit" -> p.remove();
                    case "info" -> info(p);
                    case "lunge" -> new Ability(main).maceLunge(p);
                    default -> System.out.println("? unknown action");
                }
            } catch (RuntimeException e) { System.out.println("? " + e); }
        }
    }

    static void info(Player p) {
        System.out.println(p + " velocity " + p.getVelocity() + (p.isSneaking() ? " sneaking" : "") + " held slot " + p.getInventory().getHeldItemSlot()
            + " effects " + p.getActivePotionEffects() + " cooldowns " + p.getCooldowns());
        ItemStack[] items = p.getInventory().getContents();
        for (int i = 0; i < items.length; i++) if (items[i] != null) System.out.println("slot " + i + ": " + items[i]);
    }
}
