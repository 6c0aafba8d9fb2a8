/*
 * Handles each join event. A holder of the join bypass node keeps their mode, which is survival
 * for a new player.
 */
package me.brivira.gamemodechange.listeners;

import me.brivira.gamemodechange.config.cache.Config;
import me.brivira.gamemodechange.config.cache.Perms;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Puts a joining player in joinChange.gamemode when joinChange is enabled.
 */
public class JoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (Config.JOIN_CHANGE_ENABLED && !player.hasPermission(Perms.JOIN_BYPASS)) {
            // With gamemode 1 in the config, the player joins in creative.
            player.setGameMode(GameMode.getByValue(Config.JOIN_CHANGE_GAMEMODE));
        }
    }
}
