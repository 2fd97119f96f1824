/*
 * Reports that no value was provided for LocalImageVectorCache by calling noLocalProvidedFor; it
 * never returns normally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.platform.noLocalProvidedFor

object MissingLocalProvider2 : Function0<Nothing> {
    override fun invoke(): Nothing {
        noLocalProvidedFor("LocalImageVectorCache")
        throw KotlinNothingValueException()
    }
}
