// Stand-in for the Bukkit server API, which no reachable registry serves: the server. It loads the plug-in
// from plugin.yml, holds the world and the players, hands typed commands to their executors and
// keeps what was sent to the console and to players, with colour codes dropped, for printing.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    private final File folder;
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world = new World();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<String> output = Collections.synchronizedList(new ArrayList<>());
    private JavaPlugin plugin;

    /** A server whose plug-ins keep their data under folder/plugins. */
    public Server(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    /** Creates the main class that plugin.yml on the classpath names, and enables it. */
    public void enablePlugin() throws IOException, ReflectiveOperationException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        plugin.onEnable();
    }

    /** Waits for the tasks still running, then disables the plug-in. */
    public void disablePlugin() throws InterruptedException {
        // Waits out tasks before onDisable; Bukkit instead cancels the plug-in's tasks after it.
        scheduler.awaitTasks();
        plugin.onDisable();
    }

    /** Runs a typed command line (without its slash) for the sender. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        Command command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public World getWorld() {
        return world;
    }

    public void addPlayer(Player player) {
        players.put(player.getName(), player);
    }

    public Player getPlayerExact(String name) {
        // Case-sensitive here; Bukkit ignores case for the exact name.
        return players.get(name);
    }

    /** Records a message sent to the console or to a player. */
    public void log(String receiver, String message) {
        output.add(receiver + ": " + message.replaceAll("\u00A7.", ""));
    }

    /** What was sent since the last call, in order. */
    public List<String> takeOutput() {
        synchronized (output) {
            List<String> sent = new ArrayList<>(output);
            output.clear();
            return sent;
        }
    }
}
