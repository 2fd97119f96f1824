/*
 * Returns the first non-blank of cover, icon and configBackup, else an empty string; e.g. blank
 * cover and icon "a.png" yields "a.png".
 */
package com.ralnodor.ndtvauto.auto.domain.util

object DefaultCoverArtResolver : CoverArtResolver {
    override fun resolve(cover: String?, icon: String?, configBackup: String?): String {
        return cover?.takeIf { it.isNotBlank() }
            ?: icon?.takeIf { it.isNotBlank() }
            ?: configBackup?.takeIf { it.isNotBlank() }
            ?: ""
    }
}
