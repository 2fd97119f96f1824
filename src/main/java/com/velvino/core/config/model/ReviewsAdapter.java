package com.velvino.core.config.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads NewsItems.reviews: a JSON object becomes Reviews; anything else a feed puts there (an
 * empty string or array) leaves the item without reviews.
 */
public class ReviewsAdapter implements JsonDeserializer<Reviews> {
    @Override
    public Reviews deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        return context.deserialize(json, Reviews.class);
    }
}
