//Stand-in for a Bukkit player typing at the stand-in server's console
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender
{
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean op;

    public Player(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setOp(boolean op)
    {
        this.op = op;
    }

    //No permission is declared, so as in Bukkit only an operator has it
    public boolean hasPermission(String permission)
    {
        return op;
    }

    //Prints the message marked with the player's name
    public void sendMessage(String message)
    {
        System.out.println("[" + name + "] " + message);
    }

    public PlayerInventory getInventory()
    {
        return inventory;
    }

    public ItemStack getItemInHand()
    {
        return inventory.getItemInHand();
    }
}
