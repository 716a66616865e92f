// Stand-in for the Bukkit API (not served here): delayed tasks, run by the server's console loop.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<Long> times = new ArrayList<Long>();
	private final List<Integer> ids = new ArrayList<Integer>();
	private int lastId;

	/** Runs the task once, after the given ticks of 50 ms, and returns its id. */
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		tasks.add(task);
		times.add(System.currentTimeMillis() + ticks * 50);
		ids.add(++lastId);
		return lastId;
	}

	/** Drops the task with that id if it has not run yet. */
	public void cancelTask(int id) {
		int i = ids.indexOf(id);
		if (i >= 0) {
			tasks.remove(i);
			times.remove(i);
			ids.remove(i);
		}
	}

	/** Runs the tasks that are due and returns the milliseconds until the next one, 0 when none waits. */
	public long runDue() {
		long next = 0;
		for (int i = 0; i < tasks.size(); i++) {
			long wait = times.get(i) - System.currentTimeMillis();
			if (wait <= 0) {
				times.remove(i);
				ids.remove(i);
				tasks.remove(i--).run();
			} else if (next == 0 || wait < next) {
				next = wait;
			}
		}
		return next;
	}
}
