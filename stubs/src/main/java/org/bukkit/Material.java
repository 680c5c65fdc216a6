//Stand-in for Bukkit's Material: only the materials PoofFlowers uses, with Minecraft's ids
package org.bukkit;

public enum Material
{
    AIR(0), STICK(280), RED_ROSE(38), YELLOW_FLOWER(37), BROWN_MUSHROOM(39), RED_MUSHROOM(40), CACTUS(81);

    private final int id;

    Material(int id)
    {
        this.id = id;
    }

    //Returns Minecraft's id of this material
    public int getId()
    {
        return id;
    }
}
