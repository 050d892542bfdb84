// Stand-in for the Huawei AppGallery Direct (AGD) SDK's creator look-up: the Parcelable creator of a field's type.
package com.huawei.appgallery.agdsdk;

import android.os.Parcelable;

import java.lang.reflect.Field;
import java.util.Map;

public class CreatorFinder {
    /** The CREATOR of the class the map names for the field, else of the field's own type. */
    public static Parcelable.Creator findCreator(Field field, Map<String, String> map) throws Exception {
        String named = map == null ? null : map.get(field.getName());
        Class<?> type = named == null ? field.getType() : Class.forName(named);
        return (Parcelable.Creator) type.getField("CREATOR").get(null);
    }
}
