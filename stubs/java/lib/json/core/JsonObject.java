package lib.json.core;

import org.json.JSONObject;

// Stand-in for the "lib.json.core" JSON library: a JSON object (backed by org.json).
public class JsonObject extends JsonValue {
    public JsonObject(JSONObject object) {
        super(object);
    }

    /** The member value, or null when the key is absent. */
    public JsonValue get(String name) {
        JSONObject object = (JSONObject) value;
        if (object == null || name == null || !object.has(name)) {
            return null;
        }
        Object member = object.opt(name);
        return member instanceof JSONObject ? new JsonObject((JSONObject) member) : new JsonValue(member);
    }
}
