/*
 * Handles /gamemode and /gm, taking the mode as the first argument and an optional player name as
 * the second. execute resolves the mode from its number, full name or short letter, then checks
 * the matching permission. It then hands off to changePlayer for the sender or to changeTarget for
 * another online player. Both helpers reply and return true.
 */
package me.brivira.gamemodechange.commands;

import me.brivira.gamemodechange.config.cache.Messages;
import me.brivira.gamemodechange.config.cache.Perms;
import me.brivira.gamemodechange.utils.RyUtil;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class GamemodeCMD extends Command {

    public GamemodeCMD() {
        super("gamemode", "gm");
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
        // Unlike the shortcut commands, the general permission is required here, and each mode
        // below also needs its own permission.
        if (!player.hasPermission(Perms.GAMEMODE)) {
            RyUtil.sendPlayerMSG(player, Messages.NO_PERMISSION.replace("%perm%", Perms.GAMEMODE));
            return true;
        }

        // Without a mode, only the usage line is sent.
        if (args.length == 0) {
            RyUtil.sendPlayerMSG(player, Messages.INVALID_USAGE.replace("%usage%", "/gamemode <GameMode> (Player)"));
            return true;
        }

        // Matching ignores case, so for example "S", "Survival" and "0" all select survival.
        if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("s")) {
            if (!player.hasPermission(Perms.SURVIVAL)) {
                RyUtil.sendPlayerMSG(player, Messages.NO_PERMISSION.replace("%perm%", Perms.SURVIVAL));
                return true;
            }
            // Only exactly two arguments target someone else. One argument, or three or more,
            // change the sender, so "/gm s Alex extra" switches the sender to survival.
            if (args.length == 2) return changeTarget(args[1], player, GameMode.SURVIVAL);
            return changePlayer(player, GameMode.SURVIVAL);
        } else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("c")) {
            if (!player.hasPermission(Perms.CREATIVE)) {
                RyUtil.sendPlayerMSG(player, Messages.NO_PERMISSION.replace("%perm%", Perms.CREATIVE));
                return true;
            }
            if (args.length == 2) return changeTarget(args[1], player, GameMode.CREATIVE);
            return changePlayer(player, GameMode.CREATIVE);
        } else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("a")) {
            if (!player.hasPermission(Perms.ADVENTURE)) {
                RyUtil.sendPlayerMSG(player, Messages.NO_PERMISSION.replace("%perm%", Perms.ADVENTURE));
                return true;
            }
            if (args.length == 2) return changeTarget(args[1], player, GameMode.ADVENTURE);
            return changePlayer(player, GameMode.ADVENTURE);
        } else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("sp")) {
            if (!player.hasPermission(Perms.SPECTATOR)) {
                RyUtil.sendPlayerMSG(player, Messages.NO_PERMISSION.replace("%perm%", Perms.SPECTATOR));
                return true;
            }
            if (args.length == 2) return changeTarget(args[1], player, GameMode.SPECTATOR);
            return changePlayer(player, GameMode.SPECTATOR);
        } else {
            // An unrecognised first argument, such as "4" or "hardcore", gets the invalid-gamemode
            // message.
            RyUtil.sendPlayerMSG(player, Messages.INVALID_GAMEMODE);
        }

        return true;
    }

    /**
     * Unlike the shortcut commands, the mode is set before the confirmation, whose mode name comes
     * from RyUtil.gamemodeToString.
     */
    private boolean changePlayer(Player player, GameMode gamemode) {
        player.setGameMode(gamemode);
        RyUtil.sendPlayerMSG(player, Messages.CHANGED_GM.replace("%gamemode%", RyUtil.gamemodeToString(gamemode)));
        return true;
    }

    /**
     * The others permission is checked only after execute has passed the mode permission. The name
     * is then looked up as an online player, and the confirmation goes to the sender only.
     */
    private boolean changeTarget(String target, Player player, GameMode gamemode) {
        if (!player.hasPermission(Perms.OTHERS)) {
            RyUtil.sendPlayerMSG(player, Messages.NO_PERMISSION.replace("%perm%", Perms.OTHERS));
            return true;
        }
        if (Bukkit.getPlayer(target) == null) {
            RyUtil.sendPlayerMSG(player, Messages.INVALID_PLAYER);
            return true;
        }
        Player targetPlayer = Bukkit.getPlayer(target);
        targetPlayer.setGameMode(gamemode);
        RyUtil.sendPlayerMSG(player, Messages.CHANGED_OTHER.replace("%target%", targetPlayer.getName()).replace("%gamemode%", RyUtil.gamemodeToString(gamemode)));
        return true;
    }
}
