/*
 * A region list plus string fields, all defaulting to empty values rather than null.
 */
package com.velvino.core.config.model

data class Regionwise(
    var region: List<Region>? = emptyList(),
    var s: String? = "",
    var s_H: String? = "",
    var ts: String? = "",
    var uts: String? = "",
)
