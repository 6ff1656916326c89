/*
 * Enables the healing plug-in once with its default config in a temporary folder, then fires click
 * events at stub players and checks health, held stack and printed messages. The plug-in manager
 * with its listeners, the task clock and the captured output are static and carry over between
 * tests, which keep their output apart by player name.
 */
package me.jordan.simplehealing;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

   @TempDir
   static File folder;
   static ByteArrayOutputStream out = new ByteArrayOutputStream();

   @BeforeAll
   static void enableWithTheDefaultConfig() {
      // Stub players print sent messages as "[name] text" to standard output, which this buffer
      // collects for the checks.
      System.setOut(new PrintStream(out, true));
      Main main = new Main();
      main.setDataFolder(folder);
      main.onEnable();
   }

   static Player player(String name, Material item, double health) {
      Player p = new Player(name);
      p.setItemInHand(new ItemStack(item, 2));
      p.setHealth(health);
      return p;
   }

   static void click(Player p) {
      Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
   }

   @Test
   void enablingWritesTheDefaultConfig() {
      assertTrue(new File(folder, "config.yml").isFile());
   }

   @Test
   void rightClickHealsUpToFullAndUsesOneItem() {
      Player p = player("healed", Material.GOLDEN_APPLE, 9);
      Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.LEFT_CLICK_AIR));
      assertEquals(9, p.getHealth());
      click(p);
      assertEquals(17, p.getHealth());
      assertEquals(1, p.getItemInHand().getAmount());
      BukkitRunnable.advance(30);
      // Thirty ticks later a second heal from 17 stops at the maximum of 20, and using the second
      // of two items leaves AIR in hand.
      Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK));
      assertEquals(20, p.getHealth());
      assertEquals(Material.AIR, p.getItemInHand().getType());
   }

   @Test
   void refusalsSendTheirMessages() {
      Player p = player("hasty", Material.APPLE, 16);
      click(p);
      BukkitRunnable.advance(29);
      click(p);
      assertTrue(out.toString().contains("[hasty] \u00a7cPlease wait"));
      BukkitRunnable.advance(1);
      // At 30 ticks the wait is over, yet the first apple already filled health, so this refusal
      // keeps the stack at one.
      click(p);
      assertTrue(out.toString().contains("[hasty] \u00a7aYou are already"));
      assertEquals(1, p.getItemInHand().getAmount());
   }

   @Test
   void refusalsSendNothingWhenMessagesAreOff(@TempDir File other) throws Exception {
      // The whole config is one YAML flow mapping written before onEnable, with messages off and
      // bread as the one healing item listed.
      Files.writeString(new File(other, "config.yml").toPath(),
            "{displayMessages: false, delay: 1500, healingitems: {bread: {item: bread, heal: 1}}}");
      Main main = new Main();
      main.setDataFolder(other);
      main.onEnable();
      Player p = player("quiet", Material.BREAD, 20);
      click(p);
      p.setHealth(18);
      // The click at full health used nothing; at 18 the bread heals and uses one, and this
      // immediate repeat falls inside the delay.
      click(p);
      click(p);
      assertEquals(1, p.getItemInHand().getAmount());
      assertFalse(out.toString().contains("[quiet]"));
   }
}
