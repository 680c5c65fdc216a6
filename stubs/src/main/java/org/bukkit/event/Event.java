//Stand-in for a Bukkit event: it knows its type, by which it reaches the listeners
package org.bukkit.event;

public class Event
{
    private final Type type;

    public Event(Type type)
    {
        this.type = type;
    }

    public Type getType()
    {
        return type;
    }

    public enum Type
    {
        PLAYER_INTERACT
    }

    public enum Priority
    {
        Normal
    }
}
