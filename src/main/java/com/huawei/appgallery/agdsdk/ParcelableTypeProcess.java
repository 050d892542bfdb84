/*
 * Reads and writes a Parcelable field of an AutoParcelable as a length-prefixed block tagged with
 * a field id. Reading finds the Parcelable.Creator through CreatorFinder from the field and the
 * given map. It always moves the parcel to the end of the block, so a failed or short read still
 * leaves the parcel at the next field.
 */
package com.huawei.appgallery.agdsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.appgallery.agd.internal.support.parcelable.AutoParcelable;
import com.huawei.appgallery.agd.internal.support.parcelable.ParcelReader;
import com.huawei.appgallery.agd.internal.support.parcelable.ParcelWriter;
import com.huawei.appgallery.agd.internal.support.parcelable.TypeProcess;

import java.lang.reflect.Field;
import java.util.Map;

public class ParcelableTypeProcess implements TypeProcess<Parcelable> {
    private <T extends Parcelable> T readParcelable(Parcel parcel, int id, Field field, Map<String, String> map) {
        int size = ParcelReader.readSize(parcel, id);
        int dataPosition = parcel.dataPosition();
        Parcelable parcelable = null;
        // A size of 0 is what write produces for a null value when writeNull is set.
        if (size == 0) {
            return null;
        }
        try {
            // If no creator is found, or any exception occurs, the field is set to null.
            Parcelable.Creator creator = CreatorFinder.findCreator(field, map);
            if (creator != null) {
                parcelable = (Parcelable) creator.createFromParcel(parcel);
            }
        } catch (Exception e) {
            AgdLog.warn("ParcelableTypeProcess", "readParcelable failed" + e.getMessage());
        }
        // Example: with the header read at position 40 and a block size of 24, reading resumes at
        // 64 whatever the creator consumed.
        parcel.setDataPosition(dataPosition + size);
        return (T) parcelable;
    }

    @Override
    public void read(AutoParcelable autoParcelable, Field field, Parcel parcel, int id, Map<String, String> map) throws IllegalAccessException {
        field.set(autoParcelable, readParcelable(parcel, id, field, map));
    }

    @Override
    public void write(Parcel parcel, Field field, int id, Parcelable parcelable, int flags, boolean writeNull) {
        // A null value writes nothing unless writeNull is set, in which case an empty header lets
        // the reader restore null.
        if (parcelable == null) {
            if (writeNull) {
                ParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        // The start position from beginObjectHeader must be passed to finishObjectHeader after the
        // payload is written, so the header matches the block that the reader skips.
        int start = ParcelWriter.beginObjectHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
