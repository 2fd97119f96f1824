package com.velvino.core.config.model

/**
 * The "india" block of the stronghold feed: the party strongholds (cs), the total seats (t) and
 * the update time stamp (uts). Missing keys stay null.
 */
data class India(
    var cs: Cs? = null,
    var t: String? = null,
    var uts: String? = null
)
