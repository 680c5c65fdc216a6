package com.dorrivo.bukkit.imperatorfeles.poofflowers;

import java.util.ArrayList;

import org.bukkit.block.Block;

//Class that represents an action performed by casting the poof spell
//It holds each block that will be modified so that the action can be undone
public class PoofAction
{
    private ArrayList<Block> changed;
    /**
     * One ID pair covers the whole action because every recorded block changed from origID to
     * newID, so only the blocks themselves are kept.
     */
    private int origID, newID;
    
    public PoofAction(int origID, int newID)
    {
        this.origID = origID;
        this.newID = newID;
        
        changed = new ArrayList<Block>();
    }
    
    //Adds block to the action
    public void addBlock(Block block)
    {
        changed.add(block);
    }
    
    //Returns the list of blocks in this action
    public ArrayList<Block> getBlocks()
    {
        // This is the list itself, not a copy.
        return changed;
    }
    
    //Returns the ID each block was changed from
    public int getOriginalID()
    {
        return origID;
    }
    
    //Returns what each block in changed changes to
    public int getNewID()
    {
        return newID;
    }
    
}
