/*
 * On enable, stores itself statically, writes the default config, then registers the interact
 * listener.
 */
package me.jordan.simplehealing;

import me.jordan.simplehealing.listeners.InteractEvent;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

   public static Main plugin;

   @Override
   public void onEnable() {
      plugin = this;
      saveDefaultConfig();
      new InteractEvent(this);
   }
}
