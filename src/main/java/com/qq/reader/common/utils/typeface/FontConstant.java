/*
 * Holds shared constants for the reader's fonts and plugins: the font file suffix, the directories
 * for reading font styles and dictionaries, and the ids of built-in EPUB fonts.
 */
package com.qq.reader.common.utils.typeface;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;

public class FontConstant {

    public final static String FONT_FILE_SUFFIX = ".ttf";

    /**
     * This value is resolved when the class loads, so BaseApplication must already have an
     * instance the first time this class is touched.
     */
    public final static String FONT_STYLE_PATH = BaseApplication.getInstance().getExternalFilesDir(null) + "/PlugIn/TxtStyle/";//阅读字体样式路径

    public final static String DICTIONARY_PATH = AppConstant.ROOT_PATH + "PlugIn/"; // 词典路径 , 新词典


    public final static String EPUB_FONT_SIYUANSONG_ID = "siyuansong";
    public final static String EPUB_FONT_DIN_BOLD_ID = "din_bold";

    public final static String[] EPUB_FONT_INNERNAL_IDS_NO_PLUGIN_INFO = new String[]{EPUB_FONT_SIYUANSONG_ID, EPUB_FONT_DIN_BOLD_ID};//无plugin信息的字体
}
