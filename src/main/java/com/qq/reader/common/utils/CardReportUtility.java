/*
 * Ad card show and click report hooks whose bodies are empty, so calls have no effect.
 */
package com.qq.reader.common.utils;

public class CardReportUtility {
    public static void showAdvCardReport(String oid, int index, long id, int type, long time) {
    }

    public static void clickAdvCardReport(String oid, int index, long id, int type, long time) {
    }
}
