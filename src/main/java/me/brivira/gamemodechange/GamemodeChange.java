/*
 * Bootstraps the plugin. onEnable stores the running instance in a static field, registers
 * commands through CommandManager, registers the three listeners, then loads the configuration
 * files through Files, logging each stage to the console. Other classes reach the plugin through
 * getInstance, which returns null until onEnable has run.
 */
package me.brivira.gamemodechange;

import me.brivira.gamemodechange.config.Files;
import me.brivira.gamemodechange.listeners.ChangeGamemodeListener;
import me.brivira.gamemodechange.listeners.DeathListener;
import me.brivira.gamemodechange.listeners.JoinListener;
import me.brivira.gamemodechange.utils.CommandManager;
import me.brivira.gamemodechange.utils.Metrics;
import me.brivira.gamemodechange.utils.RyUtil;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class GamemodeChange extends JavaPlugin {
    private static GamemodeChange instance;

    @Override
    public void onEnable() {
        int pluginID = 17187;
        Metrics metrics = new Metrics(this, pluginID);
        // Assigned before any command, listener or file loading, so anything those steps call can
        // already use getInstance.
        instance = this;

        RyUtil.sendConsoleMSG(true, "&eLoading Gamemode Change...");

        RyUtil.sendConsoleMSG(true, "&eLoading commands...");
        CommandManager.registerAll();

        RyUtil.sendConsoleMSG(true, "&eLoading events...");
        loadListeners();

        RyUtil.sendConsoleMSG(true, "&eLoading config.yml...");
        RyUtil.sendConsoleMSG(true, "&eLoading perms.yml...");
        // The files are loaded last, after commands and listeners are already registered.
        Files.loadFiles(this);

        RyUtil.sendConsoleMSG(true, "&eLoaded Gamemode Change");
        RyUtil.sendConsoleMSG(true, "&eFor support please join my discord @ https://discord.gg/example");
    }

    @Override
    public void onDisable() {

    }

    /**
     * Registers one new instance of each listener, with this plugin as its owner.
     */
    private void loadListeners() {
        Bukkit.getPluginManager().registerEvents(new ChangeGamemodeListener(), this);
        Bukkit.getPluginManager().registerEvents(new DeathListener(), this);
        Bukkit.getPluginManager().registerEvents(new JoinListener(), this);
    }

    public static GamemodeChange getInstance() {
        return instance;
    }
}
