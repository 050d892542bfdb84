/*
 * Caches Typeface objects in a static map keyed by file path, so each font file is loaded from
 * disk once and repeated calls with the same path return the stored instance.
 */
package com.qq.reader.common.utils.typeface;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {

    public static Map<String, Typeface> typeArray = new HashMap<String, Typeface>();

    public static Typeface createFromFile(String filePath) {
        Typeface typeFace = null;
        typeFace = typeArray.get(filePath);
        if (typeFace != null) {
            return typeFace;
        }
        typeFace = Typeface.createFromFile(filePath);

        // Only non-null results are stored, so a failed load is tried again on the next call.
        if (typeFace != null) {
            typeArray.put(filePath, typeFace);
        }
        return typeFace;
    }
}
