//Stand-in for a Bukkit block: a place in a World and the id of what stands there
package org.bukkit.block;

import org.bukkit.World;

public class Block
{
    private final World world;
    private final int x, y, z;
    private int typeId;

    public Block(World world, int x, int y, int z, int typeId)
    {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.typeId = typeId;
    }

    public World getWorld()
    {
        return world;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public int getZ()
    {
        return z;
    }

    public int getTypeId()
    {
        return typeId;
    }

    //Changes what stands at this place
    public void setTypeId(int typeId)
    {
        this.typeId = typeId;
    }
}
