/*
 * Keeps each player's poofing settings in a map keyed by Player, handles the /pf command that
 * changes them, and registers the interact listener that applies them. The map, the listener and
 * the per-player entries all come into being in onEnable or later, so no command or event can be
 * served before it runs. An entry is created lazily on a player's first permitted /pf command; the
 * listener reads settings through the public getters only after isEnabled confirms an entry
 * exists. Each click pushes a PoofAction onto the player's stack through addAction, and /pf undo
 * pops the newest one and restores its blocks.
 */
package com.dorrivo.bukkit.imperatorfeles.poofflowers;

import java.util.EmptyStackException;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

//Main PF! class
//Manages permission/loading/listening
//Pretty much everything that the player's affected by is data stored here
public class PoofFlowers extends JavaPlugin
{
    //Largest cube size, as a click visits size cubed blocks
    private static final int MAX_SIZE = 32;
    private PFPlayerListener playerListener;
    /**
     * One PlayerData per player; the only insertion point is addNewPlayer, reached from onCommand.
     */
    private HashMap<Player, PlayerData> playerData;
    
    @Override
    public void onDisable()
    {
        System.out.println("Poof, Flowers! unloaded.");
    }
    
    
    @Override
    public void onEnable()
    {
        // The map is built here rather than at declaration, so it exists only once the plugin is
        // enabled.
        playerData = new HashMap<Player, PlayerData>();
        
        playerListener = new PFPlayerListener(this);
        
        //Register for player interact events
        PluginManager pm = getServer().getPluginManager();
        // Without this registration the listener never receives clicks and toggling poofing has no
        // visible effect.
        pm.registerEvent(Event.Type.PLAYER_INTERACT, playerListener, Event.Priority.Normal, this);
        
        PluginDescriptionFile pdfFile = this.getDescription();
        System.out.println(pdfFile.getName() + " version " + pdfFile.getVersion() + " is enabled.");
    }
    
    //Receives the /pf command
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
    {
        // Settings are keyed by Player, so console or other senders cannot have any and are turned
        // away here.
        if (!(sender instanceof Player))
        {
            sender.sendMessage("Only players can use this command.");
            return true;
        }
        Player player = (Player) sender;

        // Returning false for any other label lets the server show the command's usage text.
        if (label.equalsIgnoreCase("pf"))
        {
            if (!player.hasPermission("pf"))
            {
                player.sendMessage("You don't have permission to use this command!");
                return true;
            }
            // Creating the entry before any subcommand means every private helper below can call
            // playerData.get(player) without finding null.
            if (!playerData.containsKey(player))
                addNewPlayer(player);
            
            // A bare /pf flips the enabled flag; any argument is treated as a subcommand.
            if (args.length == 0)
                toggle(player);
            else
                parseCommand(player, args);
            
            return true;
        }
        
        return false;
    }
    
    //Handles commands like /pf size 7
    private void parseCommand(Player player, String[] args)
    {
        //Select block ID to poof
        if (args[0].equalsIgnoreCase("poof"))
        {
            try
            {
                // A missing args[1] throws ArrayIndexOutOfBoundsException, a subclass of
                // IndexOutOfBoundsException, so "/pf poof" reaches the second handler, while "/pf
                // poof abc" reaches the first.
                setBlockType(player, Integer.parseInt(args[1]));
            }
            catch (NumberFormatException e)
            {
                player.sendMessage("ERROR: Argument to poof command must be an ID. For help type /pf help.");
            }
            catch (IndexOutOfBoundsException e)
            {
                player.sendMessage("ERROR: Poof command must be given an ID. For help type /pf help.");
            }
        }
        //Change cube size
        else if (args[0].equalsIgnoreCase("size"))
        {
            try
            {
                // Parsing and the range check are separate: "/pf size 40" parses fine and is then
                // rejected inside setSize because 40 exceeds 32.
                setSize(player, Integer.parseInt(args[1]));
            }
            catch (NumberFormatException e)
            {
                player.sendMessage("ERROR: Argument to size command must be an integer number. For help type /pf help.");
            }
            catch (IndexOutOfBoundsException e)
            {
                player.sendMessage("ERROR: Size command must be given an integer number. For help type /pf help.");
            }
        }
        //Change flower used to poof
        else if (args[0].equalsIgnoreCase("flower"))
        {
            try
            {
                // Only args[1] is read; any further words are ignored.
                setFlowerType(player, args[1]);
            }
            catch (IndexOutOfBoundsException e)
            {
                player.sendMessage("ERROR: Flower command must be given a flower name (red, yellow, redcap, browncap). For help type /pf help.");
            }
        }
        else if (args[0].equalsIgnoreCase("undo"))
        {
            try
            {
                // The success message below is skipped when pop throws, so it is sent only after
                // blocks were actually restored.
                undoLastAction(player);
                player.sendMessage("Previous poofing action undone.");
            }
            catch (EmptyStackException e)
            {
                player.sendMessage("ERROR: No actions to undo.");
            }
        }
        //Add wand, if it isn't already in inventory
        else if (args[0].equalsIgnoreCase("wand"))
        {
            // Any stack of sticks counts as a wand, matching the listener, which only tests the
            // type of the held item.
            if (!player.getInventory().contains(Material.STICK))
                player.getInventory().addItem(new ItemStack(Material.STICK, 1));
            else
                player.sendMessage("You already have a wand in your inventory.");
        }
        else if (args[0].equalsIgnoreCase("help"))
        {
            player.sendMessage("Usage info for Poof, Flowers!");
            player.sendMessage("/pf - Toggle the poofing of blocks");
            player.sendMessage("/pf poof <id> - Selects block with id <id> for poofing");
            player.sendMessage("/pf size <size> - Sets the cube size to poof flowers");
            player.sendMessage("/pf flower <flower> - Sets <flower> as the flower to poof into");
            player.sendMessage("/pf undo - Undoes the last poofing action performed");
            player.sendMessage("/pf wand - Gives you a wand to poof with");
        }
        else
            player.sendMessage("ERROR: '" + args[0] + "' is not a valid command. Use /pf help for info on valid commands.");
    }
    
