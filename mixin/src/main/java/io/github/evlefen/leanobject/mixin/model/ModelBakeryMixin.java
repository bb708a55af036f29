/*
 * After ModelBakery's constructor returns, swaps six shadowed collection fields for new
 * O2OOpenCacheHashMap or OpenCacheHashSet instances built from their current contents, so later
 * use of those fields goes through the new collections. The f_243866_ map is treated differently:
 * its lists are copied and the finished map is frozen, so that field ends up unmodifiable.
 */
package io.github.evlefen.leanobject.mixin.model;

import com.google.common.collect.ImmutableList;
import com.gto.fastcollection.fastutil.O2OOpenCacheHashMap;
import com.gto.fastcollection.fastutil.OpenCacheHashSet;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ModelBakery.class, priority = 100000)
public class ModelBakeryMixin {

    @Mutable
    @Shadow
    @Final
    private Map<ResourceLocation, UnbakedModel> f_119212_;

    @Mutable
    @Shadow
    @Final
    private Map<ResourceLocation, BlockModel> f_244132_;

    @Mutable
    @Shadow
    @Final

    private Map<ResourceLocation, BakedModel> f_119215_;

    @Mutable
    @Shadow @Final private Set<ResourceLocation> f_119210_;

    @Mutable
    @Shadow @Final private Map<ResourceLocation, UnbakedModel> f_119214_;

    @Mutable
    @Shadow @Final private Map<ResourceLocation, List<ModelBakery.LoadedJson>> f_243866_;

    /**
     * 构造完成后将各集合替换为 O2OOpenCacheHashMap / OpenCacheHashSet
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void reinit(BlockColors blockColors, ProfilerFiller profilerFiller, Map<ResourceLocation, BlockModel> modelResources, Map<ResourceLocation, List<ModelBakery.LoadedJson>> blockStateResources, CallbackInfo ci) {
        // Each field is replaced only when non-null, so a field still null after construction
        // stays null.
        if (f_119212_ != null) {
            f_119212_ = new O2OOpenCacheHashMap<>(f_119212_);
        }
        if (f_119215_ != null) {
            f_119215_ = new O2OOpenCacheHashMap<>(f_119215_);
        }
        if (f_244132_ != null) {
            f_244132_ = new O2OOpenCacheHashMap<>(f_244132_);
        }

        if (f_119214_ != null) {
            f_119214_ = new O2OOpenCacheHashMap<>(f_119214_);
        }

        if (f_119210_ != null) {
            f_119210_ = new OpenCacheHashSet<>(f_119210_);
        }

        if (f_243866_ != null) {
            // Staging map pre-sized to the source's entry count; it only collects entries for the
            // frozen copy below.
            Map<ResourceLocation, List<ModelBakery.LoadedJson>> bsr = new O2OOpenCacheHashMap<>(f_243866_.size());
            for (Map.Entry<ResourceLocation, List<ModelBakery.LoadedJson>> entry : f_243866_.entrySet()) {
                // Each list becomes an ImmutableList, which throws NullPointerException on a null
                // element.
                bsr.put(entry.getKey(),  ImmutableList.copyOf(entry.getValue()));
            }
            // Map.copyOf yields an unmodifiable map that rejects null keys or values, so any later
            // put on this field throws UnsupportedOperationException.
            f_243866_ = Map.copyOf(bsr);
        }
    }
}
