/*
 * Reads navigation arguments from a saved-state Bundle, decoding each value with the NavType
 * mapped to its key.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavType;
import androidx.savedstate.SavedStateReader;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class SavedStateArgReader extends KeyValueStore2 {
    @NotNull
    private final Bundle savedState;
    @NotNull
    private final Map<String, NavType<?>> typeMap;

    public SavedStateArgReader(Bundle savedState, Map typeMap) {
        super();
        this.savedState = savedState;
        this.typeMap = typeMap;
    }

    @Override // unnamed.KeyValueStore2
    public final boolean containsKey(@NotNull String str) {
        // Presence is checked in the bundle alone, without consulting the type map.
        return SavedStateReader.contains_impl(SavedStateReader.constructor_impl(this.savedState), str);
    }

    @Override // unnamed.KeyValueStore2
    public final Object getValue(@NotNull String str) {
        NavType<?> navType = this.typeMap.get(str);
        // A key found in the bundle but missing from the type map yields null here, even though
        // containsKey reports true.
        if (navType != null) {
            return navType.get(this.savedState, str);
        }
        return null;
    }
}
