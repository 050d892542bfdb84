/*
 * Mutable holder pairing a key string with a value string through public fields.
 */
package app.feed.model;

public class KeyValuePair {
    public String key;
    public String value;
}
