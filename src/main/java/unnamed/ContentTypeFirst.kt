/*
 * Merge function for two autofill content data types that always keeps the first argument and
 * ignores the second, even when the first is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.autofill.ContentDataType

internal object ContentTypeFirst : (ContentDataType?, ContentDataType?) -> ContentDataType? {

    override fun invoke(first: ContentDataType?, second: ContentDataType?): ContentDataType? {
        return first
    }
}
