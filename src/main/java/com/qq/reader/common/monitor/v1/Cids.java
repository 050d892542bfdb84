/*
 * Holds a cid constant, stored as a seven-digit decimal string rather than a number.
 */
package com.qq.reader.common.monitor.v1;

public class Cids {

    /**
     * 左侧按钮栏下cid
     */
    public static final String LEFT_TAB_CID = "1000001";
}
