package com.qq.reader.core.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Full pinyin spelling of Chinese text (for sorting and searching book names), using the system
 * ICU Han-Latin transliterator; on systems without it each Chinese character gives its initial.
 */
public class PinyinAll {

    private static Object sTransliterator;
    private static boolean sTried = false;

    private static synchronized Object transliterator() {
        if (!sTried) {
            sTried = true;
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    sTransliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
                } catch (Throwable e) {
                    sTransliterator = null;
                }
            }
        }
        return sTransliterator;
    }

    /**
     * Pinyin of every Chinese character (without tones, syllables joined), other characters kept.
     * firstUpper: each syllable starts with an upper-case letter; otherwise all lower-case.
     */
    public static String getSpell(String text, boolean firstUpper) {
        if (text == null || text.length() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Object t = transliterator();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!PingyinOfChinese.isChinese(c)) {
                sb.append(firstUpper ? c : Character.toLowerCase(c));
                continue;
            }
            String py = null;
            if (t != null && Build.VERSION.SDK_INT >= 29) {
                py = ((android.icu.text.Transliterator) t).transliterate(String.valueOf(c)).trim();
            }
            if (py == null || py.length() == 0 || PingyinOfChinese.isChinese(py.charAt(0))) {
                py = PingyinOfChinese.getFirstLetter(c);
            }
            py = py.toLowerCase(Locale.US);
            if (firstUpper && py.length() > 0) {
                py = Character.toUpperCase(py.charAt(0)) + py.substring(1);
            }
            sb.append(py);
        }
        return sb.toString();
    }
}
