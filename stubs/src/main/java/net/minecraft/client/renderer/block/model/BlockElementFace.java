// Stand-in for the game's block model face.
package net.minecraft.client.renderer.block.model;

import net.minecraft.core.Direction;

public record BlockElementFace(Direction cullForDirection, int tintIndex, String texture, BlockFaceUV uv) {
}
