/*
 * Switches the sender, or one named online player, to survival mode when the survival command or
 * its aliases s and gms is run. Only players may use it. The sender needs either the general
 * gamemode node or the survival node, and changing someone else also needs the others node. All
 * reply text and node names come from the static Messages and Perms caches, which must be loaded
 * before the command runs.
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

public class SurvivalCMD extends Command {

    public SurvivalCMD() {
        super("survival", new String[]{"s", "gms"});
    }

    @Override
    public int compareTo(@NotNull Command o) {
        // Any two commands compare as equal, so this adds no ordering of its own.
        return 0;
    }

    @Override
    public boolean execute(@NotNull CommandSender sender, @NotNull String commandLabel, @NotNull String[] args) {
        if (!(sender instanceof Player)) {
            // The message goes to the console rather than back to the sender. Returning true stops
            // Bukkit from also printing the usage text.
            RyUtil.sendConsoleMSG(true, "&c&l(!) &cThis command must be ran by a player.");
            return true;
        }
        Player player = (Player) sender;

        // Either node on its own is enough. The denial message names both nodes joined by " & ".
        if(!player.hasPermission(Perms.GAMEMODE) && !player.hasPermission(Perms.SURVIVAL)) {
            RyUtil.sendPlayerMSG(player, Messages.NO_PERMISSION.replace("%perm%", Perms.GAMEMODE + " & " + Perms.SURVIVAL));
            return true;
        }

        if(args.length == 0) {
            // With no arguments the sender is the target. The confirmation is sent before the mode
            // actually changes.
            RyUtil.sendPlayerMSG(player, Messages.CHANGED_GM.replace("%gamemode%", Messages.SURVIVAL));
            player.setGameMode(GameMode.SURVIVAL);
            if(Config.HAS_OTHER_PLAYER_ENABLED) {
                RyUtil.sendPlayerMSG(player, Messages.CAN_CHANGE_OTHERS);
            }
            return true;
        }

        // Only exactly one argument is handled. Two or more arguments fall through with no message
        // at all.
        if(args.length == 1) {
            if(!player.hasPermission(Perms.OTHERS)) {
                RyUtil.sendPlayerMSG(player, Messages.NO_PERMISSION.replace("%perm%", Perms.OTHERS));
                return true;
            }
            // getPlayer returns null when no online player matches the name.
            if(Bukkit.getPlayer(args[0]) == null) {
                RyUtil.sendPlayerMSG(player, Messages.INVALID_PLAYER);
                return true;
            }
            Player target = Bukkit.getPlayer(args[0]);
            target.setGameMode(GameMode.SURVIVAL);
            RyUtil.sendPlayerMSG(player, Messages.CHANGED_OTHER.replace("%target%", target.getName()).replace("%gamemode%", Messages.SURVIVAL));
        }

        // Every path returns true, so Bukkit never shows its usage message for this command.
        return true;
    }
}
