/*
 * Helpers used by the commands and listeners: messages to the console and to players, the display
 * name of a mode, and the plugin's description from its main instance.
 */
package me.brivira.gamemodechange.utils;

import me.brivira.gamemodechange.GamemodeChange;
import me.brivira.gamemodechange.config.cache.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Sending helpers; both turn &-colour codes into colours.
 */
public class RyUtil {

    /**
     * The string holds colour codes; once coloured and stripped, it reads "[Gamemode Change]" on
     * the console.
     */
    public static final String consolePrefix = "&8[&bGamemode Change&8]";

    /**
     * Sends to the console sender, with consolePrefix in front when prefix is true.
     */
    public static void sendConsoleMSG(boolean prefix, String message) {
        // The prefix and the message are joined with a space before colouring, so codes in either
        // one are translated.
        Bukkit.getConsoleSender().sendMessage(color(prefix ? consolePrefix + " " + message : message));
    }

    public static void sendPlayerMSG(Player player, String message) {
        player.sendMessage(color(message));
    }

    /**
     * The mode's name from messages.yml.
     */
    public static String gamemodeToString(GameMode gamemode) {
        return switch (gamemode) {
            case CREATIVE -> Messages.CREATIVE;
            case SURVIVAL -> Messages.SURVIVAL;
            case ADVENTURE -> Messages.ADVENTURE;
            case SPECTATOR -> Messages.SPECTATOR;
        };
    }

    public static PluginDescriptionFile getDescription() {
        return GamemodeChange.getInstance().getDescription();
    }

    private static String color(String message) {
        // For example, "&bHi" becomes "§bHi"; an & that is not followed by a code is left as it
        // is.
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
