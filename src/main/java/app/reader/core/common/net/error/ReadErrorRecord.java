package app.reader.core.common.net.error;

/**
 * One failed online read request: the exception, when, the channel (e.g. "online_read"), the user's credentials,
 * the book's address and the address asked.
 */
public class ReadErrorRecord {
    public String exception;
    public long time;
    public String channel;
    public String token;
    public String ywKey;
    public String onlineTagUrl;
    public String url;

    public void setException(String exception) {
        this.exception = exception;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setYwKey(String ywKey) {
        this.ywKey = ywKey;
    }

    public void setOnlineTagUrl(String onlineTagUrl) {
        this.onlineTagUrl = onlineTagUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
