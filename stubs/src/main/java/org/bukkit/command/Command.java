//Stand-in for a Bukkit command: the plugin is handed one but only reads the label
package org.bukkit.command;

public class Command
{
}
