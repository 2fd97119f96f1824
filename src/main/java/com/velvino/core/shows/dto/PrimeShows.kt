/*
 * Gson model mapping a JSON results array to a list of show items, empty by default.
 */
package com.velvino.core.shows.dto

import com.google.gson.annotations.SerializedName

data class PrimeShows(
    @SerializedName("results")
    var primeShowsList: MutableList<PrimeShowItem?>? = mutableListOf<PrimeShowItem?>(),
)
