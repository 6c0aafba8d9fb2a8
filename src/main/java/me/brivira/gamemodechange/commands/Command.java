package me.brivira.gamemodechange.commands;

import java.util.Arrays;

/**
 * Base of the plugin's commands: a server command made from its name and aliases.
 */
public abstract class Command extends org.bukkit.command.Command implements Comparable<Command> {

    protected Command(String name, String... aliases) {
        super(name, "", "/" + name, Arrays.asList(aliases));
    }
}
