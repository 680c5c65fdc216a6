//Stand-in for Bukkit's PlayerInteractEvent: a player clicked a block
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Holds only the player and the clicked block; Bukkit's event also carries the action and the
 * item.
 */
public class PlayerInteractEvent extends Event
{
    private final Player player;
    private final Block clicked;

    public PlayerInteractEvent(Player player, Block clicked)
    {
        super(Type.PLAYER_INTERACT);
        this.player = player;
        this.clicked = clicked;
    }

    public Player getPlayer()
    {
        return player;
    }

    public Block getClickedBlock()
    {
        return clicked;
    }
}
