/*
 * Holds two static SimpleArrayMap instances shared by every caller in the process.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

public abstract class ArrayMapCache {
   public static final SimpleArrayMap primaryCache = new SimpleArrayMap();
   public static final SimpleArrayMap secondaryCache = new SimpleArrayMap();
}
