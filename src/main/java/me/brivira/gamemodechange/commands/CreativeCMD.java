/*
 * Handles the creative shortcut command and its aliases. Holding either the general gamemode
 * permission or the creative permission lets a player switch themself to creative. One name
 * argument, together with the others permission, switches that online player instead. A console
 * sender only causes a notice in the server console.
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

public class CreativeCMD extends Command {

    public CreativeCMD() {
        super("creative", "c", "gmc");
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
        // Passing requires just one of the two permissions, and the denial names both.
        if (!player.hasPermission(Perms.GAMEMODE) && !player.hasPermission(Perms.CREATIVE)) {
            RyUtil.sendPlayerMSG(player, Messages.NO_PERMISSION.replace("%perm%", Perms.GAMEMODE + " & " + Perms.CREATIVE));
            return true;
        }
            // The confirmation goes out before setGameMode runs. The hint about changing others is
            // shown whenever the config flag is on, even without the others permission.
            if (args.length == 0) {
                RyUtil.sendPlayerMSG(player, Messages.CHANGED_GM.replace("%gamemode%", Messages.CREATIVE));
                player.setGameMode(GameMode.CREATIVE);
                if (Config.HAS_OTHER_PLAYER_ENABLED) RyUtil.sendPlayerMSG(player, Messages.CAN_CHANGE_OTHERS);
                return true;
            } else if (args.length == 1) {
                if(!player.hasPermission(Perms.OTHERS)) {
                    RyUtil.sendPlayerMSG(player, Messages.NO_PERMISSION.replace("%perm%", Perms.OTHERS));
                    return true;
                }
                // A null lookup means no online player matches the name. After that, the same
                // lookup is repeated to get the target.
                if (Bukkit.getPlayer(args[0]) == null) {
                    RyUtil.sendPlayerMSG(player, Messages.INVALID_PLAYER);
                    return true;
                }
                Player target = Bukkit.getPlayer(args[0]);
                target.setGameMode(GameMode.CREATIVE);
                RyUtil.sendPlayerMSG(player, Messages.CHANGED_OTHER.replace("%target%", target.getName()).replace("%gamemode%", Messages.CREATIVE));
                return true;
            }

        // Two or more arguments reach here without any message.
        return true;
    }
}
