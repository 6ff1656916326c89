package me.jordan.simplehealing.Util;

public class Utils {

   // Turns '&' colour and format codes into the section-sign codes of chat.
   public static String color(String text) {
      return text.replaceAll("&([0-9a-fk-or])", "\u00a7$1");
   }
}
