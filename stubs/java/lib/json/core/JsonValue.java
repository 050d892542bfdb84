package lib.json.core;

// Stand-in for the "lib.json.core" JSON library used by the ad SDK: one JSON value (backed by org.json).
public class JsonValue {
    protected final Object value;

    public JsonValue(Object value) {
        this.value = value;
    }

    /** False for a missing key or JSON null. */
    public boolean isValid() {
        return value != null && value != org.json.JSONObject.NULL;
    }

    public boolean asBoolean() {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof String && Boolean.parseBoolean((String) value);
    }

    public String asString() {
        return isValid() ? String.valueOf(value) : null;
    }
}
