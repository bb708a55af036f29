/*
 * Interns the texture name passed to the block element face constructor, so that equal names on
 * many faces share one String instance.
 */
package io.github.evlefen.leanobject.mixin.model;

import net.minecraft.client.renderer.block.model.BlockElementFace;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(BlockElementFace.class)
public class BlockElementFaceMixin {

    @ModifyVariable(method = "<init>(Lnet/minecraft/core/Direction;ILjava/lang/String;Lnet/minecraft/client/renderer/block/model/BlockFaceUV;)V", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private static String leanObject$internTexture(String texture) {
        // A null texture is passed through unchanged, because calling intern on null would throw.
        return texture == null ? null : texture.intern();
    }
}
