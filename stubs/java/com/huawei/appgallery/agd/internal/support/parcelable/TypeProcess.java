// Stand-in for the Huawei AppGallery Direct (AGD) SDK: reads/writes one field type of an AutoParcelable.
package com.huawei.appgallery.agd.internal.support.parcelable;

import android.os.Parcel;

import java.lang.reflect.Field;
import java.util.Map;

public interface TypeProcess<T> {
    /**
     * @param header the field header read from the parcel (id and size)
     * @param map    class names of element types, for creators looked up by name
     */
    void read(AutoParcelable autoParcelable, Field field, Parcel parcel, int header, Map<String, String> map)
            throws IllegalAccessException;

    void write(Parcel parcel, Field field, int id, T value, int flags, boolean writeNull);
}
