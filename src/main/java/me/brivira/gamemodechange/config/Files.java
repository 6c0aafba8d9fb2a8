/*
 * Manages the plugin's three YAML files: config.yml, perms.yml and messages.yml. loadFiles creates
 * the data folder and copies any missing file from the bundled defaults. It then parses each file
 * and fills the matching static cache (Config, Perms, Messages) right after that file is parsed,
 * since each cache reads its file through the getters here. reloadFiles parses the files again
 * without copying defaults, and saveFiles writes all three parsed configs back to disk.
 */
package me.brivira.gamemodechange.config;

import java.io.File;

import me.brivira.gamemodechange.GamemodeChange;
import me.brivira.gamemodechange.config.cache.Config;
import me.brivira.gamemodechange.config.cache.Messages;
import me.brivira.gamemodechange.config.cache.Perms;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Files {

    /**
     * Each pair holds a file location and its parsed contents. Both stay null until loadFiles or
     * reloadFiles runs.
     */
    private static File configFile;
    private static FileConfiguration config;
    private static File permsFile;
    private static FileConfiguration permsConfig;
    private static File messagesFile;
    private static FileConfiguration messagesConfig;

    public static void loadFiles(GamemodeChange plugin) {

            if(!plugin.getDataFolder().exists()) {
                plugin.getDataFolder().mkdirs();
            }

            configFile = new File(plugin.getDataFolder(), "config.yml");
            if (!configFile.exists()) {
                // The replace flag is false, so an existing file would never be overwritten. The
                // exists check already skips that case.
                plugin.saveResource("config.yml", false);
            }
            config = YamlConfiguration.loadConfiguration(configFile);
            // This must follow the parse on the line above, because Config.loadConfig reads
            // through getConfig.
            Config.loadConfig();

            permsFile = new File(plugin.getDataFolder(), "perms.yml");
            if (!permsFile.exists()) {
                plugin.saveResource("perms.yml", false);
            }
            permsConfig = YamlConfiguration.loadConfiguration(permsFile);
            Perms.loadConfig();

            messagesFile = new File(plugin.getDataFolder(), "messages.yml");
            if (!messagesFile.exists()) {
                plugin.saveResource("messages.yml", false);
            }
            messagesConfig = YamlConfiguration.loadConfiguration(messagesFile);
            Messages.loadConfig();
    }

    public static FileConfiguration getConfig() {
        return config;
    }
    public static FileConfiguration getPermsConfig() {
        return permsConfig;
    }
    public static FileConfiguration getMessagesConfig() {
        return messagesConfig;
    }


    /**
     * All three saves share one try block. If an earlier save throws, the later files are not
     * written.
     */
    public static void saveFiles() {
        try {
            config.save(configFile);
            permsConfig.save(permsFile);
            messagesConfig.save(messagesFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike loadFiles, this does not recreate a deleted file from the defaults. Each cache is
     * still rebuilt right after its file is parsed.
     */
    public static void reloadFiles(GamemodeChange plugin) {

        configFile = new File(plugin.getDataFolder(), "config.yml");
        // If parsing throws, the previous parsed config is kept and the cache reloads from it.
        try {
            config = YamlConfiguration.loadConfiguration(configFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Config.loadConfig();

        permsFile = new File(plugin.getDataFolder(), "perms.yml");
        try {
            permsConfig = YamlConfiguration.loadConfiguration(permsFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Perms.loadConfig();

        messagesFile = new File(plugin.getDataFolder(), "messages.yml");
        try {
            messagesConfig = YamlConfiguration.loadConfiguration(messagesFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Messages.loadConfig();
    }

}
