/*
 * Keeps one static FieldRef, obtained from l2.a for ImmutableSetMultimap's emptySet field.
 */
package unnamed;

import com.google.common.collect.ImmutableSetMultimap;

public abstract class EmptyMultimapHolder {
    public static final FieldRef EMPTY_SET_MULTIMAP_FIELD = com.google.common.collect.l2.a(ImmutableSetMultimap.class, "emptySet");
}
