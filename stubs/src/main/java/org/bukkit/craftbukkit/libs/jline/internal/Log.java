// Stand-in for the jline copy that the server ships under its own package: hands on to jline 2.
package org.bukkit.craftbukkit.libs.jline.internal;

public final class Log {
	public static void info(Object... messages) {
		jline.internal.Log.info(messages);
	}
}
