package com.qq.reader.common.download;

import com.qq.reader.common.account.AccountConstant;

import java.io.File;

/**
 * A download of a book-like file from the network, as the download workers see it: the file
 * format, whether it is DRM protected, and its cover image (fetched alongside).
 */
public abstract class NetCommonTask extends AbstractTask {
    /** 0: plain file, 1: zipped with a password, 2: encrypted. */
    protected int drmflag;
    protected String bookFormat;
    protected String imageURI;
    protected int iconDownloadedTimes;

    protected NetCommonTask(long id, String name, String objectURI, String imageURI, String bookFormat) {
        super(id, name, objectURI);
        this.imageURI = imageURI;
        this.bookFormat = bookFormat;
    }

    public int getDrmflag() {
        return drmflag;
    }

    public void setDrmflag(int drmflag) {
        this.drmflag = drmflag;
    }

    public String getBookFormat() {
        return bookFormat;
    }

    public void setBookFormat(String bookFormat) {
        this.bookFormat = bookFormat;
    }

    public String getImageURI() {
        return imageURI;
    }

    public void setImageURI(String imageURI) {
        this.imageURI = imageURI;
    }

    /**
     * Where the cover image of the download is saved.
     */
    public String getImagePath() {
        return AccountConstant.BOOKS_DOWNLOAD_BOOK_PATH + File.separator + "cover" + File.separator + id + ".jpg";
    }

    public int getIconDownloadedTimes() {
        return iconDownloadedTimes;
    }

    public void setIconDownloadedTimes(int times) {
        this.iconDownloadedTimes = times;
    }
}
