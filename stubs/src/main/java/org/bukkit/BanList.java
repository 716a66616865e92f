// Stand-in for the Bukkit API (not served here): a ban list kept in memory, target to reason.
package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BanList {
	public enum Type {
		NAME, IP
	}

	final Map<String, String> reasons = new HashMap<String, String>();

	public boolean isBanned(String target) {
		return reasons.containsKey(target);
	}

	public void addBan(String target, String reason, Date expires, String source) {
		reasons.put(target, reason);
	}

	public void pardon(String target) {
		reasons.remove(target);
	}
}
