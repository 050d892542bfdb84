package com.qq.reader.bookhandle.download.book;

/**
 *  处理书籍下载状态
 */
public class BookDownloadState {
    //需要下载
    public final static int NEED_DOWNLOAD=0;
    //需要更新
    public final static int NEED_UPDATE=1;
    //不需要更新
    public final static int DONT_UPDATE=2;
    //已下载
    public final static int DONT_DOWNLOAD=3;
    //已下载过
    public final static int DONT_REDOWNLOAD=4;

    //需要重新下载
    public final static int NEED_REDOWNLOAD=5;
    //需要断点续传
    public final static int NEED_RESUMEDOWNLOAD=6;
}
