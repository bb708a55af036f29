// Stand-in for the game's face UV.
package net.minecraft.client.renderer.block.model;

public class BlockFaceUV {
}
