//Stand-in for Bukkit's CommandSender: here only a Player types commands
package org.bukkit.command;

public interface CommandSender
{
    void sendMessage(String message);
}
