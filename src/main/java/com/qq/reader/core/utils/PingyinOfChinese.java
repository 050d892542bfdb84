package com.qq.reader.core.utils;

import java.io.UnsupportedEncodingException;

/**
 * Pinyin initials of Chinese text: the initial of a level-1 GB2312 character comes from its
 * position in the GB2312 pinyin order.
 */
public class PingyinOfChinese {

    /** Start code of each initial in GB2312 (level-1 characters are sorted by pinyin). */
    private static final int[] SECTION_START = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] SECTION_LETTER = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j',
            'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
            't', 'w', 'x', 'y', 'z'};

    public static boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    /**
     * Initials of every character, lower case; non-Chinese characters are kept as they are
     * (letters lower-cased). E.g. "三体" gives "st".
     */
    public static String getAllFirstLetter(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (isChinese(c)) {
                sb.append(getFirstLetter(c));
            } else {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }

    /**
     * Initial of one Chinese character; characters outside level-1 GB2312 give themselves.
     */
    public static String getFirstLetter(char c) {
        try {
            byte[] bytes = String.valueOf(c).getBytes("GB2312");
            if (bytes.length < 2) {
                return String.valueOf(c);
            }
            int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
            if (code < SECTION_START[0] || code >= SECTION_START[SECTION_START.length - 1]) {
                return String.valueOf(c);
            }
            for (int i = 0; i < SECTION_LETTER.length; i++) {
                if (code >= SECTION_START[i] && code < SECTION_START[i + 1]) {
                    return String.valueOf(SECTION_LETTER[i]);
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Falls through.
        }
        return String.valueOf(c);
    }
}
