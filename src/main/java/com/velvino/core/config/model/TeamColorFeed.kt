/*
 * Gson model for one team entry; each JSON key maps to a nullable property that stays null when
 * absent.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class TeamColorFeed(
    @SerializedName("teamid")
    var teamId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("short_name")
    val shortName: String? = null,

    @SerializedName("color")
    val color: String? = null
)
