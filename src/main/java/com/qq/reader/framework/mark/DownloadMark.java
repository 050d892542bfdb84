package com.qq.reader.framework.mark;

import android.os.Parcel;

import com.qq.reader.common.mark.Mark;

/**
 * Shelf mark of an online book that is downloaded as a whole file; its download task comes from
 * Mark.getDownloadTask().
 */
public class DownloadMark extends Mark {

    public DownloadMark() {
        super();
        setType(Mark.TYPE_ONLINE_TXT);
    }

    public DownloadMark(Parcel in) {
        super(in);
    }
}
