package com.ralnodor.ndtvauto.auto.data.remote

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.util.LinkedHashMap

/**
 * Custom Gson deserializer for [NowShowingDto]: any non-object JSON
 * element (such as an empty array) is treated as an empty channel map;
 * otherwise each entry is deserialized as a [ScheduleWrapperDto].
 */
class NowShowingDtoDeserializer : JsonDeserializer<NowShowingDto> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): NowShowingDto {
        // Any non-object value, such as an empty array, yields no channels instead of a parse
        // failure.
        if (!json.isJsonObject) {
            return NowShowingDto(emptyMap())
        }
        // LinkedHashMap keeps the channels in the order the JSON lists them.
        val channels = LinkedHashMap<String, ScheduleWrapperDto>()
        for ((key, value) in json.asJsonObject.entrySet()) {
            channels[key] = context.deserialize(value, ScheduleWrapperDto::class.java)
        }
        return NowShowingDto(channels)
    }
}
