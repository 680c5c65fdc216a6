//Stand-in for a Bukkit item stack: its material; nothing reads the amount, so it is not kept
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack
{
    private final Material type;

    public ItemStack(Material type, int amount)
    {
        this.type = type;
    }

    public Material getType()
    {
        return type;
    }

    public int getTypeId()
    {
        return type.getId();
    }
}
