/*
 * Handles each death event. A holder of the death bypass node is left alone, and
 * GameMode.getByValue turns the configured number into a mode, so 3 gives spectator.
 */
package me.brivira.gamemodechange.listeners;

import me.brivira.gamemodechange.config.cache.Config;
import me.brivira.gamemodechange.config.cache.Perms;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Puts a player who died in deathChange.gamemode when deathChange is enabled.
 */
public class DeathListener implements Listener {

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        if (Config.DEATH_CHANGE_ENABLED && !player.hasPermission(Perms.DEATH_BYPASS)) {
            // The number follows the mode numbers: 0 survival, 1 creative, 2 adventure.
            player.setGameMode(GameMode.getByValue(Config.DEATH_CHANGE_GAMEMODE));
        }
    }
}
