/*
 * Checks each mode change before it takes effect. A change to creative that the anti-creative rule
 * blocks is cancelled, and both the player and the holders of the anti-creative notify node are
 * told. Any other change, when notify is on and the new mode is flagged, is reported to the
 * holders of the notify node.
 */
package me.brivira.gamemodechange.listeners;

import me.brivira.gamemodechange.config.cache.Config;
import me.brivira.gamemodechange.config.cache.Messages;
import me.brivira.gamemodechange.config.cache.Perms;
import me.brivira.gamemodechange.utils.RyUtil;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerGameModeChangeEvent;

/**
 * Sees every mode change: anti-creative cancels a blocked change to creative, and notify tells the
 * staff of the others.
 */
public class ChangeGamemodeListener implements Listener {

    @EventHandler
    public void onChange(PlayerGameModeChangeEvent event) {
        Player player = event.getPlayer();
        // This is the requested mode; the player still has the old one, so cancelling keeps the
        // old mode.
        GameMode gamemode = event.getNewGameMode();

        // The bypass node lets a player through, but not an op when blockOp is set.
        if (Config.ANTI_CREATIVE_ENABLED && gamemode == GameMode.CREATIVE
                && (!player.hasPermission(Perms.ANTI_CREATIVE_BYPASS) || (Config.ANTI_CREATIVE_BLOCK_OP && player.isOp()))) {
            event.setCancelled(true);
            RyUtil.sendPlayerMSG(player, Messages.ANTI_CREATIVE_ERROR);
            tellStaff(Perms.ANTI_CREATIVE_NOTIFY, Messages.ANTI_CREATIVE_NOTIFY.replace("%target%", player.getName()));
            // Returning here keeps a refused change from also sending the ordinary notice.
            return;
        }

        if (Config.NOTIFY_ENABLED && notifies(gamemode) && !player.hasPermission(Perms.NOTIFY_BYPASS)) {
            tellStaff(Perms.NOTIFY, Messages.NOTIFY.replace("%target%", player.getName()).replace("%gamemode%", RyUtil.gamemodeToString(gamemode)));
        }
    }

    private boolean notifies(GameMode gamemode) {
        // Each of the four modes has its own flag, and an unflagged mode sends no notice.
        return switch (gamemode) {
            case CREATIVE -> Config.NOTIFY_CREATIVE;
            case SURVIVAL -> Config.NOTIFY_SURVIVAL;
            case ADVENTURE -> Config.NOTIFY_ADVENTURE;
            case SPECTATOR -> Config.NOTIFY_SPECTATOR;
        };
    }

    private void tellStaff(String permission, String message) {
        for (Player staff : Bukkit.getOnlinePlayers()) {
            if (staff.hasPermission(permission)) RyUtil.sendPlayerMSG(staff, message);
        }
    }
}
