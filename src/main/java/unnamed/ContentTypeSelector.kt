/*
 * Merges two autofill content types by always keeping the first and ignoring the second.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.autofill.ContentType

internal object ContentTypeSelector : (ContentType, ContentType) -> ContentType {

    override fun invoke(contentType: ContentType, contentType2: ContentType): ContentType {
        return contentType
    }
}
