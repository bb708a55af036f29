// Stand-in for the game's block colours.
package net.minecraft.client.color.block;

public class BlockColors {
}
