// Stand-in for the Bukkit server and its API: an in-memory server that loads one plugin, holds the
// online players, runs commands and fires events. Its main is a console to drive it by hand.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandMap;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final File directory;
    // Named as a real server names it: plugins read it by reflection.
    private final CommandMap commandMap = new CommandMap();
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    // Every player seen or granted something, by lower-case name; players holds those online.
    private final Map<String, Player> known = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();

    /** Becomes the server that Bukkit answers for; plugin data folders go under directory/plugins. */
    public Server(File directory) {
        this.directory = directory;
        Bukkit.server = this;
    }

    public String getVersion() {
        return "stand-in";
    }

    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** Reads plugin.yml through the loader, creates the main class and enables it. */
    public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.enable(description, new File(directory, "plugins/" + description.getName()));
        return plugin;
    }

    /** The player of that name, online or not; one made now gets uuid. */
    private Player player(String name, UUID uuid) {
        return known.computeIfAbsent(name.toLowerCase(), key -> new Player(name, uuid));
    }

    private Player online(String name) {
        Player player = getPlayer(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    /**
     * A player comes online. One new to the server is in survival, with the offline-mode UUID of the
     * name when uuid is null.
     */
    public Player join(String name, UUID uuid) {
        Player player = player(name, uuid);
        players.put(name.toLowerCase(), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** Runs one console line; returns false for an unknown command. */
    public boolean console(String line) {
        String[] words = line.trim().split(" ", 3);
        switch (words[0]) {
            case "join" -> join(words[1], words.length > 2 ? UUID.fromString(words[2]) : null);
            case "op" -> player(words[1], null).setOp(true);
            case "perm" -> player(words[1], null).addPermission(words[2]);
            case "as" -> {
                return commandMap.dispatch(online(words[1]), words[2].startsWith("/") ? words[2].substring(1) : words[2]);
            }
            case "death" -> pluginManager.callEvent(new PlayerDeathEvent(online(words[1])));
            case "list" -> players.values().forEach(p -> System.out.println(p.getName() + " " + p.getGameMode()));
            default -> {
                return commandMap.dispatch(console, line.trim());
            }
        }
        return true;
    }

    /** java -jar stand-in.jar plugin.jar, then console lines on standard input until stop. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.loadPlugin(new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (line.isBlank()) continue;
            try {
                if (!server.console(line)) System.out.println("Unknown command: " + line.trim());
            } catch (RuntimeException e) {
                System.out.println("Could not run '" + line.trim() + "': " + e);
            }
        }
        // bStats holds a thread that would keep the JVM alive.
        System.exit(0);
    }
}
