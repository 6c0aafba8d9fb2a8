/*
 * Holds config.yml settings in static fields so listeners and commands can read them directly.
 * loadConfig overwrites every field from Files.getConfig, so it must run after that file is
 * parsed.
 */
package me.brivira.gamemodechange.config.cache;

import me.brivira.gamemodechange.config.Files;

public class Config {

    //Admin Perms
    public static Boolean HAS_OTHER_PLAYER_ENABLED;

    //Death change
    public static Boolean DEATH_CHANGE_ENABLED;
    /**
     * A missing key reads as 0.
     */
    public static int DEATH_CHANGE_GAMEMODE;

    //Anti-Creative
    public static Boolean ANTI_CREATIVE_ENABLED;
    public static Boolean ANTI_CREATIVE_BLOCK_OP;

    //Notify
    public static Boolean NOTIFY_ENABLED;
    /**
     * Per-mode switches, each read from notify.gamemodes.<mode>.
     */
    public static Boolean NOTIFY_CREATIVE;
    public static Boolean NOTIFY_SURVIVAL;
    public static Boolean NOTIFY_ADVENTURE;
    public static Boolean NOTIFY_SPECTATOR;

    //Join Change
    public static boolean JOIN_CHANGE_ENABLED;
    public static int JOIN_CHANGE_GAMEMODE;

    /**
     * getBoolean yields false for a missing key, so after a load the Boolean fields hold false
     * rather than null. Before the first load they are still null.
     */
    public static void loadConfig() {
        //Admin Perms
        HAS_OTHER_PLAYER_ENABLED = Files.getConfig().getBoolean("hasOtherPermsMSG");

        //Death change
        DEATH_CHANGE_ENABLED = Files.getConfig().getBoolean("deathChange.enabled");
        DEATH_CHANGE_GAMEMODE = Files.getConfig().getInt("deathChange.gamemode");

        //AntiCreative
        ANTI_CREATIVE_ENABLED = Files.getConfig().getBoolean("antiCreative.enabled");
        ANTI_CREATIVE_BLOCK_OP = Files.getConfig().getBoolean("antiCreative.blockOp");

        //Notify
        NOTIFY_ENABLED = Files.getConfig().getBoolean("notify.enabled");
        NOTIFY_CREATIVE = Files.getConfig().getBoolean("notify.gamemodes.creative");
        NOTIFY_SURVIVAL = Files.getConfig().getBoolean("notify.gamemodes.survival");
        // Each key is read on its own, so the order of these assignments does not matter.
        NOTIFY_SPECTATOR = Files.getConfig().getBoolean("notify.gamemodes.spectator");
        NOTIFY_ADVENTURE = Files.getConfig().getBoolean("notify.gamemodes.adventure");

        //Join Change
        JOIN_CHANGE_ENABLED = Files.getConfig().getBoolean("joinChange.enabled");
        JOIN_CHANGE_GAMEMODE = Files.getConfig().getInt("joinChange.gamemode");
    }

}
