package lib.json.core;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the "lib.json.core" JSON library parser (backed by org.json).
public class JsonParser {
    /** Parses the text as the given value type; text that is not valid JSON gives an empty value. */
    public <T extends JsonValue> T parse(String text, Class<T> type) {
        Object parsed;
        try {
            parsed = text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            parsed = null;
        }
        if (type == JsonObject.class) {
            return type.cast(new JsonObject(parsed instanceof JSONObject ? (JSONObject) parsed : new JSONObject()));
        }
        return type.cast(new JsonValue(parsed));
    }
}
