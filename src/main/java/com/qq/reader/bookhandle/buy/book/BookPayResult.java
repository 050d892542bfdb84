package com.qq.reader.bookhandle.buy.book;

/**
 * 书购买返回数据
 */
public class BookPayResult {

    /**
     * 错误信息
     */
    private String errorMsg;

    /**
     * 所购买书籍下载地址
     */
    private String downloadUrl;

    /**
     * 所购买书籍ID
     */
    private String bookId;

    /**
     * 返回码
     */
    private int code;

    /**
     * 购买类型
     */
    private int mType;

    /**
     * 购买扩展类型
     */
    private int extType;

    /**
     * 构造方法
     *
     * @param bookId 所购买书籍ID
     */
    public BookPayResult(String bookId) {
        // Only the book id is set here; the strings stay null and the ints 0 until their setters
        // run, so a code of 0 cannot be told from one never set.
        this.bookId = bookId;
    }

    /**
     * 获取错误信息
     *
     * @return 错误信息
     */
    public String getErrorMsg() {
        // Null unless setErrorMsg was called.
        return errorMsg;
    }

    /**
     * 设置错误信息
     *
     * @param errorMsg 错误信息
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * 获取书的下载地址
     *
     * @return 下载地址
     */
    public String getDownloadUrl() {
        // Null unless setDownloadUrl was called.
        return downloadUrl;
    }

    /**
     * 设置书的下载地址
     *
     * @param downloadUrl 书的下载地址
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * 获取所购买书籍的ID
     *
     * @return 所购买书籍的ID
     */
    public String getBookId() {
        return bookId;
    }

    /**
     * 设置所购买书籍的ID
     *
     * @param bookId 所购买书籍的ID
     */
    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * 获取返回码
     *
     * @return 返回码
     */
    public int getCode() {
        return code;
    }

    /**
     * 设置返回码
     *
     * @param code 返回码
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 获取购买类型
     *
     * @return 购买类型
     */
    public int getType() {
        // Holds 0 when setType was never called.
        return mType;
    }

    /**
     * 设置购买类型
     *
     * @param type 购买类型
     */
    public void setType(int type) {
        this.mType = type;
    }

    /**
     * 获取书的购买扩展类型
     *
     * @return 书的购买扩展类型
     */
    public int getExtType() {
        return extType;
    }

    /**
     * 设置书的购买扩展类型
     *
     * @param extType 书的购买扩展类型
     */
    public void setExtType(int extType) {
        this.extType = extType;
    }
}
