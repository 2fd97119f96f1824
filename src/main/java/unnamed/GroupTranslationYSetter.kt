/*
 * Lets callers set a vector group's vertical translation; the file-wide suppression lets this code
 * reach a member Kotlin would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.vector.GroupComponent

internal object GroupTranslationYSetter : (GroupComponent, Float) -> Unit {
    
    override fun invoke(group: GroupComponent, translationY: Float) {
        group.translationY = translationY
    }
}
