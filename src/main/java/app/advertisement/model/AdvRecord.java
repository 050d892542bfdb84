package app.advertisement.model;

/**
 * Simple POJO holding a text and a time.
 */
public class AdvRecord {
    /**
     * Fields are public with no checks; unset values are 0 and null.
     */
    public long timeMillis;
    public String text;
}
