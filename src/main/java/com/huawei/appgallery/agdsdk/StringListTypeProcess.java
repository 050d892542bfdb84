/*
 * Reads and writes a List<String> field as a length-prefixed block tagged with a field id. An
 * empty block and a failed read both yield null. Reading always resumes at the end of the block,
 * so later fields stay aligned, and written lists read back as ArrayList instances.
 */
package com.huawei.appgallery.agdsdk;

import android.os.Parcel;

import com.huawei.appgallery.agd.internal.support.parcelable.AutoParcelable;
import com.huawei.appgallery.agd.internal.support.parcelable.ParcelReader;
import com.huawei.appgallery.agd.internal.support.parcelable.ParcelWriter;
import com.huawei.appgallery.agd.internal.support.parcelable.TypeProcess;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StringListTypeProcess implements TypeProcess<List<String>> {
    private ArrayList<String> readStringList(Parcel parcel, int id) {
        ArrayList<String> arrayList;
        int size = ParcelReader.readSize(parcel, id);
        int dataPosition = parcel.dataPosition();
        // Size 0 comes from a null written with writeNull and reads back as null.
        if (size == 0) {
            return null;
        }
        try {
            arrayList = parcel.createStringArrayList();
        } catch (Exception e) {
            AgdLog.warn("StringListProcess", "error readStringList:" + e.getMessage());
            arrayList = null;
        }
        // Example: a block starting at 12 with size 30 resumes at 42, even if
        // createStringArrayList threw.
        parcel.setDataPosition(dataPosition + size);
        return arrayList;
    }

    @Override
    public void read(AutoParcelable autoParcelable, Field field, Parcel parcel, int id, Map<String, String> map) throws IllegalAccessException {
        field.set(autoParcelable, readStringList(parcel, id));
    }

    @Override
    public void write(Parcel parcel, Field field, int id, List<String> list, int flags, boolean writeNull) {
        // A null list writes nothing unless writeNull is set, in which case an empty header makes
        // the reader return null.
        if (list == null) {
            if (writeNull) {
                ParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        // The header opened here is closed after the payload, so readStringList can skip the whole
        // block by its size.
        int start = ParcelWriter.beginObjectHeader(parcel, id);
        parcel.writeStringList(list);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
