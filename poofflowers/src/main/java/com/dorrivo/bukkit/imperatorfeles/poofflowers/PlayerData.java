package com.dorrivo.bukkit.imperatorfeles.poofflowers;

import java.util.EmptyStackException;
import java.util.Stack;

import org.bukkit.Material;

public class PlayerData
{
    public Material flower;
    public int blockType, size;
    private boolean enabled;
    /**
     * The newest action is on top, so undos run from the latest poof backwards.
     */
    private Stack<PoofAction> actions;
    
    public PlayerData(Material type, int block, int size)
    {
        flower = type;
        blockType = block;
        this.size = size;
        // Poofing stays off until the player toggles it.
        enabled = false;
        actions = new Stack<PoofAction>();
    }
    
    //Toggles whether the player is poofing or not
    public void toggleEnabled()
    {
        enabled = !enabled;
    }
    
    //Is the player currently poofing objects?
    public boolean isEnabled()
    {
        return enabled;
    }
    
    //Add a PoofAction that represents the latest poofing
    public void addAction(PoofAction action)
    {
        actions.push(action);
    }
    
    
    //Undo the last PoofAction
    public PoofAction undoAction() throws EmptyStackException
    {
        // Throws EmptyStackException when the player has nothing left to undo.
        return actions.pop();
    }
    
}
