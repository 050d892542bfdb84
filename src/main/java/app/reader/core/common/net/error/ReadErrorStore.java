package app.reader.core.common.net.error;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the latest failed online read requests (at most MAX) for the error report.
 */
public class ReadErrorStore {
    public static final int MAX = 20;
    private static final ReadErrorStore INSTANCE = new ReadErrorStore();
    private final List<ReadErrorRecord> records = new ArrayList<>();

    public static ReadErrorStore getInstance() {
        return INSTANCE;
    }

    public synchronized void addRecord(ReadErrorRecord record) {
        if (records.size() >= MAX) {
            records.remove(0);
        }
        records.add(record);
    }
}
