/*
 * Drives the plugin through console lines on a Server and checks what it prints and which block
 * ids it leaves. Each test gets a new Server with Alice made an operator. start swaps System.out
 * for an in-memory buffer, and restore puts it back. type clears that buffer, runs its lines in
 * order and returns the text they printed; block reads one id.
 */
package com.dorrivo.bukkit.imperatorfeles.poofflowers;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//Loads the plugin as the stand-in server does and types console lines at it
public class PoofFlowersTest
{
    /**
     * Kept so that restore can give the real console back after each test.
     */
    private static final PrintStream STDOUT = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception
    {
        // Autoflush makes each println reach out at once, so type sees it.
        System.setOut(new PrintStream(out, true));
        // A new Server per test means a fresh world (stone below y 0, grass at 0) and fresh
        // players, so no toggles or undo history carry over.
        server = new Server();
        // Only operators hold the permission that /pf needs.
        type("op Alice");
    }

    @After
    public void restore()
    {
        System.setOut(STDOUT);
    }

    //Runs console lines and returns what they print
    private String type(String... lines)
    {
        // Clearing first drops earlier output, such as that of setup.
        out.reset();
        for (String line : lines)
            server.run(line);
        return out.toString();
    }

    //Returns the id of the block at x y z
    private int block(String xyz)
    {
        // The id is printed with println, so trim removes the line end before parsing.
        return Integer.parseInt(type("block " + xyz).trim());
    }

    @Test
    public void pfTogglesPoofingForPermittedPlayersOnly()
    {
        assertEquals("[Alice] Poof, flowers! is now enabled.\n", type("Alice /pf"));
        assertEquals("[Alice] Poof, flowers! is now disabled.\n", type("Alice /pf"));
        assertEquals("[Bob] You don't have permission to use this command!\n", type("Bob /pf"));
        // Poofing starts disabled for each player, so Bob's wand click leaves stone (1) as it is.
        type("op Bob", "Bob /pf wand", "Bob click 0 -1 0");
        assertEquals(1, block("0 -1 0"));
    }

    @Test
    public void clickWithWandPoofsChosenBlocksInCube()
    {
        type("Alice /pf wand", "Alice click 0 -1 0");
        assertEquals(1, block("0 -1 0"));
        type("Alice /pf", "Alice /pf size 3", "Alice click 0 -1 0");
        // Size 3 spans one block on each side of the click: x and z from -1 to 1, y from -2 to 0.
        // Stone becomes red rose (38).
        assertEquals(38, block("0 -1 0"));
        assertEquals(38, block("-1 -2 -1"));
        assertEquals(38, block("1 -2 1"));
        assertEquals(1, block("2 -1 0"));
        assertEquals(1, block("0 -3 0"));
        assertEquals(1, block("0 -1 2"));
        // Grass at y 0 lies inside the cube, but it is not the poofed id, so it stays 2.
        assertEquals(2, block("0 0 0"));
        // Bob turned poofing on but has no wand, so his click does nothing.
        type("op Bob", "Bob /pf", "Bob click 5 -1 5");
        assertEquals(1, block("5 -1 5"));
    }

    @Test
    public void poofSizeAndFlowerChangeWhatAClickDoes()
    {
        type("Alice /pf", "Alice /pf wand", "Alice /pf poof 2", "Alice /pf size 2", "Alice /pf flower yellow", "Alice click 0 0 0");
        // Even size 2 covers from the click minus 1 to the click itself, so -1 0 -1 turns yellow
        // (37) while 1 0 1 stays outside.
        assertEquals(37, block("-1 0 -1"));
        assertEquals(2, block("1 0 1"));
        // air is accepted as a flower and empties the block.
        type("Alice /pf flower air", "Alice click 9 0 9");
        assertEquals(0, block("9 0 9"));
        assertEquals("[Alice] ERROR: Poof command must be given an ID. For help type /pf help.\n"
            + "[Alice] ERROR: Argument to poof command must be an ID. For help type /pf help.\n"
            + "[Alice] ERROR: Size command must be given an integer number. For help type /pf help.\n"
            + "[Alice] ERROR: Argument to size command must be an integer number. For help type /pf help.\n"
            + "[Alice] ERROR: Cube size can be at most 32. For help type /pf help.\n"
            + "[Alice] ERROR: Flower command must be given a flower name (red, yellow, redcap, browncap). For help type /pf help.\n"
            + "[Alice] 'blue' is not a valid type of flower.\n"
            + "[Alice] Valid flowers: red, yellow, browncap, redcap\n",
            type("Alice /pf poof", "Alice /pf poof x", "Alice /pf size", "Alice /pf size x", "Alice /pf size 500", "Alice /pf flower", "Alice /pf flower blue"));
        assertEquals("[Alice] 'fase' is not a valid type of flower.\n[Alice] Valid flowers: red, yellow, browncap, redcap\n",
            type("Alice /pf flower fase"));
        type("op SampleGardener", "op ExampleOwner");
        // These two names get a cactus for fase, which Alice was refused.
        assertEquals("[SampleGardener] You've selected the bonus cactus, have fun!\n[ExampleOwner] You've selected the bonus cactus, have fun!\n",
            type("SampleGardener /pf flower fase", "ExampleOwner /pf flower fase"));
    }

    @Test
    public void undoRestoresPoofingsLastFirst()
    {
        // The first click turns stone into 38; the second, now poofing 38 into yellow, turns it
        // into 37.
        type("Alice /pf", "Alice /pf wand", "Alice click 0 -1 0", "Alice /pf poof 38", "Alice /pf flower yellow", "Alice click 0 -1 0");
        assertEquals(37, block("0 -1 0"));
        // Each undo restores one click, newest first.
        assertEquals("[Alice] Previous poofing action undone.\n", type("Alice /pf undo"));
        assertEquals(38, block("0 -1 0"));
        type("Alice /pf undo");
        assertEquals(1, block("0 -1 0"));
        assertEquals("[Alice] ERROR: No actions to undo.\n", type("Alice /pf undo"));
    }

    @Test
    public void wandIsGivenOnce()
    {
        // The first request adds the wand silently; the second finds it in the inventory.
        assertEquals("", type("Alice /pf wand"));
        assertEquals("[Alice] You already have a wand in your inventory.\n", type("Alice /pf wand"));
    }

    @Test
    public void helpListsCommandsAndUnknownWordsAreRefused()
    {
        assertEquals("[Alice] Usage info for Poof, Flowers!\n"
            + "[Alice] /pf - Toggle the poofing of blocks\n"
            + "[Alice] /pf poof <id> - Selects block with id <id> for poofing\n"
            + "[Alice] /pf size <size> - Sets the cube size to poof flowers\n"
            + "[Alice] /pf flower <flower> - Sets <flower> as the flower to poof into\n"
            + "[Alice] /pf undo - Undoes the last poofing action performed\n"
            + "[Alice] /pf wand - Gives you a wand to poof with\n", type("Alice /pf help"));
        // Unknown words are refused with the word quoted.
        assertEquals("[Alice] ERROR: 'grow' is not a valid command. Use /pf help for info on valid commands.\n", type("Alice /pf grow"));
    }
}
