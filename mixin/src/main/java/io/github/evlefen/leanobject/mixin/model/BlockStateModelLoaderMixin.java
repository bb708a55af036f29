/*
 * Swaps the block state resource map in the block state model loader for a fastutil open hash map
 * with the same entries, just after the constructor returns.
 */
package io.github.evlefen.leanobject.mixin.model;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.model.BlockStateModelLoader;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BlockStateModelLoader.class, priority = 100000)
public class BlockStateModelLoaderMixin {

    /**
     * Mutable lets the injected code reassign this final field.
     */
    @Mutable
    @Shadow
    @Final
    private Map<ResourceLocation, List<BlockStateModelLoader.LoadedJson>> blockStateResources;

    @Inject(method = "<init>", at = @At("RETURN"))
    private void leanObject$compactBlockStateResources(CallbackInfo ci) {
        // A null map is left as it is. The copy constructor keeps every key and list, and only the
        // map implementation changes.
        if (this.blockStateResources != null) {
            this.blockStateResources = new Object2ObjectOpenHashMap<>(this.blockStateResources);
        }
    }
}
