// Stand-in for the Huawei AppGallery Direct (AGD) SDK: writes field headers. A header is one int,
// (size << 16) | id, when size fits in 16 bits; otherwise 0xFFFF0000 | id followed by the size as an int.
package com.huawei.appgallery.agd.internal.support.parcelable;

import android.os.Parcel;

public class ParcelWriter {
    private static final int LONG_SIZE_MARK = 0xFFFF;

    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= LONG_SIZE_MARK) {
            parcel.writeInt((LONG_SIZE_MARK << 16) | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Writes a long-form header whose size is filled in by finishObjectHeader; returns where the body starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt((LONG_SIZE_MARK << 16) | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
