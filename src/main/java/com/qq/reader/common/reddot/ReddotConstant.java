/*
 * Holds integer codes for three system message kinds, numbered 0 to 2.
 */
package com.qq.reader.common.reddot;

public class ReddotConstant {
    public static final int MESSAGE_SYSTEM_XG_BASE = 0;
    public static final int MESSAGE_SYSTEM_XG_INTERACTION = 2;
    public static final int MESSAGE_SYSTEM_XG_NOTIFICATION = 1;
}
