package com.qq.reader.common.download;

import android.text.TextUtils;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.utils.CommonUtility;

import java.io.File;

/**
 * Download of a whole book file (epub, txt, pdf, ...) and of its cover. The book is saved as
 * "<name>.<format>" in the books folder unless another path is set.
 */
public class DownloadBookTask extends NetCommonTask {
    // the task type the worker factory (TaskWorkerFactory) makes a book download worker for
    public static final int TASK_TYPE_BOOK = 100;

    private final String author;
    private int version;
    private final int fromType;
    private final long netChannelId;
    private boolean isOnlyDownLoadIcon;
    private int mDiscount;
    private String mDiscountEndtime;
    private String mDownloadInfo;

    /**
     * @param objectURI    address of the book file
     * @param version      version of the book file, to tell when a newer one is out
     * @param bookFormat   file type without dot, for example "epub"
     * @param fromType     where the download was started from
     * @param netChannelId channel of the book, -1 when none
     */
    public DownloadBookTask(long bookId, String name, String author, String objectURI, String imageURI,
                            int version, String bookFormat, int fromType, long netChannelId) {
        super(bookId, name, objectURI, imageURI, bookFormat);
        this.author = author;
        this.version = version;
        this.fromType = fromType;
        this.netChannelId = netChannelId;
    }

    @Override
    public int getTaskType() {
        return TASK_TYPE_BOOK;
    }

    /**
     * The set path, or "<books folder>/<name>.<format>".
     */
    @Override
    public String getFilePath() {
        String path = super.getFilePath();
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        return AccountConstant.BOOKS_DOWNLOAD_BOOK_PATH + File.separator + getFullName();
    }

    /**
     * File name of the book: its (file-safe) name and format.
     */
    public String getFullName() {
        String safe = CommonUtility.checkPath(new StringBuffer(name == null ? String.valueOf(id) : name));
        return TextUtils.isEmpty(bookFormat) ? safe : safe + "." + bookFormat;
    }

    public String getAuthor() {
        return author;
    }

    public int getVersion() {
        return version;
    }

    /**
     * A newer version of the file is out; the task downloads that one.
     */
    public void setNewVersion(int version) {
        this.version = version;
    }

    public int getFromType() {
        return fromType;
    }

    /**
     * The book's channel as the statistics record it; "-1" when none.
     */
    public String getNetChannelId() {
        return String.valueOf(netChannelId);
    }

    public boolean getIsOnlyDownLoadIcon() {
        return isOnlyDownLoadIcon;
    }

    public void setIsOnlyDownLoadIcon(boolean onlyIcon) {
        this.isOnlyDownLoadIcon = onlyIcon;
    }

    public int getmDiscount() {
        return mDiscount;
    }

    public void setmDiscount(int discount) {
        this.mDiscount = discount;
    }

    /**
     * The end of the discount as the server sends it (milliseconds or a date text).
     */
    public String getmDiscountEndtime() {
        return mDiscountEndtime;
    }

    public void setmDiscountEndtime(String discountEndtime) {
        this.mDiscountEndtime = discountEndtime;
    }

    public void setmDiscountEndtime(long discountEndtime) {
        this.mDiscountEndtime = String.valueOf(discountEndtime);
    }

    public String getmDownloadInfo() {
        return mDownloadInfo;
    }

    public void setmDownloadInfo(String downloadInfo) {
        this.mDownloadInfo = downloadInfo;
    }

    @Override
    public String toString() {
        return "DownloadBookTask{id=" + id + ", name=" + name + ", format=" + bookFormat + ", version=" + version
                + ", state=" + state + ", progress=" + progress + "}";
    }
}
