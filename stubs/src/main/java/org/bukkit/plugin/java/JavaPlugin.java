// Stand-in for the server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

   private File configFile;
   private ConfigurationSection config;

   public void onEnable() {
   }

   public void setDataFolder(File dataFolder) {
      configFile = new File(dataFolder, "config.yml");
   }

   public void saveDefaultConfig() {
      configFile.getParentFile().mkdirs();
      try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
         if (!configFile.exists()) {
            Files.copy(in, configFile.toPath());
         }
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   public ConfigurationSection getConfig() {
      try {
         if (config == null) {
            // A missing file throws here; Bukkit yields an empty config backed by the jar's
            // defaults.
            config = new ConfigurationSection(new Yaml().load(Files.readString(configFile.toPath())));
         }
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
      return config;
   }
}
