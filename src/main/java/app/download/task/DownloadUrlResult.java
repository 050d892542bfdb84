/*
 * Holds one book's download URL lookup result: direct, trial and buy URLs, format, channel and
 * error message.
 */
package app.download.task;

public class DownloadUrlResult {
    public String downloadUrl;
    public String buyUrl;
    public String trialDownloadUrl;
    public String errorMsg;
    public String bookId;
    public String format;
    public String channel;

    public DownloadUrlResult(String bookId) {
        this.bookId = bookId;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String url) {
        this.downloadUrl = url;
    }

    public void buildBuyUrl(String buyUrl) {
        // Appends the channel as origin, e.g. "x?id=1" with channel "ab" gives "x?id=1&origin=ab";
        // the joining "&" assumes the input already holds a query string, and while channel is
        // still null the text null is appended.
        this.buyUrl = buyUrl + "&origin=" + channel;
    }

    public void setErrorMsg(String msg) {
        this.errorMsg = msg;
    }

    public String getTrialDownloadUrl() {
        return trialDownloadUrl;
    }

    public void setTrialDownloadUrl(String trialDownurl) {
        this.trialDownloadUrl = trialDownurl;
    }

    public String getBookId() {
        return bookId;
    }

    @Override
    public String toString() {
        return "ObtainDownloadUrlResult{" + "bookId='" + bookId + '\''
                + ", errorMsg='" + errorMsg + '\'' + ", downloadUrl='"
                + downloadUrl + '\'' + ", buyUrl='" + buyUrl + '\''
                + ", mChannel='" + channel + '\'' + ", mFormat='" + format
                + '\'' + ", trialDownurl='" + trialDownloadUrl + '\'' + '}';
    }

    public void setChannel(String channel) {
        // A null channel is stored as an empty string, so buildBuyUrl then ends in origin= with
        // nothing after it.
        if (null == channel) {
            this.channel = "";
        } else {
            this.channel = channel;
        }
    }
}
