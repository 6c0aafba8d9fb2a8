/*
 * Holds the player-facing text from messages.yml in static fields. Callers fill placeholders with
 * String.replace; for example, the survival command turns "%gamemode%" in CHANGED_GM into the
 * SURVIVAL text.
 */
package me.brivira.gamemodechange.config.cache;

import me.brivira.gamemodechange.config.Files;

public class Messages {

    /**
     * Contains a %perm% placeholder that callers replace with the missing node name.
     */
    public static String NO_PERMISSION;
    public static String CHANGED_GM;
    /**
     * Callers replace both %target% and %gamemode% in this text.
     */
    public static String CHANGED_OTHER;
    /**
     * These are the display names for the modes, substituted into %gamemode%.
     */
    public static String CREATIVE;
    public static String SURVIVAL;
    public static String ADVENTURE;
    public static String SPECTATOR;
    public static String INVALID_PLAYER;
    public static String INVALID_USAGE;
    public static String INVALID_GAMEMODE;
    public static String CAN_CHANGE_OTHERS;
    public static String ANTI_CREATIVE_ERROR;
    public static String NOTIFY;
    public static String ANTI_CREATIVE_NOTIFY;

    /**
     * getString returns null for a missing key. A null field would then throw when a caller calls
     * replace on it.
     */
    public static void loadConfig() {
        NO_PERMISSION = Files.getMessagesConfig().getString("noPerm");
        CHANGED_GM = Files.getMessagesConfig().getString("changedGM");
        CHANGED_OTHER = Files.getMessagesConfig().getString("changedOther");
        CREATIVE = Files.getMessagesConfig().getString("creative");
        SURVIVAL = Files.getMessagesConfig().getString("survival");
        ADVENTURE = Files.getMessagesConfig().getString("adventure");
        SPECTATOR = Files.getMessagesConfig().getString("spectator");
        INVALID_PLAYER = Files.getMessagesConfig().getString("invalidPlayer");
        INVALID_USAGE = Files.getMessagesConfig().getString("invalidUsage");
        INVALID_GAMEMODE = Files.getMessagesConfig().getString("invalidGM");
        CAN_CHANGE_OTHERS = Files.getMessagesConfig().getString("othersMSG");
        ANTI_CREATIVE_ERROR = Files.getMessagesConfig().getString("antiCreativeError");
        // Dotted keys read nested sections, so "notify.main" is the main key under a notify
        // section.
        NOTIFY = Files.getMessagesConfig().getString("notify.main");
        ANTI_CREATIVE_NOTIFY = Files.getMessagesConfig().getString("notify.antiCreative");
    }
}
