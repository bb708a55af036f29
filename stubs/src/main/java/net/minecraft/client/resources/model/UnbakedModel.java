// Stand-in for the game's unbaked model.
package net.minecraft.client.resources.model;

public interface UnbakedModel {
}
