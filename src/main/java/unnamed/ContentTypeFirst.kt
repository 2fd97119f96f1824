package unnamed

import androidx.compose.ui.autofill.ContentDataType

object ContentTypeFirst : (ContentDataType?, ContentDataType?) -> ContentDataType? {

    /**
     * Merge rule that keeps the first type, even when it is null.
     */
    override fun invoke(first: ContentDataType?, second: ContentDataType?): ContentDataType? {
        return first
    }
}
