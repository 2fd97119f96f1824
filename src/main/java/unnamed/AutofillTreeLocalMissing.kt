/*
 * A function object that never returns: invoking it throws through noLocalProvidedFor, naming
 * LocalAutofillTree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.platform.noLocalProvidedFor

object AutofillTreeLocalMissing : () -> Nothing {
    override fun invoke(): Nothing = noLocalProvidedFor("LocalAutofillTree")
}
