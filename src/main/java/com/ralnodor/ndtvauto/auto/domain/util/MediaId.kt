/*
 * Builds and parses colon-joined browse ids: a tile id is its nav title, a section id adds a colon
 * and the section title, and a show id adds a second colon and the show key. Parsing splits at the
 * first colon and, for shows, also at the last, so a section title may contain colons but nav
 * titles and show keys must not; isValidTileTitle rejects nav titles that contain the separator or
 * collide with the root and recents ids.
 */
package com.ralnodor.ndtvauto.auto.domain.util

object MediaId {

    const val ROOT             = "root"
    const val RECENTS          = "recents"
    const val SEP              = ":"


    fun forTile(navTitle: String): String =
        navTitle


    fun forSection(navTitle: String, sectionTitle: String): String =
        "$navTitle$SEP$sectionTitle"


    fun forShow(navTitle: String, sectionTitle: String, showKey: String): String =
        "$navTitle$SEP$sectionTitle$SEP$showKey"



    /**
     * Splits at the first colon only, so the show id "a:b:c" yields section title "b:c".
     */
    fun decode(id: String): DecodedId {
        val sep = id.indexOf(SEP)
        return if (sep < 0) {
            DecodedId(navTitle = id, sectionTitle = null)
        } else {
            DecodedId(
                navTitle     = id.substring(0, sep),
                sectionTitle = id.substring(sep + 1)
            )
        }
    }

    /**
     * An id with fewer than two colons falls back to navTitle set to the whole id. For "n:s:x:k"
     * the nav title is "n", the section title "s:x" and the show key "k".
     */
    fun decodeShow(id: String): DecodedShowId {
        val firstSep = id.indexOf(SEP)
        val lastSep  = id.lastIndexOf(SEP)
        if (firstSep < 0 || firstSep == lastSep) {
            return DecodedShowId(navTitle = id, sectionTitle = "", showKey = "")
        }
        val navTitle     = id.substring(0, firstSep)
        val remainder    = id.substring(firstSep + SEP.length)
        val innerLastSep = remainder.lastIndexOf(SEP)
        val sectionTitle = remainder.substring(0, innerLastSep)
        val showKey      = remainder.substring(innerLastSep + SEP.length)
        return DecodedShowId(navTitle, sectionTitle, showKey)
    }


    fun isFetchedFeed(id: String): Boolean = id.contains(SEP)

    fun isShowId(id: String): Boolean {
        val last = id.lastIndexOf(SEP)
        if (last < 0) return false                 // no colon at all
        if (id.indexOf(SEP) == last) return false  // only one colon (section ID, not show ID)
        return id.substring(last + SEP.length).isNotBlank() // something after the last colon
    }

    // ── Pure helpers ──────────────────────────────────────────────────────────

    fun isValidTileTitle(navTitle: String): Boolean =
        navTitle.isNotBlank() &&
                navTitle != ROOT &&
                navTitle != RECENTS &&
                !navTitle.contains(SEP)
}
