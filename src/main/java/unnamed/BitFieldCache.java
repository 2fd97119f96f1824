/*
 * Caches integers read from one BitReader, so a dynamic field's value is computed only once.
 * getLength and getOffset share the same lookup logic but keep separate maps, so a field's length
 * and its offset never overwrite each other.
 */
package unnamed;

import com.iabtcf.utils.BitReader;
import com.iabtcf.utils.FieldDefs;

import java.util.EnumMap;
import java.util.function.Function;

public final class BitFieldCache {

    /**
     * Every lookup reads from this same reader; the function passed in decides which bits it
     * reads.
     */
    private final BitReader bbv;

    private final EnumMap<FieldDefs, Integer> lengthCache = new EnumMap<>(FieldDefs.class);

    private final EnumMap<FieldDefs, Integer> offsetCache = new EnumMap<>(FieldDefs.class);

    public BitFieldCache(BitReader bitReader) {
        this.bbv = bitReader;
    }

    // Dynamic fields are read once and cached in the given map; static ones are read every time.
    public final Integer getCached(FieldDefs fieldDefs, EnumMap enumMap, Function function) {
        if (!fieldDefs.isDynamic()) {
            return (Integer) function.apply(this.bbv);
        }
        Integer num = (Integer) enumMap.get(fieldDefs);
        // A null from get means nothing is cached yet. If the function itself returns null, that
        // null is stored, the next lookup misses again, and the function is re-run.
        if (num != null) {
            return num;
        }
        Integer num2 = (Integer) function.apply(this.bbv);
        enumMap.put(fieldDefs, num2);
        return num2;
    }

    public final Integer getLength(FieldDefs fieldDefs, Function function) {
        return getCached(fieldDefs, this.lengthCache, function);
    }

    public final Integer getOffset(FieldDefs fieldDefs, Function function) {
        return getCached(fieldDefs, this.offsetCache, function);
    }
}
