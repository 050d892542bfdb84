/*
 * A three-valued flag whose values are looked up by their text name.
 */
package format.epub.options;

public enum ZLBoolean3 {
    B3_FALSE("false"),
    B3_TRUE("true"),
    B3_UNDEFINED("undefined");

    public final String name;

    ZLBoolean3(String name) {
        this.name = name;
    }

    public static ZLBoolean3 getByName(String name) {
        for (ZLBoolean3 b3 : values()) {
            if (b3.name.equals(name)) {
                return b3;
            }
        }
        // Any unmatched name, null included, gives B3_UNDEFINED.
        return B3_UNDEFINED;
    }
}
