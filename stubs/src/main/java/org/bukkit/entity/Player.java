// Stand-in for the server API.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Player {

   private final String name;
   private double health = 20;
   private ItemStack hand = new ItemStack(Material.AIR, 0);

   public Player(String name) {
      this.name = name;
   }

   public String getName() {
      return name;
   }

   public double getHealth() {
      return health;
   }

   public double getMaxHealth() {
      return 20;
   }

   /**
    * No range check here; Bukkit throws when health is outside zero to max.
    */
   public void setHealth(double health) {
      this.health = health;
   }

   public Player getInventory() {
      return this;
   }

   public ItemStack getItemInHand() {
      return hand;
   }

   public void setItemInHand(ItemStack item) {
      hand = item == null ? new ItemStack(Material.AIR, 0) : item;
   }

   public void sendMessage(String message) {
      System.out.println("[" + name + "] " + message);
   }
}
