package com.qq.reader.talmero.ad;

/**
 * Ad slots shown on the reading page.
 */
public class ReadPageAdConfig {
    /** The reading-page text-link slot (same id the reader's other text-link ads read). */
    public static String activePositionId = "204488";
}
