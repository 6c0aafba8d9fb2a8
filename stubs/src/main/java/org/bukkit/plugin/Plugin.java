// Stand-in for the Bukkit server and its API: the type a listener is registered for, and that
// bStats' Metrics holds.
package org.bukkit.plugin;

public interface Plugin {
}
