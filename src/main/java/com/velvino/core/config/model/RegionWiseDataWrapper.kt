/*
 * Holds one Regionwise, which defaults to an empty instance rather than null.
 */
package com.velvino.core.config.model

data class RegionWiseDataWrapper(
    var regionwise: Regionwise? = Regionwise()
)
