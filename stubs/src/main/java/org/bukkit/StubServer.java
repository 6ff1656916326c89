// Stand-in for the game server: starts the plug-in that plugin.yml names, then plays typed lines.
package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class StubServer {

   public static void main(String[] args) throws Exception {
      Map<String, String> yml = new Yaml().load(StubServer.class.getResourceAsStream("/plugin.yml"));
      JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
      plugin.setDataFolder(new File("plugins", yml.get("name")));
      // Only onEnable runs; a Bukkit server also calls onLoad before it and onDisable at shutdown,
      // which never happens here.
      plugin.onEnable();
      System.out.println(yml.get("name") + " enabled");
      Map<String, Player> players = new HashMap<>();
      Scanner in = new Scanner(System.in);
      while (in.hasNextLine()) {
         String[] w = in.nextLine().toUpperCase().split("\\s+");
         if (w[0].equals("WAIT")) {
            BukkitRunnable.advance(Long.parseLong(w[1]));
            continue;
         }
         Player p = players.computeIfAbsent(w[0].toLowerCase(), Player::new);
         switch (w[1]) {
            case "HAND" -> p.setItemInHand(new ItemStack(Material.valueOf(w[2]), Integer.parseInt(w[3])));
            case "HEALTH" -> p.setHealth(Double.parseDouble(w[2]));
            case "CLICK" -> Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.valueOf(w[2])));
         }
         System.out.println(p.getName() + ": health " + p.getHealth() + ", " + p.getItemInHand().getType()
               + " x" + p.getItemInHand().getAmount());
      }
   }
}
