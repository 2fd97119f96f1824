package unnamed

import com.velvino.core.config.model.NewsItems

/**
 * The video URL of a card item: its media file path, or its data list URL when the item has no
 * media file.
 */
fun mediaFilePathOrDataList(item: NewsItems): String =
    item.mediaFilePath?.takeIf { it.isNotEmpty() } ?: item.dataList.orEmpty()
