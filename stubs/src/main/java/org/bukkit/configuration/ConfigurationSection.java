// Stand-in for the server API.
package org.bukkit.configuration;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ConfigurationSection {

   private final Map<String, ?> values;

   public ConfigurationSection(Map<String, ?> values) {
      this.values = values;
   }

   private Object get(String path) {
      Object value = values;
      for (String key : path.split("\\.")) {
         value = value instanceof Map<?, ?> map ? map.get(key) : null;
      }
      return value;
   }

   @SuppressWarnings("unchecked")
   public ConfigurationSection getConfigurationSection(String path) {
      return get(path) instanceof Map<?, ?> map ? new ConfigurationSection((Map<String, ?>) map) : null;
   }

   /**
    * The deep flag is ignored and only top-level keys come back, where Bukkit with true also lists
    * nested paths.
    */
   public Set<String> getKeys(boolean deep) {
      return values.keySet();
   }

   public String getString(String path) {
      return Objects.toString(get(path), null);
   }

   public boolean getBoolean(String path) {
      return Boolean.TRUE.equals(get(path));
   }

   public double getDouble(String path) {
      return get(path) instanceof Number number ? number.doubleValue() : 0;
   }
}
