/*
 * Reads a JSON object whose keys name the file formats a network book offers and whose values are
 * version strings, and derives its trial and download states. parseData picks the first supported
 * trial format and the first supported download format, in the order of the two static arrays, and
 * records their versions. It then sets mTrialState, mDownloadState and mDrm. The getters and
 * isHardCover only read these results, so they hold their defaults until parseData has run.
 */
package com.qq.reader.common.mark;

import android.text.TextUtils;

import com.qq.reader.common.utils.FlavorUtils;
import com.tencent.mars.xlog.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * QQ阅读网络书籍格式帮助类。
 *
 */
public class HardCoverChecker {
    /**
     * 试读文本格式。
     * <p>
     * 1. 等于BOOK_FORMAT_TRIAL("trial")表示有试读文件；</br>
     * 2. 等于BOOK_FORMAT_TEXT("txt")表示只有常规文本文件；</br>
     */
    private static final String BOOK_FORMAT_TEXT = "txt";
    private static final String BOOK_FORMAT_TRIAL = "trial";

    // 普通epub电子书格式。
    private static final String BOOK_FORMAT_EPUB = "teb";

    /**
     * DRM电子书格式
     */
    private static final String BOOK_FORMAT_DRM_EPUB = "qteb";

    /**
     * 当前书架上书籍支持的epb格式文本列表。</br>
     * 1. "qteb"表示DRM加密的qteb格式；</br>
     * 2. "teb"表示标准的EPUB格式；</br>
     * 3. "txt"表示常规的普通文本格式；</br>
     */
    public static String[] mBookEpbFormats_Supported = {
            BOOK_FORMAT_DRM_EPUB,
            BOOK_FORMAT_EPUB,
            BOOK_FORMAT_TEXT};

    /**
     * 当前书架上书籍支持的试读文本格式列表。</br>
     */
    public static String[] mBookTrialFormats_Supported = {
            BOOK_FORMAT_TRIAL,
            BOOK_FORMAT_TEXT};

    /**
     * parseData stores the array's spelling of a matched key, so a JSON key "TXT" is stored as
     * "txt".
     */
    public String  mBookTrial_Format;
    public String  mBookDownload_Format;
    public String  mBookTrial_Version;
    public String  mBookDownload_Version;
    /**
     * -1：无下载格式，不支持下载
     * 0：普通非DRM电子书
     * 1：DRM电子书
     */
    public int  mDownloadState;

    /**
     * 非 -1：支持在线阅读
     * -1 ：不支持在线阅读
     */
    public int  mTrialState = 1; // CO-FREE 不支持试读
    /**
     * 0: 无DRM 1: 支持DRM
     */
    public int mDrm = -1; // -1: 未检测

    /**
     * Holds the full JSON text after every parse of a non-null object, even when no known format
     * was found.
     */
    public String mDownloadinfo;

    public HardCoverChecker() {
    }

    // 数据分析，解析。
    public void parseData(String dataStr) {
        // Null or empty input returns with every field unchanged. Malformed JSON is logged and
        // also leaves the fields unchanged.
        if(TextUtils.isEmpty(dataStr)) return;

        try {
            JSONObject allFormats = new JSONObject(dataStr);
            parseData(allFormats);
        } catch (JSONException e) {
            Log.printErrStackTrace("HardCoverChecker", e, null, null);
        }
    }

