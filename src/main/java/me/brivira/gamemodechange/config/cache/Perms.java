/*
 * Holds the permission node names from perms.yml in static fields, so admins can rename nodes
 * without code changes. loadConfig refreshes them all and must run after perms.yml is parsed.
 */
package me.brivira.gamemodechange.config.cache;

import me.brivira.gamemodechange.config.Files;

public class Perms {

    /**
     * The general node. The survival command accepts it in place of the per-mode node.
     */
    public static String GAMEMODE;
    public static String CREATIVE;
    public static String SURVIVAL;
    public static String ADVENTURE;
    public static String SPECTATOR;
    /**
     * Required in addition when a command targets another player.
     */
    public static String OTHERS;
    public static String ANTI_CREATIVE_BYPASS;
    public static String DEATH_BYPASS;
    public static String NOTIFY_BYPASS;
    public static String JOIN_BYPASS;
    public static String NOTIFY;
    public static String ANTI_CREATIVE_NOTIFY;

    /**
     * getString returns null for any key that is missing from perms.yml.
     */
    public static void loadConfig() {
        GAMEMODE = Files.getPermsConfig().getString("gamemode");
        CREATIVE = Files.getPermsConfig().getString("creative");
        SURVIVAL = Files.getPermsConfig().getString("survival");
        ADVENTURE = Files.getPermsConfig().getString("adventure");
        SPECTATOR = Files.getPermsConfig().getString("spectator");
        OTHERS = Files.getPermsConfig().getString("others");
        // The bypass nodes are read from the nested bypass section.
        ANTI_CREATIVE_BYPASS = Files.getPermsConfig().getString("bypass.antiCreative");
        DEATH_BYPASS = Files.getPermsConfig().getString("bypass.death");
        NOTIFY_BYPASS = Files.getPermsConfig().getString("bypass.notify");
        JOIN_BYPASS = Files.getPermsConfig().getString("bypass.joinChange");
        NOTIFY = Files.getPermsConfig().getString("notify.main");
        ANTI_CREATIVE_NOTIFY = Files.getPermsConfig().getString("notify.antiCreative");
    }
}
