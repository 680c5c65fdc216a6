//Stand-in for a Bukkit world: flat and in memory, stone below y = 0, grass at y = 0, air above
package org.bukkit;

import java.util.HashMap;
import java.util.List;

import org.bukkit.block.Block;

public class World
{
    private final HashMap<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();

    //Returns the block at x, y, z, the same one each time so that its changes stay
    public Block getBlockAt(int x, int y, int z)
    {
        return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z, y < 0 ? 1 : y == 0 ? 2 : 0));
    }
}
