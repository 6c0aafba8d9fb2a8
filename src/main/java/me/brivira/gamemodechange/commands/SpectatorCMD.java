/*
 * Handles the spectator shortcut command and its aliases. A player holding the general gamemode
 * permission or the spectator permission switches themself. With one name argument and the others
 * permission, that online player is switched instead. A console sender only gets a notice printed
 * to the server console.
 */
package me.brivira.gamemodechange.commands;

import me.brivira.gamemodechange.config.cache.Config;
import me.brivira.gamemodechange.config.cache.Messages;
import me.brivira.gamemodechange.config.cache.Perms;
import me.brivira.gamemodechange.utils.RyUtil;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class SpectatorCMD extends Command {

    public SpectatorCMD() {
        super("spectator", "sp", "gmsp");
    }

    @Override
    public int compareTo(@NotNull Command o) {
        return 0;
    }

    @Override
    public boolean execute(@NotNull CommandSender sender, @NotNull String commandLabel, @NotNull String[] args) {
        if (!(sender instanceof Player)) {
            RyUtil.sendConsoleMSG(true, "&c&l(!) &cThis command must be ran by a player.");
            return true;
        }

        Player player = (Player) sender;
        // Either permission is sufficient, and the denial message lists both.
        if (!player.hasPermission(Perms.GAMEMODE) && !player.hasPermission(Perms.SPECTATOR)) {
            RyUtil.sendPlayerMSG(player, Messages.NO_PERMISSION.replace("%perm%", Perms.GAMEMODE + " & " + Perms.SPECTATOR));
            return true;
        }

        // The message is sent before the mode is applied. The others hint follows the config flag
        // alone, not the sender's others permission.
        if (args.length == 0) {
            RyUtil.sendPlayerMSG(player, Messages.CHANGED_GM.replace("%gamemode%", Messages.SPECTATOR));
            player.setGameMode(GameMode.SPECTATOR);
            if (Config.HAS_OTHER_PLAYER_ENABLED) RyUtil.sendPlayerMSG(player, Messages.CAN_CHANGE_OTHERS);
            return true;
        }

        if (args.length == 1) {
            if(!player.hasPermission(Perms.OTHERS)) {
                RyUtil.sendPlayerMSG(player, Messages.NO_PERMISSION.replace("%perm%", Perms.OTHERS));
                return true;
            }
            // No online player by that name gives null. The target is then fetched with a second
            // lookup, and only the sender is told.
            if (Bukkit.getPlayer(args[0]) == null) {
                RyUtil.sendPlayerMSG(player, Messages.INVALID_PLAYER);
                return true;
            }
            Player target = Bukkit.getPlayer(args[0]);
            target.setGameMode(GameMode.SPECTATOR);
            RyUtil.sendPlayerMSG(player, Messages.CHANGED_OTHER.replace("%target%", target.getName()).replace("%gamemode%", Messages.SPECTATOR));
            return true;
        }

        // Two or more arguments fall through here silently.
        return true;
    }
}
