// Stand-in for the game's block model.
package net.minecraft.client.renderer.block.model;

public class BlockModel {
}
