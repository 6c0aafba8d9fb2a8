/*
 * Serves the plugin's info and reload command. Console senders get the version in the console. One
 * player matched by a fixed UUID gets a listing of the current Config flags when no argument is
 * given. Everyone else sees the version and usage, and "reload" re-reads the configuration files
 * through Files once the reload permission is checked.
 */
package me.brivira.gamemodechange.commands;

import me.brivira.gamemodechange.GamemodeChange;
import me.brivira.gamemodechange.config.Files;
import me.brivira.gamemodechange.config.cache.Config;
import me.brivira.gamemodechange.config.cache.Messages;
import me.brivira.gamemodechange.utils.RyUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class GamemodeChangeCMD extends Command {

    public GamemodeChangeCMD() {
        super("gamemodechange", "gmchange");
    }

    @Override
    public boolean execute(@NotNull CommandSender sender, @NotNull String commandLabel, @NotNull String[] args) {
        if (!(sender instanceof Player)) {
            RyUtil.sendConsoleMSG(true, "&eRunning &bGamemode Change " + RyUtil.getDescription().getVersion());
            return true;
        }
        Player player = (Player) sender;
        // Debug overview shown only to one specific player
        if (player.getUniqueId().toString().equals("11111111-2222-3333-4444-555555555555") && args.length == 0) {
            // This branch is taken only with no arguments, so that player can still use reload
            // like anyone else.
            RyUtil.sendPlayerMSG(player, "&b&lGamemode Change");
            RyUtil.sendPlayerMSG(player, "&e");
            RyUtil.sendPlayerMSG(player, "&eVersion: &b" + RyUtil.getDescription().getVersion());
            RyUtil.sendPlayerMSG(player, "&eServer Version: &b" + Bukkit.getServer().getVersion());
            RyUtil.sendPlayerMSG(player, "&eHas Other Player: &b" + Config.HAS_OTHER_PLAYER_ENABLED);
            RyUtil.sendPlayerMSG(player, "&eDeath Change: &b" + Config.DEATH_CHANGE_ENABLED);
            RyUtil.sendPlayerMSG(player, "&eAnti-Creative: &b" + Config.ANTI_CREATIVE_ENABLED);
            RyUtil.sendPlayerMSG(player, "&eAnti-Creative Block OP: &b" + Config.ANTI_CREATIVE_BLOCK_OP);
            RyUtil.sendPlayerMSG(player, "&eNotify: &b" + Config.NOTIFY_ENABLED);
            RyUtil.sendPlayerMSG(player, "&eOn-join: &b" + Config.JOIN_CHANGE_ENABLED);
            RyUtil.sendPlayerMSG(player, "&eGUI: &cComing Soon");
            return true;
        }

        // The usage hint is shown only to players who hold the reload permission.
        if (args.length == 0) {
            RyUtil.sendPlayerMSG(player, "&eRunning &bGamemode Change " + RyUtil.getDescription().getVersion());
            if (player.hasPermission("gmchange.reload"))
                RyUtil.sendPlayerMSG(player, Messages.INVALID_USAGE.replace("%usage%", "/gamemodechange reload"));
        } else if (args[0].equalsIgnoreCase("reload")) {
            // The permission node is written out literally here rather than taken from Perms.
            if (!player.hasPermission("gmchange.reload")) {
                RyUtil.sendPlayerMSG(player, Messages.NO_PERMISSION.replace("%perm%", "gmchange.reload"));
                return true;
            }
            // Goes through the static instance, which onEnable sets before any command is
            // registered.
            Files.reloadFiles(GamemodeChange.getInstance());
            RyUtil.sendPlayerMSG(player, RyUtil.consolePrefix + " The configuration files have been reloaded.");
        }

        // Any first argument other than "reload", in any case, reaches here with no reply.
        return true;
    }

    @Override
    public int compareTo(@NotNull Command o) {
        return 0;
    }
}
