//Stand-in for Bukkit's JavaPlugin: what a plugin's main class extends
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin
{
    private Server server;
    private PluginDescriptionFile description;

    //Called by the server that loads the plugin, before onEnable
    public void initialize(Server server, PluginDescriptionFile description)
    {
        this.server = server;
        this.description = description;
    }

    public Server getServer()
    {
        return server;
    }

    public PluginDescriptionFile getDescription()
    {
        return description;
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    //Receives the commands that plugin.yml declares
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        return false;
    }
}
