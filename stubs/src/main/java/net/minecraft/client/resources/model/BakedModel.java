// Stand-in for the game's baked model.
package net.minecraft.client.resources.model;

public interface BakedModel {
}
