// Stand-in for the game's model bakery.
package net.minecraft.client.resources.model;

import java.util.*;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public class ModelBakery {
    private final Set<ResourceLocation> f_119210_ = new HashSet<>();
    private final Map<ResourceLocation, UnbakedModel> f_119212_ = new HashMap<>(), f_119214_ = new HashMap<>();
    private final Map<ResourceLocation, BakedModel> f_119215_ = new HashMap<>();
    private final Map<ResourceLocation, BlockModel> f_244132_;
    private final Map<ResourceLocation, List<LoadedJson>> f_243866_;

    /**
     * Only stores the two maps, ignoring colors and profiler; the game's constructor loads models.
     */
    public ModelBakery(BlockColors colors, ProfilerFiller profiler, Map<ResourceLocation, BlockModel> models, Map<ResourceLocation, List<LoadedJson>> blockStates) {
        f_244132_ = models;
        f_243866_ = blockStates;
    }

    public record LoadedJson(String source) {}
}
