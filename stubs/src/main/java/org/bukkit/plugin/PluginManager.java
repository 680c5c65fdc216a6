//Stand-in for Bukkit's PluginManager: keeps the registered listeners and hands events to them
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.EnumMap;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
    private final EnumMap<Event.Type, ArrayList<PlayerListener>> listeners = new EnumMap<Event.Type, ArrayList<PlayerListener>>(Event.Type.class);

    //Registers listener for events of type
    public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, JavaPlugin plugin)
    {
        // Ignores priority, unlike Bukkit, which calls listeners in priority order.
        listeners.computeIfAbsent(type, key -> new ArrayList<PlayerListener>()).add(listener);
    }

    //Hands event to the listeners registered for its type
    public void callEvent(PlayerInteractEvent event)
    {
        for (PlayerListener listener : listeners.getOrDefault(event.getType(), new ArrayList<PlayerListener>()))
            listener.onPlayerInteract(event);
    }
}
