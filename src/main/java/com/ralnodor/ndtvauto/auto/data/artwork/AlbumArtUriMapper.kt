/*
 * Contract for turning a remote artwork URL into a content URI string.
 */
package com.ralnodor.ndtvauto.auto.data.artwork

interface AlbumArtUriMapper {
    fun toContentUri(remoteUrl: String): String
}
