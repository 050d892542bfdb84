package com.qq.reader.cservice.buy.book;

/**
 * Outcome of buying a whole book: server code (0 success, -2 failed, -6 balance too low), message,
 * download address and where the purchase was started from.
 */
public class BuyResult {

    public static final int CODE_NET_ERROR = -1000;

    private final String bookId;
    private int resultCode;
    private String resultMsg;
    private String downloadUrl;
    private int buyFrom;

    public BuyResult(String bookId, int buyFrom) {
        this.bookId = bookId;
        this.buyFrom = buyFrom;
    }

    public String getBookId() {
        return bookId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getBuyFrom() {
        return buyFrom;
    }
}
