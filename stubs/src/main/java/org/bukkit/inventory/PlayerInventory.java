//Stand-in for a Bukkit player's inventory: a list of slots, the first one in hand
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory
{
    private final ArrayList<ItemStack> slots = new ArrayList<ItemStack>();

    //Is there an item of this material in any slot?
    public boolean contains(Material material)
    {
        for (ItemStack item : slots)
            if (item.getType() == material)
                return true;
        return false;
    }

    public void addItem(ItemStack... items)
    {
        slots.addAll(Arrays.asList(items));
    }

    //Returns the first slot's item, air when the inventory is empty
    public ItemStack getItemInHand()
    {
        // Bukkit uses the selected hotbar slot instead.
        return slots.isEmpty() ? new ItemStack(Material.AIR, 0) : slots.get(0);
    }
}
