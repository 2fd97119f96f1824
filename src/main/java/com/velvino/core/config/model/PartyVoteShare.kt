package com.velvino.core.config.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Vote share data for a party/candidate.
 * Deserialized with a custom deserializer (@JsonAdapter); fields without a
 * dedicated property are kept in extraFields.
 */
@JsonAdapter(PartyVoteShareDeserializer::class)
data class PartyVoteShare(
    @SerializedName("a") val a: String = "",
    @SerializedName("a_H") val aH: String? = "",
    @SerializedName("vs") val voteShare: String = "",
    @SerializedName("vsch") val vsch: String? = "",
    @SerializedName("v1") val vt: String? = "",
    @SerializedName("cl") val color: String? = "",
    /** Values of all other fields - keys are field names as-is */
    val extraFields: Map<String, String?> = LinkedHashMap()
) {
    /** Get any party field by key - checks known fields first, then extraFields */
    fun getField(key: String): String? = when (key) {
        "a" -> a
        "a_H" -> aH
        "vs" -> voteShare
        "vsch" -> vsch
        "v1" -> vt
        "cl" -> color
        else -> extraFields[key]
    }
}
