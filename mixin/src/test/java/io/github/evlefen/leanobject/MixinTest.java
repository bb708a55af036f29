/*
 * Checks by object identity and by reading private fields what load-time transformation changes in
 * game classes. Plain construction of these classes gives distinct objects and JDK collections, so
 * the assertSame and instance-type checks pass only on transformed classes.
 */
package io.github.evlefen.leanobject;

import static org.junit.jupiter.api.Assertions.*;

import com.gto.fastcollection.fastutil.*;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import java.util.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import org.junit.jupiter.api.Test;

// Runs under the stand-in loader's agent, as the game does.
public class MixinTest {

    static final ResourceLocation BLOCK = new ResourceLocation("minecraft", "block"), STONE = new ResourceLocation("minecraft", "stone");

    /**
     * Looks only at fields declared on the object's exact runtime class, so an inherited field
     * throws NoSuchFieldException; NbtMixinTest uses it too.
     */
    public static Object field(Object owner, String name) throws Exception {
        var field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    void faceTexturesAreInterned() {
        // Two equal but distinct strings, so assertSame holds only if texture() returns an
        // interned value, and null must stay null.
        assertSame(new BlockElementFace(Direction.UP, 0, new String("a"), null).texture(), new BlockElementFace(Direction.UP, 0, new String("a"), null).texture());
        assertNull(new BlockElementFace(Direction.UP, 0, null, null).texture());
    }

    @Test
    void blockStateResourcesMoveToAFastutilMap() throws Exception {
        var files = Map.of(STONE, List.of(new BlockStateModelLoader.LoadedJson("pack")));
        var compacted = field(new BlockStateModelLoader(files), "blockStateResources");
        // Map.of gives no Object2ObjectOpenHashMap, so this type check shows the field was
        // replaced, and the equals check shows no entry was lost.
        assertInstanceOf(Object2ObjectOpenHashMap.class, compacted);
        assertEquals(files, compacted);
        assertNull(field(new BlockStateModelLoader(null), "blockStateResources"));
    }

    @Test
    void modelBakeryCollectionsAreCompacted() throws Exception {
        var models = Map.of(STONE, new BlockModel());
        var states = Map.of(STONE, new ArrayList<>(List.of(new ModelBakery.LoadedJson("pack"))));
        // Block states go in as a mutable HashMap of ArrayLists, yet clear on the map and on a
        // list must throw, so both levels must be replaced.
        var bakery = new ModelBakery(null, null, models, new HashMap<>(states));
        for (String name : List.of("f_119212_", "f_119214_", "f_119215_", "f_244132_")) {
            assertInstanceOf(O2OOpenCacheHashMap.class, field(bakery, name));
        }
        assertInstanceOf(OpenCacheHashSet.class, field(bakery, "f_119210_"));
        assertEquals(models, field(bakery, "f_244132_"));
        var compacted = (Map<?, List<?>>) field(bakery, "f_243866_");
        assertEquals(states, compacted);
        assertThrows(UnsupportedOperationException.class, compacted::clear);
        assertThrows(UnsupportedOperationException.class, compacted.get(STONE)::clear);
    }

    @Test
    void resourceKeysAreOneObjectPerRegistryAndLocation() {
        ResourceKey<Registry<Object>> blocks = ResourceKey.m_135788_(BLOCK);
        // A registry's key is a key under the registry named minecraft:root, so both calls must
        // return one object.
        assertSame(blocks, ResourceKey.m_135790_(new ResourceLocation("minecraft", "root"), BLOCK));
        var stone = ResourceKey.m_135785_(blocks, STONE);
        assertSame(stone, ResourceKey.m_135790_(BLOCK, STONE));
        // Decoding "stone" reads minecraft:stone, so the codec must reach the same shared key.
        assertSame(stone, ResourceKey.m_195966_(blocks).decode("stone").result());
        assertNotSame(stone, ResourceKey.m_135790_(STONE, STONE));
        // Equal fields yet not equal, so equals must compare identity.
        assertNotEquals(new ResourceKey<>(BLOCK, STONE), stone);
    }

    @Test
    void tagKeysAreOneObjectComparedByIdentity() {
        ResourceKey<Registry<Object>> blocks = ResourceKey.m_135788_(BLOCK);
        var tag = TagKey.m_203882_(blocks, STONE);
        assertSame(tag, TagKey.m_203877_(blocks).decode("stone").result());
        assertSame(tag, TagKey.m_203886_(blocks).decode("#stone").result());
        assertEquals(System.identityHashCode(tag), tag.hashCode());
        assertNotEquals(new TagKey<>(blocks, STONE), tag);
        // Without the leading # the hashed codec fails with this message.
        assertEquals("Not a tag id", TagKey.m_203886_(blocks).decode("stone").error().get());
    }

    @Test
    void aLiveKeyOutlivesEveryOtherReferenceToItsRegistrysCache() {
        // Only this variable holds the key; System.gc is just a request, so a pass does not prove
        // a collection ran.
        var key = ResourceKey.m_135790_(STONE, STONE);
        System.gc();
        assertSame(key, ResourceKey.m_135790_(STONE, STONE));
    }
}
