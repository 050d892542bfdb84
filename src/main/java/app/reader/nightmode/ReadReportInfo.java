package app.reader.nightmode;

/**
 * One report of reading time: milliseconds read since the last report, and whether they were
 * listened (TTS).
 */
public class ReadReportInfo {
    public final long readTime;
    public final boolean tts;

    public ReadReportInfo(long readTime, boolean tts) {
        this.readTime = readTime;
        this.tts = tts;
    }

    public long getReadTime() {
        return readTime;
    }

    public boolean isTts() {
        return tts;
    }
}