    //Undoes the last block changing action that the player performed
    //Throws an exception if there are no actions to be undone
    private void undoLastAction(Player player) throws EmptyStackException
    {
        // Pop removes the action, so repeated undos walk back through earlier clicks in reverse
        // order; each recorded block is set back to the action's original ID whatever it holds
        // now.
        PoofAction action = playerData.get(player).undoAction();
        
        for (Block b : action.getBlocks())
            b.setTypeId(action.getOriginalID());
    }
    
    //Toggles poofing cast mode for player
    private void toggle(Player player)
    {
        // The message reflects the state before the flip below, so a disabled player is told it is
        // now enabled.
        if (!playerData.get(player).isEnabled())
            player.sendMessage("Poof, flowers! is now enabled.");
        else
            player.sendMessage("Poof, flowers! is now disabled.");
        
        playerData.get(player).toggleEnabled();
    }
    
    //Do any necessary initialization for player
    private void addNewPlayer(Player player)
    {
        // Defaults are a red rose, block ID 1 and size 1; with size 1 the listener's offset is 1/2
        // = 0, so only the clicked block is examined.
        playerData.put(player, new PlayerData(Material.RED_ROSE, 1, 1));
    }
    
    //Sets the cube size to size
    private void setSize(Player player, int size)
    {
        if (!playerData.containsKey(player))
            return;
        // A click visits size cubed blocks, so the cap of 32 limits one click to 32768 lookups.
        if (size > MAX_SIZE)
        {
            player.sendMessage("ERROR: Cube size can be at most " + MAX_SIZE + ". For help type /pf help.");
            return;
        }

        player.sendMessage("Poofing cube size set to " + size + ".");
        // The listener centres the cube with integer division: size 5 at x = 10 gives 8 to 12,
        // while size 4 gives 8 to 11, one extra block on the low side.
        playerData.get(player).size = size;
    }
    
    //Sets the block ID to be poofed to id
    private void setBlockType(Player player, int id)
    {
        if (!playerData.containsKey(player))
            return;
       
        player.sendMessage("Now poofing block ID " + id + ".");
        // The ID is stored as given and compared against each block's numeric type ID in the
        // listener.
        playerData.get(player).blockType = id;
    }
    
    //Sets the flower that will be used for casting
    private void setFlowerType(Player player, String flower)
    {
        // Names match case-insensitively; an unmatched name falls to the final branch and leaves
        // the stored flower unchanged.
        if (flower.equalsIgnoreCase("red"))
        {
            playerData.get(player).flower = Material.RED_ROSE;
            player.sendMessage("Flower type is now red flowers.");
        }
        else if (flower.equalsIgnoreCase("yellow"))
        {
            playerData.get(player).flower = Material.YELLOW_FLOWER;
            player.sendMessage("Flower type is now yellow flowers.");
        }
        else if (flower.equalsIgnoreCase("browncap"))
        {
            playerData.get(player).flower = Material.BROWN_MUSHROOM;
            player.sendMessage("Flower type is now brown cap mushrooms.");
        }
        else if (flower.equalsIgnoreCase("redcap"))
        {
            playerData.get(player).flower = Material.RED_MUSHROOM;
            player.sendMessage("Flower type is now red cap mushrooms.");
        }
        else if (flower.equalsIgnoreCase("air"))
        {
            playerData.get(player).flower = Material.AIR;
            player.sendMessage("Flower type is now air.");
        }
        else if (flower.equalsIgnoreCase("fase") && (player.getName().equalsIgnoreCase("SampleGardener") || player.getName().equalsIgnoreCase("ExampleOwner")))
        {
            playerData.get(player).flower = Material.CACTUS;
            player.sendMessage("You've selected the bonus cactus, have fun!");
        }
        else
        {
            player.sendMessage("'" + flower + "' is not a valid type of flower.");
            player.sendMessage("Valid flowers: red, yellow, browncap, redcap");
        }
        
    }

    //Is the player poofing objects?
    public boolean isEnabled(Player player)
    {
        // Returning false when there is no entry is what lets the listener call the getters below
        // without a missing key.
        if (!playerData.containsKey(player) || !playerData.get(player).isEnabled())
            return false;
        
        return true;
    }
    
    //Returns the size associated to player
    public int getSize(Player player)
    {
        // Like the other getters, this assumes an entry exists and is reached only after isEnabled
        // has returned true.
        return playerData.get(player).size;
    }
    
    //Returns the flower ID associated to player
    public int getFlowerID(Player player)
    {
        // The Material is converted to its numeric ID because the listener writes blocks with
        // setTypeId.
        return playerData.get(player).flower.getId();
    }
    
    //Returns the block ID selected for poofing
    public int getBlockType(Player player)
    {
        return playerData.get(player).blockType;
    }
    
    //Adds a PoofAction to the action-stack for player
    public void addAction(Player player, PoofAction action)
    {
        // The listener calls this after every click, even when no block matched, so an undo may
        // pop an empty action.
        playerData.get(player).addAction(action);
    }

    
}
