// Stand-in for the server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

public abstract class BukkitRunnable implements Runnable {

   private static final List<BukkitRunnable> queued = new ArrayList<>();
   private static long clock;
   private long due;

   /**
    * Returns no task; Bukkit throws if already scheduled.
    */
   public void runTaskLater(Object plugin, long delay) {
      due = clock + delay;
      queued.add(this);
   }

   public static void advance(long ticks) {
      clock += ticks;
      for (BukkitRunnable task : new ArrayList<>(queued)) {
         if (task.due <= clock && queued.remove(task)) {
            task.run();
         }
      }
   }
}
