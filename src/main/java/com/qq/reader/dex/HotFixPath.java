package com.qq.reader.dex;

import android.content.Context;

import com.qq.reader.ReaderApplication;

/**
 * The folders of the hot-fix patches: DexInjectUtil loads a patch's classes from the app's private patch folder.
 */
public class HotFixPath {
    /** The app's private folder that holds the patches to load. */
    public static String getPatchDataPath() {
        return ReaderApplication.getInstance().getDir("patch", Context.MODE_PRIVATE).getAbsolutePath();
    }
}