    /**
     * Fields are not cleared first, so reusing an instance keeps earlier formats when the new JSON
     * lacks those keys.
     */
    public void parseData(JSONObject dataJson) {
        if(null == dataJson) { return; }

        mDownloadinfo = dataJson.toString();

        // < 1 > 试读文件格式判定。
        boolean bGotFormat = false;
        // The outer loop sets the priority, so array order wins over key order. Keys {"txt",
        // "trial"} select "trial".
        for(int i  = 0; i < mBookTrialFormats_Supported.length; i++) {
            String formatStr = mBookTrialFormats_Supported[i];

            Iterator<?> formats = dataJson.keys();
            while(formats.hasNext()){
                if(formatStr.equalsIgnoreCase((String)formats.next())) {
                    mBookTrial_Format = formatStr;
                    // optString returns a non-string value in its string form.
                    mBookTrial_Version = dataJson.optString(formatStr);
                    bGotFormat = true;
                    break;
                }
            }

            if(bGotFormat) break;
        }


        // On the CoFree flavor, mTrialState is always 1, whatever format was found.
        if(FlavorUtils.isCoFree()) {
            mTrialState = 1;
        } else {
            // 一旦不支持试读的格式，只可能被识别为"txt"，和空的情况分别表示常规文本和没有服务格式。
            if(null != mBookTrial_Format) {
                // Only "txt" present gives 1, "trial" present gives 2, and neither key gives -1.
                if(BOOK_FORMAT_TRIAL.equalsIgnoreCase(mBookTrial_Format)) {
                    // 含试读文件，支持试读
                    mTrialState = 2;
                } else {
                    // 不含试读文件，不支持试读状态
                    mTrialState = 1;
                }
            } else {
                // 无格式，不支持在线阅读
                mTrialState = -1;
            }
        }

        // < 2 > 下载文件格式。
        bGotFormat = false;
        // The search order is qteb, teb, txt, so a book that offers both "teb" and "qteb" is taken
        // as "qteb".
        for(int i  = 0; i < mBookEpbFormats_Supported.length; i++) {
            String formatStr = mBookEpbFormats_Supported[i];

            Iterator<?> formats = dataJson.keys();
            while(formats.hasNext()){
                if(formatStr.equalsIgnoreCase((String)formats.next())) {
                    mBookDownload_Format = formatStr;
                    mBookDownload_Version = dataJson.optString(formatStr);

                    bGotFormat = true;
                    break;
                }
            }

            if(bGotFormat) break;
        }

        // mDownloadState is 1 only for "qteb"; "teb" or "txt" give 0.
        if(null != mBookDownload_Format) {
            if(BOOK_FORMAT_DRM_EPUB.equalsIgnoreCase(mBookDownload_Format)) {
                // DRM电子书。
                mDownloadState = 1;
            } else {
                // 普通非DRM电子书。
                mDownloadState = 0;
            }
        } else {
            // 无格式，不支持下载。
            mDownloadState = -1;
        }

        // mDrm is set only when a download format was found; otherwise it keeps -1 on a new
        // instance. "qteb" and "teb" both give 1, and only "txt" gives 0.
        if(null != mBookDownload_Format) {
            if( BOOK_FORMAT_DRM_EPUB.equalsIgnoreCase(mBookDownload_Format) ||
                    BOOK_FORMAT_TRIAL.equalsIgnoreCase(mBookDownload_Format) ||
                    BOOK_FORMAT_EPUB.equalsIgnoreCase(mBookDownload_Format)) {
                mDrm = 1;
            } else {
                mDrm = 0;
            }
        }
    }

    /**
     * 是否支持在线阅读。
     * @return <code>true</code> 支持在线阅读;
     * <br>
     * <code>false</code> 不支持在线阅读。
     */
    @Deprecated
    public boolean isFormatSupported() {
        // Returns true for every trial state except -1, so it is always true on the CoFree flavor.
        return mTrialState != -1;
    }

    /**
     * 是否是硬封面网络书。
     * @return <code>true</code> 支持在线阅读并且支持下载<br>
     * <code>false</code> 否则。
     */
    public boolean isHardCover() {
        // Returns true when the download format is "qteb" or a trial file exists.
        return mDownloadState == 1 || mTrialState == 2;
    }

    // 1 全本下载支持状态。
    public int getDownloadState() {
        return mDownloadState;
    }

    // 2 试读支持状态。
    public int getTrialState() {
        return mTrialState;
    }

    // 3 全本下载格式。
    public String getBookDownload_Format() { return mBookDownload_Format; }

    // 4 试读格式。
    public String getBookTrial_Format() { return mBookTrial_Format; }

    // 5 Get Download Version.
    public String getBookDownload_Version() { return mBookDownload_Version; }

    // 6 Get Trial Version.
    public String getBookTrial_Version() { return mBookTrial_Version; }

    /**
     * Stays -1 until parseData finds a download format.
     */
    public int getDrm() { return mDrm; }

    public String getDownloadinfo() { return mDownloadinfo; }
}
