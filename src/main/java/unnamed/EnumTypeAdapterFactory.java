/*
 * Gson factory that hands enum types to EnumTypeAdapter and returns null for every other type, so
 * Gson moves on to its other factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

@SuppressWarnings("unchecked")
public class EnumTypeAdapterFactory implements TypeAdapterFactory {

  @Override
  public final <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> typeToken) {
    Class<T> rawType = (Class<T>) typeToken.getRawType();
    // Enum itself is refused because it declares no constants.
    if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
      return null;
    }
    // An enum constant with a body is an anonymous subclass that is not isEnum, so its superclass,
    // the declaring enum, is adapted instead.
    if (!rawType.isEnum()) {
      rawType = (Class<T>) rawType.getSuperclass(); // handle anonymous subclasses
    }
    return (TypeAdapter<T>) new EnumTypeAdapter(rawType);
  }

}
