/*
 * Holds one patch file, with the app-version prefix and the patch version parsed from its name by
 * HotFixUtil.FILE_NAME_PATTERN.
 */
package com.qq.reader.dex;

import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatchItem {

    public int mPatchVersionCode;
    public String mAppVersion;
    public File mFile;

    /**
     * Empty item used as the starting candidate: null file and prefix, version 0.
     */
    public PatchItem() {
    }

    public PatchItem(File patchFile) {
        mFile = patchFile;
        try {
            Pattern pattern = Pattern.compile(HotFixUtil.FILE_NAME_PATTERN);
            Matcher m = pattern.matcher(patchFile.getName());
            // matches() requires the whole name to fit the pattern; otherwise both parsed fields
            // stay at null and 0.
            if (m.matches()) {
                mAppVersion = m.group(1);
                // A digit run too large for an int throws NumberFormatException, which is logged;
                // mAppVersion is already set but the version stays 0.
                mPatchVersionCode = Integer.valueOf(m.group(2));
            }
        } catch (Exception e) {
            Log.printErrStackTrace("PatchItem", e, null, null);
            Log.e("PatchItem", e.getMessage());
        }
    }

    @Override
    public String toString() {
        return "PatchItem{" +
                "mAppVersion=" + mAppVersion +
                ", mPatchVersionCode=" + mPatchVersionCode +
                ", mFile=" + mFile.getAbsolutePath() +
                "}";
    }
}
