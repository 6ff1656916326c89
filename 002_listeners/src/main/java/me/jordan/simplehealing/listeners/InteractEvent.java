/*
 * Heals a player who right-clicks while holding an item configured under "healingitems", consumes
 * one of that item, then blocks further healing for a configured delay. The constructor registers
 * the instance as an event listener. A shared list of player names tracks cooldowns: a name is
 * added after each heal and removed by a delayed task.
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
     * Holds names of players still on cooldown; any listed player is refused before healing.
     */
    List<String> cooldown = new ArrayList<>();

    public InteractEvent(Main plugin) {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onClick(PlayerInteractEvent e) {
        Player p = e.getPlayer();

        // Only direct child keys are scanned; each one is matched against the held item.
        for (String key : plugin.getConfig().getConfigurationSection("healingitems").getKeys(false)) {
            if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) &&
            (plugin.getConfig().getString("healingitems." + key + ".item") != null)) {
                String itemName = plugin.getConfig().getString("healingitems." + key + ".item");
                // Configured names are upper-cased to match Material constant names.
                if (p.getItemInHand().getType() == Material.getMaterial(itemName.toUpperCase())) {
                    if (cooldown.contains(p.getName())) {
                        p.sendMessage(Utils.color(plugin.getConfig().getString("delayMessage")));
                        return;
                    }

                    if (p.getHealth() == p.getMaxHealth()) {

                        p.sendMessage(Utils.color(plugin.getConfig().getString("fullHealthMessage")));
                        return;
                    }
                    // configured heal is in hearts; health is counted in half-hearts
                    double healthToAdd = plugin.getConfig().getDouble("healingitems." + key + ".heal") * 2;
                    // Example: heal 3 gives 6 half-hearts; at 16 of 20 health, min(20, 22) caps
                    // the result at 20.
                    double health = Math.max(0, Math.min(p.getMaxHealth(), healthToAdd + p.getHealth()));
                    p.setHealth(health);

                    ItemStack hand = p.getInventory().getItemInHand();
                    hand.setAmount(hand.getAmount() - 1);
                    // Once the stack reaches zero, the hand slot is cleared instead of keeping an
                    // empty stack.
                    p.getInventory().setItemInHand(hand.getAmount() > 0 ? hand : null);


                    cooldown.add(p.getName());

                    // delay is configured in milliseconds; convert to server ticks
                    new BukkitRunnable() {

                        @Override
                        public void run() {
                            // Runs once the delay expires, which ends this player's cooldown.
                            cooldown.remove(p.getName());
                        }
                    }.runTaskLater(plugin, (long) (20 * (plugin.getConfig().getDouble("delay") / 1000)));

                }
            }



        }

    }

}
