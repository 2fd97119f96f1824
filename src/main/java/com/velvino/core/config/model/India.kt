package com.velvino.core.config.model

/**
 * The all-India block of the stronghold feed: the party strongholds (cs), the total seats (t) and
 * the update time in Unix seconds (uts).
 */
data class India(
    var cs: Cs? = null,
    var t: String? = null,
    var uts: String? = null
)
