package com.velvino.auto.data

/**
 * The backslash escapes the template, so this holds the literal text "${applicationId}".
 */
const val ALBUM_ART_AUTHORITY = "\${applicationId}.auto.album.art"
const val DOWNLOAD_TIMEOUT_SECONDS = 30L
