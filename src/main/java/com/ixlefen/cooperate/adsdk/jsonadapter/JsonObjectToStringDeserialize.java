package com.ixlefen.cooperate.adsdk.jsonadapter;

import b.h.a.g_2;
import b.h.a.h_2;
import b.h.a.i_2;

import com.qqreader.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JsonObjectToStringDeserialize
 * <p>
 */

public class JsonObjectToStringDeserialize implements h_2<String> {

    @Override
    public String deserialize(i_2 json, Type typeOfT, g_2 context) throws JsonParseException {

        if (json == null) {
            return null;
        }

        // The raw JSON text is kept only when json.l() holds. Every other input, including null,
        // yields null.
        if (json.l()) {
            return json.toString();
        }

        return null;
    }
}
