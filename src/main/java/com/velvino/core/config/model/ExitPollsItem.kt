/*
 * Holds one exit-poll record: channel, election type, update time, and up to six party slots, each
 * with a name, change and value string. It also holds the state, state code, a numeric seat total,
 * and any leftover keys in extraFields. Every named property is nullable and defaults to null, so
 * a record with absent keys can still be built. getField gives string access by JSON key, so
 * callers can read any slot, including extraFields entries, through one call instead of naming
 * each property.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson reads this type through ExitPollsItemDeserializer instead of its reflective adapter, so
 * whether the SerializedName keys below apply and how extraFields gets filled depend on that
 * class. getField never returns null despite its nullable type, because default is a non-null
 * String. totalseats is returned through Double.toString, so a stored 543 reads as "543.0".
 */
@JsonAdapter(ExitPollsItemDeserializer::class)
data class ExitPollsItem(
    @SerializedName("channelid") var channelid: String? = null,
    @SerializedName("ElectionType") var electionType: String? = null,
    @SerializedName("lastupdate") var lastupdate: String? = null,
    @SerializedName("party1") var party1: String? = null,
    @SerializedName("party1change") var party1change: String? = null,
    @SerializedName("party1value") var party1value: String? = null,
    @SerializedName("party2") var party2: String? = null,
    @SerializedName("party2change") var party2change: String? = null,
    @SerializedName("party2value") var party2value: String? = null,
    @SerializedName("party3") var party3: String? = null,
    @SerializedName("party3change") var party3change: String? = null,
    @SerializedName("party3value") var party3value: String? = null,
    @SerializedName("party4") var party4: String? = null,
    @SerializedName("party4change") var party4change: String? = null,
    @SerializedName("party4value") var party4value: String? = null,
    @SerializedName("party5") var party5: String? = null,
    @SerializedName("party5change") var party5change: String? = null,
    @SerializedName("party5value") var party5value: String? = null,
    @SerializedName("party6") var party6: String? = null,
    @SerializedName("party6change") var party6change: String? = null,
    @SerializedName("party6value") var party6value: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("statecode") var statecode: String? = null,
    @SerializedName("totalseats") var totalseats: Double? = null,
    var extraFields: Map<String, String> = LinkedHashMap()
) {
    // Looks up a value by its JSON key; unknown keys fall back to extraFields, missing values to default.
    fun getField(key: String, default: String = ""): String? = when (key) {
        "channelid" -> channelid ?: default
        "ElectionType" -> electionType ?: default
        "lastupdate" -> lastupdate ?: default
        "party1" -> party1 ?: default
        "party1change" -> party1change ?: default
        "party1value" -> party1value ?: default
        "party2" -> party2 ?: default
        "party2change" -> party2change ?: default
        "party2value" -> party2value ?: default
        "party3" -> party3 ?: default
        "party3change" -> party3change ?: default
        "party3value" -> party3value ?: default
        "party4" -> party4 ?: default
        "party4change" -> party4change ?: default
        "party4value" -> party4value ?: default
        "party5" -> party5 ?: default
        "party5change" -> party5change ?: default
        "party5value" -> party5value ?: default
        "party6" -> party6 ?: default
        "party6change" -> party6change ?: default
        "party6value" -> party6value ?: default
        "state" -> state ?: default
        "statecode" -> statecode ?: default
        "totalseats" -> totalseats?.toString() ?: default
        else -> extraFields[key] ?: default
    }
}
