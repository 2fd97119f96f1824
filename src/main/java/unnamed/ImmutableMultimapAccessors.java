/*
 * Holds two FieldRef handles, built by l2.a, for the map and size fields of ImmutableMultimap,
 * created once when the class is initialized.
 */
package unnamed;

import com.google.common.collect.ImmutableMultimap;

/**
 * Accessors for fields of {@link ImmutableMultimap}.
 */
public abstract class ImmutableMultimapAccessors {

  public static final FieldRef mapAccessor =
      com.google.common.collect.l2.a(ImmutableMultimap.class, "map");

  public static final FieldRef sizeAccessor =
      com.google.common.collect.l2.a(ImmutableMultimap.class, "size");
}
