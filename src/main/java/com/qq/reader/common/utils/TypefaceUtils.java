package com.qq.reader.common.utils;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.qq.reader.common.utils.typeface.FontConstant;
import com.qq.reader.common.utils.typeface.TypefaceCache;

import java.io.File;

/**
 * The app's typefaces: the Huawei system families (regular, medium) and the downloaded reading
 * fonts in {@link FontConstant#FONT_STYLE_PATH}.
 */
public class TypefaceUtils {
    public static final Typeface REGULAR = Typeface.create("HwChinese-regular", Typeface.NORMAL);
    public static final Typeface MEDIUM = Typeface.create("HwChinese-medium", Typeface.NORMAL);
    public static final Typeface HW_MEDIUM = MEDIUM;

    /**
     * File of a downloaded reading font ("<fontId>.ttf"); null for the system font or when the
     * file is not there.
     */
    public static String getFontPath(String fontId) {
        if (TextUtils.isEmpty(fontId) || CommonConfig.SystemFont.equals(fontId)) {
            return null;
        }
        File file = new File(FontConstant.FONT_STYLE_PATH + fontId + FontConstant.FONT_FILE_SUFFIX);
        return file.exists() ? file.getAbsolutePath() : null;
    }

    /**
     * A downloaded font by id; when it is missing, the medium system family if bold is asked,
     * otherwise the regular one.
     */
    public static Typeface getTypeFace(String fontId, boolean bold) {
        String path = getFontPath(fontId);
        if (path != null) {
            try {
                return TypefaceCache.createFromFile(path);
            } catch (Exception ignored) {
            }
        }
        return bold ? MEDIUM : REGULAR;
    }
}
