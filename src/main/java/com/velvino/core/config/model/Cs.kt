/*
 * Data holder for a reassignable list of Stronghold entries, empty by default.
 */
package com.velvino.core.config.model

data class Cs(
    var stronghold: List<Stronghold> = listOf(),
)
