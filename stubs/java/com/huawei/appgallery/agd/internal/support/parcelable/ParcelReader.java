// Stand-in for the Huawei AppGallery Direct (AGD) SDK: reads field headers written by ParcelWriter.
package com.huawei.appgallery.agd.internal.support.parcelable;

import android.os.Parcel;

public class ParcelReader {

    /** Size of the field body for a header already read; reads the extra size int of a long-form header. */
    public static int readSize(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }
}
