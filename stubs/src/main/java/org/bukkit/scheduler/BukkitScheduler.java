// Stand-in for the Bukkit server API, which no reachable registry serves: it runs async tasks on threads
// of their own and can wait for those still running.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<Thread> running = new ArrayList<>();

    /**
     * Returns nothing, where Bukkit returns a BukkitTask.
     */
    public synchronized void runTaskAsynchronously(Plugin plugin, Runnable task) {
        Thread thread = new Thread(task, plugin.getName() + " async task");
        running.add(thread);
        thread.start();
    }

    /** Returns once every task started so far, and every task they started, has ended. */
    public void awaitTasks() throws InterruptedException {
        while (true) {
            Thread next;
            synchronized (this) {
                if (running.isEmpty()) {
                    return;
                }
                next = running.remove(0);
            }
            next.join();
        }
    }
}
