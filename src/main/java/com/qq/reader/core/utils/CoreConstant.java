/*
 * Holds one shared integer constant, entriesCount, set to 1000.
 */
package com.qq.reader.core.utils;

public class CoreConstant {
    public static final int entriesCount = 1000;
}
