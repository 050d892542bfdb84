/*
 * Reads and writes a String[] field as a length-prefixed block tagged with a field id. Unlike the
 * list and single-string processors, reading never yields null: an empty block or a failed read
 * gives an empty array. Either way, the parcel is moved to the end of the block.
 */
package com.huawei.appgallery.agdsdk;

import android.os.Parcel;

import com.huawei.appgallery.agd.internal.support.parcelable.AutoParcelable;
import com.huawei.appgallery.agd.internal.support.parcelable.ParcelReader;
import com.huawei.appgallery.agd.internal.support.parcelable.ParcelWriter;
import com.huawei.appgallery.agd.internal.support.parcelable.TypeProcess;

import java.lang.reflect.Field;
import java.util.Map;

public class StringArrayTypeProcess implements TypeProcess<String[]> {
    public static String[] readStringArray(Parcel parcel, int id) {
        int size = ParcelReader.readSize(parcel, id);
        int dataPosition = parcel.dataPosition();
        String[] strArr = new String[0];
        // An empty block, including a null written with writeNull, reads back as an empty array
        // rather than null.
        if (size == 0) {
            return strArr;
        }
        try {
            strArr = parcel.createStringArray();
        } catch (Exception e) {
            // On failure the array stays empty.
            AgdLog.warn("StringArrayTypeProcess", "error readStringArray:" + e.getMessage());
        }
        // Skips to the end of the block, so a partial or failed read does not shift later fields.
        parcel.setDataPosition(dataPosition + size);
        return strArr;
    }

    @Override
    public void read(AutoParcelable autoParcelable, Field field, Parcel parcel, int id, Map<String, String> map) throws IllegalAccessException {
        field.set(autoParcelable, readStringArray(parcel, id));
    }

    @Override
    public void write(Parcel parcel, Field field, int id, String[] strArr, int flags, boolean writeNull) {
        // Null is written only as an empty header, and only when writeNull is set; it reads back
        // as an empty array.
        if (strArr == null) {
            if (writeNull) {
                ParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        // The start position must reach finishObjectHeader after the payload, so the header spans
        // exactly the array block.
        int start = ParcelWriter.beginObjectHeader(parcel, id);
        parcel.writeStringArray(strArr);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
