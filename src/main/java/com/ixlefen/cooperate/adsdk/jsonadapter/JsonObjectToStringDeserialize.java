/*
 * Gson deserializer that keeps a JSON object value as its raw JSON text instead of mapping it to
 * fields.
 */
package com.ixlefen.cooperate.adsdk.jsonadapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import com.qqreader.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JsonObjectToStringDeserialize
 * <p>
 */

public class JsonObjectToStringDeserialize implements JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        if (json == null) {
            return null;
        }

        if (json.isJsonObject()) {
            return json.toString();
        }

        // Arrays and primitives yield null; only objects come back as text, so {"a":1} becomes the
        // string {"a":1}.
        return null;
    }
}
