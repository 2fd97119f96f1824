/*
 * Picks one artwork string from three optional candidates; the result is non-null.
 */
package com.ralnodor.ndtvauto.auto.domain.util

interface CoverArtResolver {
    fun resolve(cover: String?, icon: String?, configBackup: String?): String
}
