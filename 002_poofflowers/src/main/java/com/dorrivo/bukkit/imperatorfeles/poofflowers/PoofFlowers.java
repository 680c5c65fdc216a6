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

public class PoofFlowers extends JavaPlugin {
	private PFPlayerListener playerListener;
	private HashMap<Player, PlayerData> playerData;
	
	@Override
	public void onDisable() {
		System.out.println("Poof, Flowers! unloaded.");
	}
	
	@Override
	public void onEnable() {
		playerData = new HashMap<Player, PlayerData>();
		playerListener = new PFPlayerListener(this);
		PluginManager pm = getServer().getPluginManager();
		
		pm.registerEvent(Event.Type.PLAYER_INTERACT, playerListener, Event.Priority.Normal, this);
		
		PluginDescriptionFile pdfFile = this.getDescription();
		System.out.println(pdfFile.getName() + " version " + pdfFile.getVersion() + " is enabled.");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		Player player = (Player)sender;
		
		if(commandLabel.equalsIgnoreCase("pf")) {
			// command for pf
			
			if(!player.hasPermission("pf")) {
				player.sendMessage("You don't have permission to use this command!");
				return true;
			}
			if(!playerData.containsKey(player)) {
				addNewPlayer(player);
			}
			
			if(args.length == 0) {
				// simple "/pf"
				toggle(player);
			} else {
				// /pf anything else
				parseCommand(player, args);
			}
			
			return true;
		} else {
			return false;
		}
	}
	
	private void parseCommand(Player player, String args[]) {
		if(args[0].equalsIgnoreCase("poof")) {
			// /pf poof <id>
			try {
				setBlockType(player, Integer.parseInt(args[1]));
			} catch(NumberFormatException e) {
				player.sendMessage("ERROR: Argument to poof command must be an ID. For help type /pf help.");
			} catch(IndexOutOfBoundsException e) {
				player.sendMessage("ERROR: Poof command must be given an ID. For help type /pf help.");
			}
		} else if(args[0].equalsIgnoreCase("size")) {
			// /pf size <size>
			try {
				setSize(player, Integer.parseInt(args[1]));
			} catch(NumberFormatException e) {
				player.sendMessage("ERROR: Argument to size command must be an integer number. For help type /pf help.");
			} catch(IndexOutOfBoundsException e) {
				player.sendMessage("ERROR: Size command must be given an integer number. For help type /pf help.");
			}
		} else if(args[0].equalsIgnoreCase("flower")) {
			// /pf flower <red, yellow, browncap, redcap>
			try {
				setFlowerType(player, args[1]);
			} catch(IndexOutOfBoundsException e) {
				player.sendMessage("ERROR: Flower command must be given a flower name (red, yellow, redcap, browncap). For help type /pf help.");
			}
		} else if(args[0].equalsIgnoreCase("undo")) {
			// /pf undo
			try {
				undoLastAction(player);
				player.sendMessage("Previous poofing action undone.");
			} catch(EmptyStackException e) {
				player.sendMessage("ERROR: No actions to undo.");
			}
		} else if(args[0].equalsIgnoreCase("wand")) {
			// /pf wand
			// Adds a stick to inventory, which when used to hit a block will poof it
			if(!player.getInventory().contains(Material.STICK))
				player.getInventory().addItem(new ItemStack(Material.STICK, 1));
			else
				player.sendMessage("You already have a wand in your inventory.");
		} else if(args[0].equalsIgnoreCase("help")) {
			// /pf help
			player.sendMessage("Usage info for Poof, Flowers!");
			player.sendMessage("/pf - Toggle the poofing of blocks");
			player.sendMessage("/pf poof <id> - Selects block with id <id> for poofing");
			player.sendMessage("/pf size <size> - Sets the cube size to poof flowers");
			player.sendMessage("/pf flower <flower> - Sets <flower> as the flower to poof into");
			player.sendMessage("/pf undo - Undoes the last poofing action performed");
			player.sendMessage("/pf wand - Gives you a wand to poof with");
		} else {
			// unknown command
			player.sendMessage("ERROR: '" + args[0] + "' is not a valid command. Use /pf help for info on valid commands.");
		}
	}
	
	private void undoLastAction(Player player) throws EmptyStackException {
		// gets HashMap of PlayerData, extracts our PlayerData and pops the last PoofAction off the stack
		PoofAction action = playerData.get(player).undoAction();
		
		for(Block block : action.getBlocks()) {
			block.setTypeId(action.getOriginalID());
		}
	}
	
	private void toggle(Player player) {
		if(!playerData.get(player).isEnabled())
			player.sendMessage("Poof, flowers! is now enabled.");
		else
			player.sendMessage("Poof, flowers! is now disabled.");
		
		playerData.get(player).toggleEnabled();
	}
	
	private void addNewPlayer(Player player) {
		// flower, size, and blocktype
		playerData.put(player, new PlayerData(Material.RED_ROSE, 1, 1));
	}
	
	private void setSize(Player player, int size) {
		if(!playerData.containsKey(player))
			return;

		player.sendMessage("Poofing cube size set to " + size + ".");
		playerData.get(player).size = size;
	}
	
	private void setBlockType(Player player, int type) {
		if(!playerData.containsKey(player))
			return;
		
		player.sendMessage("Now poofing block ID " + type + ".");
		playerData.get(player).blockType = type;
	}
	
	private void setFlowerType(Player player, String type) {
		// set flower type
		if(type.equalsIgnoreCase("red")) {
			playerData.get(player).flower = Material.RED_ROSE;
			player.sendMessage("Flower type is now red flowers.");
		} else if(type.equalsIgnoreCase("yellow")) {
			playerData.get(player).flower = Material.YELLOW_FLOWER;
			player.sendMessage("Flower type is now yellow flowers.");
		} else if(type.equalsIgnoreCase("browncap")) {
			playerData.get(player).flower = Material.BROWN_MUSHROOM;
			player.sendMessage("Flower type is now brown cap mushrooms.");
		} else if(type.equalsIgnoreCase("redcap")) {
			playerData.get(player).flower = Material.RED_MUSHROOM;
			player.sendMessage("Flower type is now red cap mushrooms.");
		} else if(type.equalsIgnoreCase("air")) {
			playerData.get(player).flower = Material.AIR;
			player.sendMessage("Flower type is now air.");
		} else if(type.equalsIgnoreCase("fase") && player.getName().equalsIgnoreCase("ExampleOwner")) {
			playerData.get(player).flower = Material.CACTUS; // bonus cactus for one specific player
			player.sendMessage("You've selected the bonus cactus, have fun!");
		} else {
			player.sendMessage("'" + type + "' is not a valid type of flower.");
			player.sendMessage("Valid flowers: red, yellow, browncap, redcap");
		}
	}
	
	public boolean isEnabled(Player player) {
		if(!playerData.containsKey(player) || !playerData.get(player).isEnabled())
			return false;

		return true;
	}
	
	public int getSize(Player player) {
		return playerData.get(player).size;
	}
	
	public int getFlowerID(Player player) {
		return playerData.get(player).flower.getId();
	}
	
	public int getBlockType(Player player) {
		return playerData.get(player).blockType;
	}
	
	public void addAction(Player player, PoofAction action) {
		playerData.get(player).addAction(action);
	}
}
