/*
 * Handles the adventure shortcut command and its aliases. A player with either the general
 * gamemode permission or the adventure permission switches themself. With one name argument and
 * the others permission, that online player is switched instead. Console senders get a notice in
 * the server console rather than a reply.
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

public class AdventureCMD extends Command {

    public AdventureCMD() {
        super("adventure", "a", "gma");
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
        // Either permission is enough here, and the denial message names both.
        if (!player.hasPermission(Perms.GAMEMODE) && !player.hasPermission(Perms.ADVENTURE)) {
            RyUtil.sendPlayerMSG(player, Messages.NO_PERMISSION.replace("%perm%", Perms.GAMEMODE + " & " + Perms.ADVENTURE));
            return true;
        }

        // The confirmation is sent before the mode changes. The hint about changing others depends
        // only on the config flag, not on the others permission.
        if (args.length == 0) {
            RyUtil.sendPlayerMSG(player, Messages.CHANGED_GM.replace("%gamemode%", Messages.ADVENTURE));
            player.setGameMode(GameMode.ADVENTURE);
            if (Config.HAS_OTHER_PLAYER_ENABLED) RyUtil.sendPlayerMSG(player, Messages.CAN_CHANGE_OTHERS);
            return true;
        }

        if (args.length == 1) {
            if(!player.hasPermission(Perms.OTHERS)) {
                RyUtil.sendPlayerMSG(player, Messages.NO_PERMISSION.replace("%perm%", Perms.OTHERS));
                return true;
            }
            // Bukkit.getPlayer looks up an online player by name and gives null when none is
            // found. Only the sender is told of the change, not the target.
            if (Bukkit.getPlayer(args[0]) == null) {
                RyUtil.sendPlayerMSG(player, Messages.INVALID_PLAYER);
                return true;
            }
            Player target = Bukkit.getPlayer(args[0]);
            target.setGameMode(GameMode.ADVENTURE);
            RyUtil.sendPlayerMSG(player, Messages.CHANGED_OTHER.replace("%target%", target.getName()).replace("%gamemode%", Messages.ADVENTURE));
            return true;
        }

        // Two or more arguments end here and do nothing.
        return true;
    }
}
