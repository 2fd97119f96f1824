/*
 * Turns one exit-poll JSON object into an ExitPollsItem and keeps keys it does not recognise
 * instead of dropping them. The object is scanned once for unknown keys. Each known field is then
 * read by name through two local helpers that supply defaults.
 */
package com.velvino.core.config.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Custom Gson deserializer for [ExitPollsItem].
 *
 * Known fields are read individually (missing or null strings become "", a missing or null
 * `totalseats` becomes 0.0); every other key is collected into the item's extras map.
 */
class ExitPollsItemDeserializer : JsonDeserializer<ExitPollsItem> {

    /**
     * Must match the names read below exactly, case included; a key spelled "electiontype" would
     * land in the extras instead of electionType.
     */
    private val knownKeys = setOf(
        "channelid", "ElectionType", "lastupdate",
        "party1", "party1change", "party1value",
        "party2", "party2change", "party2value",
        "party3", "party3change", "party3value",
        "party4", "party4change", "party4value",
        "party5", "party5change", "party5value",
        "party6", "party6change", "party6value",
        "state", "statecode", "totalseats"
    )

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ExitPollsItem {
        // Throws IllegalStateException if the element is not an object, for example a JSON array.
        val obj: JsonObject = json.asJsonObject

        // Nullable so JSON nulls can be recorded here before they are dropped when the item is
        // built.
        val extras = mutableMapOf<String, String?>()
        obj.entrySet().forEach { (key, value) ->
            if (key !in knownKeys) {
                // Primitive values are read as their text, so a number 12 is stored as "12".
                extras[key] = if (value.isJsonNull) null else value.asString
            }
        }

        // A numeric value also comes back as text, so 5 becomes "5".
        fun str(key: String) = obj.get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
        // A string such as "272" parses to 272.0; non-numeric text makes asDouble throw
        // NumberFormatException.
        fun dbl(key: String, default: Double = 0.0) = obj.get(key)?.takeIf { !it.isJsonNull }?.asDouble ?: default

        return ExitPollsItem(
            channelid        = str("channelid"),
            electionType     = str("ElectionType"),
            lastupdate       = str("lastupdate"),
            party1           = str("party1"),
            party1change     = str("party1change"),
            party1value      = str("party1value"),
            party2           = str("party2"),
            party2change     = str("party2change"),
            party2value      = str("party2value"),
            party3           = str("party3"),
            party3change     = str("party3change"),
            party3value      = str("party3value"),
            party4           = str("party4"),
            party4change     = str("party4change"),
            party4value      = str("party4value"),
            party5           = str("party5"),
            party5change     = str("party5change"),
            party5value      = str("party5value"),
            party6           = str("party6"),
            party6change     = str("party6change"),
            party6value      = str("party6value"),
            state            = str("state"),
            statecode        = str("statecode"),
            totalseats       = dbl("totalseats"),
            extraFields      = extras.entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
        )
    }
}
