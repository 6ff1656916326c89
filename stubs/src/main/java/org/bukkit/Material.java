// Stand-in for the server API.
package org.bukkit;

public enum Material {
   /**
    * Only four of Bukkit's many materials exist here.
    */
   AIR, APPLE, BREAD, GOLDEN_APPLE;

   public static Material getMaterial(String name) {
      for (Material material : values()) {
         if (material.name().equals(name)) {
            return material;
         }
      }
      return null;
   }
}
