package com.qq.reader.pluginmodule.download.font;

import app.download.status.FontConverter;

/**
 * Font plugin helpers: a downloaded font comes in compressed form and is converted into the font
 * file the reader loads.
 */
public class EpubFontPluginManager {

    /** converts the compressed font at input into output; false on failure */
    public static boolean processConvert(String input, String output) {
        return FontConverter.convert(input, output);
    }
}
