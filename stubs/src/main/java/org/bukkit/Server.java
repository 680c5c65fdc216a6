//Stand-in for a Bukkit server (CraftBukkit): loads the plugin that plugin.yml names,
//then runs console lines in which players type commands and click blocks
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    private final HashMap<String, Player> players = new HashMap<String, Player>();
    private final JavaPlugin plugin;
    private final Set<String> commands;

    //Creates the class that plugin.yml on the class path names, hands it this server and its description, and enables it
    @SuppressWarnings("unchecked")
    public Server() throws ReflectiveOperationException
    {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        commands = ((Map<String, Object>) yml.get("commands")).keySet();
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.initialize(this, new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version"))));
        plugin.onEnable();
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    //Runs one console line; returns false when it is stop
    public boolean run(String line)
    {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("stop"))
            return false;
        if (words[0].equals("op"))
            player(words[1]).setOp(true);
        else if (words[0].equals("block"))
            System.out.println(block(words, 1).getTypeId());
        else if (words.length > 1 && words[1].equals("click"))
            pluginManager.callEvent(new PlayerInteractEvent(player(words[0]), block(words, 2)));
        else if (words.length > 1 && words[1].startsWith("/"))
        {
            String label = words[1].substring(1);
            if (commands.contains(label))
                plugin.onCommand(player(words[0]), new Command(), label, Arrays.copyOfRange(words, 2, words.length));
            else
                player(words[0]).sendMessage("Unknown command /" + label + ".");
        }
        else
            System.out.println("Console lines: op NAME | NAME /LABEL ARGS... | NAME click X Y Z | block X Y Z | stop");
        return true;
    }

    //Each name is one player for the whole run
    private Player player(String name)
    {
        return players.computeIfAbsent(name, Player::new);
    }

    //Returns the block at the X Y Z that start at words[from]
    private Block block(String[] words, int from)
    {
        return world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    //Starts the server and runs console lines until stop or the end of input, then disables the plugin
    public static void main(String[] args) throws IOException, ReflectiveOperationException
    {
        Server server = new Server();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null && server.run(line))
            ;
        server.plugin.onDisable();
    }
}
