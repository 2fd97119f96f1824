/*
 * Holds one string-to-string map under maps, starting empty.
 */
package com.velvino.core.config.model

data class ComparisonMaps(
    var maps: HashMap<String, String>? = HashMap()
)
