package app.reader.base.advertisement.store.model;

/**
 * A stored ad record: when it was saved and its data.
 */
public class AdRecord {
    public long timeMillis;
    public String text;

    public AdRecord() {
    }

    public AdRecord(long timeMillis, String text) {
        this.timeMillis = timeMillis;
        this.text = text;
    }
}
