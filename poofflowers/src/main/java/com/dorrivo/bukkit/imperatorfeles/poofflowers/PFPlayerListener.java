package com.dorrivo.bukkit.imperatorfeles.poofflowers;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;

public class PFPlayerListener extends PlayerListener
{
    private final PoofFlowers plugin;
    
    //Make it know what plugin called the listener
    public PFPlayerListener(final PoofFlowers plugin)
    {
        this.plugin = plugin;
    }
    
    
    //Monitor all interactions for clicks on blocks
    @Override
    public void onPlayerInteract(PlayerInteractEvent event)
    {
        Player player = event.getPlayer();
        //If poofing is enabled for that player and they're holding a stick click a block to poof it
        if (plugin.isEnabled(player) && event.getPlayer().getItemInHand().getTypeId() == Material.STICK.getId())
        {
            //Was a block actually clicked?
            Block clicked = event.getClickedBlock();
            // Clicks on air give no block, so return before any action goes into the undo history.
            if (clicked == null)
                return;
            
            //Yep, so get that block's world
            World world = clicked.getWorld();
            
            //Initialize a PoofAction
            PoofAction action = new PoofAction(plugin.getBlockType(player), plugin.getFlowerID(player));
            
            //Get the bounds of the cube that will be poofed
            //Poofing will be centered on the clicked block
            int xMin = clicked.getX() - (plugin.getSize(player)/2), yMin = clicked.getY() - (plugin.getSize(player)/2), zMin = clicked.getZ() - (plugin.getSize(player)/2);
            
            //Go through and poof matching blocks
            for (int x = xMin; x < xMin + plugin.getSize(player); x++)
                for (int y = yMin; y < yMin + plugin.getSize(player); y++)
                    for (int z = zMin; z < zMin + plugin.getSize(player); z++)
                    {
                        // The cube spans size blocks per axis, starting at center minus size/2:
                        // with size 5 and x=10 it covers 8 to 12, and with size 4 it covers 8 to
                        // 11, one extra on the low side. A size of 0 or less poofs nothing.
                        Block b = world.getBlockAt(x, y, z);
                        //Only poof blocks that match the block type selected by the player
                        if (b.getTypeId() == plugin.getBlockType(player))
                        {
                            // Only the block is stored. Every changed block had the selected type,
                            // so undo can restore all of them from the action's original ID.
                            action.addBlock(b);
                            b.setTypeId(plugin.getFlowerID(player));
                        }
                    }
            
            //Add this PoofAction regardless of whether any blocks were changed
            plugin.addAction(player, action);
            
        }
    }
}
