/*
 * Pairs optional photo results with an optional NewsItems entry; either may be null.
 */
package com.velvino.core.config.model

import com.velvino.core.Photos.dto.PhotoResults

data class Albums(
    var results: PhotoResults?,
    var entry: NewsItems?
)
