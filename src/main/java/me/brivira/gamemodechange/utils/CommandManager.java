/*
 * Registers the plugin's six commands by reading the server's CommandMap through reflection and
 * adding each command under the plugin's name as fallback prefix. If the field can't be found or
 * read, the stack trace is printed and no command is registered.
 */
package me.brivira.gamemodechange.utils;

import java.lang.reflect.Field;
import java.util.List;

import me.brivira.gamemodechange.commands.AdventureCMD;
import me.brivira.gamemodechange.commands.CreativeCMD;
import me.brivira.gamemodechange.commands.GamemodeCMD;
import me.brivira.gamemodechange.commands.GamemodeChangeCMD;
import me.brivira.gamemodechange.commands.SpectatorCMD;
import me.brivira.gamemodechange.commands.SurvivalCMD;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;

/**
 * The commands are not in plugin.yml, so they go straight into the server's command map, which is
 * read from its commandMap field.
 */
public class CommandManager {

    public static void registerAll() {
        try {
            // getDeclaredField looks only at the runtime server class itself, not at its
            // superclasses.
            Field field = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            field.setAccessible(true);
            CommandMap commandMap = (CommandMap) field.get(Bukkit.getServer());
            String prefix = RyUtil.getDescription().getName();
            // Order counts: when two commands share a label, the one registered first keeps the
            // plain label, and the later one is reachable only with the prefix.
            for (Command command : List.of(new GamemodeCMD(), new CreativeCMD(), new SurvivalCMD(),
                    new AdventureCMD(), new SpectatorCMD(), new GamemodeChangeCMD())) {
                commandMap.register(prefix, command);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
