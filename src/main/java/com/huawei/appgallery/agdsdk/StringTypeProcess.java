/*
 * Reads and writes a String field as a length-prefixed block tagged with a field id. An empty
 * block reads back as null, and reading resumes at the end of the block. Unlike the other
 * processors, an exception from readString is not caught and reaches the caller of read.
 */
package com.huawei.appgallery.agdsdk;

import android.os.Parcel;

import com.huawei.appgallery.agd.internal.support.parcelable.AutoParcelable;
import com.huawei.appgallery.agd.internal.support.parcelable.ParcelReader;
import com.huawei.appgallery.agd.internal.support.parcelable.ParcelWriter;
import com.huawei.appgallery.agd.internal.support.parcelable.TypeProcess;

import java.lang.reflect.Field;
import java.util.Map;

public class StringTypeProcess implements TypeProcess<String> {
    private String readString(Parcel parcel, int id) {
        int size = ParcelReader.readSize(parcel, id);
        int dataPosition = parcel.dataPosition();
        // Size 0 comes from a null written with writeNull.
        if (size == 0) {
            return null;
        }
        String readString = parcel.readString();
        // Moves past the whole block, even if readString consumed a different number of bytes.
        parcel.setDataPosition(dataPosition + size);
        return readString;
    }

    @Override
    public void read(AutoParcelable autoParcelable, Field field, Parcel parcel, int id, Map<String, String> map) throws IllegalAccessException {
        field.set(autoParcelable, readString(parcel, id));
    }

    @Override
    public void write(Parcel parcel, Field field, int id, String str, int flags, boolean writeNull) {
        // A null string writes nothing unless writeNull is set, in which case an empty header
        // makes readString return null.
        if (str == null) {
            if (writeNull) {
                ParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = ParcelWriter.beginObjectHeader(parcel, id);
        parcel.writeString(str);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
