package me.brivira.gamemodechange.utils;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The bStats client, created by onEnable with the plugin's bStats id.
 */
public class Metrics extends org.bstats.bukkit.Metrics {

    public Metrics(JavaPlugin plugin, int serviceId) {
        super(plugin, serviceId);
    }
}
