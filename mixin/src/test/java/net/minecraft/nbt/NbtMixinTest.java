/*
 * Exercises NBT copying and record merging on the transformed classes, placed in net.minecraft.nbt
 * so it can call the protected m_128450_ and the package-private NbtRecordBuilder.
 */
package net.minecraft.nbt;

import static io.github.evlefen.leanobject.MixinTest.field;
import static org.junit.jupiter.api.Assertions.*;

import com.gto.fastcollection.fastutil.O2OOpenCacheHashMap;
import java.util.*;
import org.junit.jupiter.api.Test;

// Runs under the stand-in loader's agent, as the game does.
class NbtMixinTest {

    static final StringTag A = new StringTag("a"), B = new StringTag("b");

    static List<?> copy(int type, Tag... elements) throws Exception {
        // Copies a ListTag of the given element type and returns the copy's private element list.
        return (List<?>) field(new ListTag(new ArrayList<>(List.of(elements)), (byte) type).m_6426_(), "f_128716_");
    }

    @Test
    void compoundCopyCopiesNestedTagsAndEntriesIsTheOwnMap() {
        CompoundTag inner = new CompoundTag(Map.of("a", A)), tag = new CompoundTag(Map.of("inner", inner));
        var copied = (CompoundTag) tag.m_6426_().f_128329_.get("inner");
        assertNotSame(inner, copied);
        assertEquals(inner.f_128329_, copied.f_128329_);
        // m_128450_ must return the field itself, not a fresh wrapper.
        assertSame(tag.f_128329_, tag.m_128450_());
    }

    @Test
    void listCopySharesValueElementsAndCopiesOthersInOrder() throws Exception {
        // Type 8 passes TagTypes.m_129397_ (below 9, not 7) and its element must come back as the
        // same object; type 10 fails it, so elements are copied.
        assertSame(A, copy(8, A).get(0));
        CompoundTag first = new CompoundTag(Map.of()), second = new CompoundTag(Map.of("a", A));
        var copies = copy(10, first, second);
        assertNotSame(second, copies.get(1));
        assertEquals(second.f_128329_, ((CompoundTag) copies.get(1)).f_128329_);
    }

    @Test
    void recordBuilderMergesOntoAnOpenCacheMap() {
        var builder = new NbtOps.NbtRecordBuilder();
        CompoundTag prefix = new CompoundTag(Map.of("a", A));
        // Prefix entries win: input a=B, b=B merged with prefix a=A gives a=A, b=B.
        var merged = (CompoundTag) builder.build(prefix, new CompoundTag(Map.of("a", B, "b", B))).result();
        assertInstanceOf(O2OOpenCacheHashMap.class, merged.f_128329_);
        assertEquals(Map.of("a", A, "b", B), merged.f_128329_);
        // A null or end-tag input gives back the prefix object itself.
        assertSame(prefix, builder.build(prefix, null).result());
        assertSame(prefix, builder.build(prefix, EndTag.f_128534_).result());
        assertEquals("mergeToMap called with not a map: " + A, builder.build(prefix, A).error().get());
    }
}
