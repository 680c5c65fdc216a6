//Stand-in for Bukkit's PlayerListener: does nothing unless a plugin overrides it
package org.bukkit.event.player;

public class PlayerListener
{
    public void onPlayerInteract(PlayerInteractEvent event)
    {
    }
}
