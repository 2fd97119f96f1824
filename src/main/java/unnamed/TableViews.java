/*
 * Declares key, value and entry set views, lookups by key and by value, and insertion methods.
 * Every signature uses raw Object and Set types.
 */
package unnamed;

import java.util.Set;

public interface TableViews
{
  Set keySet();
  Set valueSet();
  Set entrySet();
  Object getValue(Object key);

  Set inverseKeySet();
  Object getKey(Object value);
  Set inverseEntrySet();

  Object getOrDefault(Object key, boolean force);
  void putEntry(Object key, Object value);
  void putEntryChecked(Object key, Object value, boolean force);

  Set valueEntrySet();
  Set removeValue(Object value);
}
