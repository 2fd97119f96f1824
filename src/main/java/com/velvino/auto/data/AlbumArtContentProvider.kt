package com.velvino.auto.data

/**
 * Holds the application id itself, as the manifest's authorities do, in place of the
 * applicationId placeholder, which only the manifest merger expands.
 */
const val ALBUM_ART_AUTHORITY = "com.velvino.core.auto.album.art"
const val DOWNLOAD_TIMEOUT_SECONDS = 30L
