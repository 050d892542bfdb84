/*
 * Holds one listening-time record for a book and chapter, used both as the report sent to the
 * server and as a row of audio_time_report_table.
 */
package reader.audiobook.listentime.db;

public class ReportInfo {

    /**
     * Null until the record is read back from the table; the DAO uses it as the row key for update
     * and delete.
     */
    public Integer recordId;
    /**
     * 书籍id
     */
    public long bid;
    /**
     * 章节id
     */
    public long chapterId;
    /**
     * 播放时长
     */
    public long time;
    /**
     * 是否是包月
     */
    public int isJalteZa;
    /**
     * 是否允许包月支付
     */
    public int isAllowMonthPay;
    /**
     * 缓存时间戳,用来判断是不是跨天了
     */
    public long timestamp;

    public ReportInfo(long bid, long chapterId, long time, int isJalteZa, int isAllowMonthPay) {
        this.bid = bid;
        this.chapterId = chapterId;
        this.time = time;
        this.isJalteZa = isJalteZa;
        this.isAllowMonthPay = isAllowMonthPay;
        // The creation time is the default; records read from the table get the stored timestamp
        // afterwards through setTimestamp.
        this.timestamp = System.currentTimeMillis();
    }

    public long getBid() {
        return bid;
    }

    public long getChapterId() {
        return chapterId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getTime() {
        return time;
    }

    public int getIsAllowMonthPay() {
        return isAllowMonthPay;
    }

    public int getIsJalteZa() {
        return isJalteZa;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
