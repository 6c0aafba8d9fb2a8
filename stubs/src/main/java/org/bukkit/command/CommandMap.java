// Stand-in for the Bukkit server and its API: the server's commands by label.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandMap {
    private final Map<String, Command> commands = new HashMap<>();

    /**
     * Registers the name and each alias, plain unless another command holds it already, and always
     * as fallbackPrefix:label. Returns false when the plain name was taken.
     */
    public boolean register(String fallbackPrefix, Command command) {
        String prefix = fallbackPrefix.toLowerCase() + ":";
        boolean named = commands.putIfAbsent(command.getName().toLowerCase(), command) == null;
        commands.put(prefix + command.getName().toLowerCase(), command);
        for (String alias : command.getAliases()) {
            commands.putIfAbsent(alias.toLowerCase(), command);
            commands.put(prefix + alias.toLowerCase(), command);
        }
        return named;
    }

    /** Runs "label args..." as the sender; false when no command has that label. */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) return false;
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }
}
