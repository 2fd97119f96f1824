/*
 * Backs a delegated property with a SavedStateHandle. The first read or write registers this
 * object as the saved-state provider under the property's key, and later reads return the
 * in-memory cache. On the first read the stored Bundle is decoded with the serializer and
 * configuration, and init is called if nothing is stored. When state is saved, the cached value is
 * encoded back into a Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.internal.canonicalName
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedStateNullable
import androidx.savedstate.serialization.encodeToSavedStateNullable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.KSerializer

public class SavedStateProperty(
    private val savedStateHandle: SavedStateHandle,
    private val serializer: KSerializer<Any?>,
    private val key: String?,
    private val configuration: SavedStateConfiguration,
    private val init: () -> Any?
) : ReadWriteProperty<Any?, Any?>, SavedStateRegistry.SavedStateProvider {

    // Stays Uninitialized until the value is first read or written.
    private var cachedValue: Any? = Uninitialized

    private fun keyFor(thisRef: Any?, property: KProperty<*>): String {
        // An explicit key wins. Otherwise the owner's canonical class name and the property name
        // are joined, giving for example Screen.count, or just count when thisRef is null.
        return key ?: buildString {
            thisRef?.let { append(it::class.canonicalName); append('.') }
            append(property.name)
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        if (cachedValue == Uninitialized) {
            val key = keyFor(thisRef, property)
            savedStateHandle.setSavedStateProvider(key, this)
            val saved = savedStateHandle.get<Bundle>(key)
            val value = if (saved == null) init() else decodeFromSavedStateNullable(serializer, saved, configuration)
            cachedValue = value
        }
        return cachedValue
    }

    override fun saveState(): Bundle {
        // If the property was never read or written, an empty Bundle is saved rather than encoding
        // the Uninitialized marker.
        return if (cachedValue == Uninitialized) {
            bundleOf()
        } else {
            encodeToSavedStateNullable(serializer, cachedValue, configuration)
        }
    }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: Any?
    ) {
        // Registers only on first access, so a write before any read skips decoding the stored
        // Bundle.
        if (cachedValue == Uninitialized) {
            val key = keyFor(thisRef, property)
            savedStateHandle.setSavedStateProvider(key, this)
        }
        cachedValue = value
    }

}
