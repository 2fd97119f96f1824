@file:JvmName("AlbumArtContentProviderKt")

package com.ralnodor.ndtvauto.auto.data.artwork

/**
 * Shared tag, so artwork logs from the provider can be filtered together.
 */
internal const val ART_TAG = "AlbumArt"

/** Maximum time allowed for downloading a remote image before giving up. */
internal const val DOWNLOAD_TIMEOUT_SECONDS = 2L
