/*
 * Heals players who right-click while holding an item listed under healingitems in the config,
 * consuming one of that item, with a per-player cooldown. Creating the listener registers it with
 * Bukkit. A player who is on cooldown or already at full health is turned away, with a message if
 * displayMessages is set. After a heal, the player's name is added to the cooldown list, and a
 * delayed task removes it again.
 */
package me.jordan.simplehealing.listeners;

import java.util.ArrayList;
import java.util.List;

import me.jordan.simplehealing.Main;
import me.jordan.simplehealing.Util.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class InteractEvent implements Listener {

   private Main plugin;
   /**
    * Holds player names, not UUIDs; an entry stays from a heal until its scheduled removal.
    */
   List<String> cooldown = new ArrayList<>();

   public InteractEvent(Main plugin) {

      this.plugin = plugin;
      Bukkit.getPluginManager().registerEvents(this, plugin);
   }

   @EventHandler
   public void onClick(PlayerInteractEvent e) {
      Player p = e.getPlayer();
      for (String key : plugin.getConfig().getConfigurationSection("healingitems").getKeys(false)) {
         // This brace-less if governs the whole next statement, so only right-clicks reach the
         // item check.
         if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)

         if(plugin.getConfig().getString("healingitems." + key + ".item") != null) {

            String itemName = plugin.getConfig().getString("healingitems." + key + ".item");

            if(p.getItemInHand().getType() == Material.getMaterial(itemName.toUpperCase())) {


               //FOR COOLDOWN SYSTEM
               if(cooldown.contains(p.getName())) {

                  if(plugin.getConfig().getBoolean("displayMessages")) {
                     p.sendMessage(Utils.color(plugin.getConfig().getString("delayMessage")));
                  }
                  return;
               }

               //FOR HEALTH CAP SYSTEM
               if(p.getHealth() == p.getMaxHealth()) {

                  if(plugin.getConfig().getBoolean("displayMessages")) {
                     p.sendMessage(Utils.color(plugin.getConfig().getString("fullHealthMessage")));
                  }
                  return;
               }

               //FOR HEALTH ADDING SYSTEM
               double healthToAdd = plugin.getConfig().getDouble("healingitems." + key + ".heal") * 2;
               // The config heal value counts hearts and health counts half-hearts: heal 3 gives
               // 6, and at 16 of 20 the sum 22 is capped to 20.
               double health = Math.max(0, Math.min(p.getMaxHealth(), healthToAdd + p.getHealth()));
               p.setHealth(health);

               //FOR TAKING ITEM AWAY
               ItemStack hand = p.getInventory().getItemInHand();
               hand.setAmount(hand.getAmount() - 1);
               // The last item is cleared by setting null rather than keeping a zero-size stack.
               p.getInventory().setItemInHand(hand.getAmount() > 0 ? hand : null);

               cooldown.add(p.getName());

               // delay is in milliseconds and becomes ticks at 20 per second, truncated: 1520
               // gives 30.4, so 30 ticks.
               new BukkitRunnable() {
                  @Override
                  public void run() {
                     cooldown.remove(p.getName());
                  }
               }.runTaskLater(plugin, (long) (20L * (plugin.getConfig().getDouble("delay") / 1000)));
            }
         }
      }
   }
}
