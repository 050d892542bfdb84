package com.qq.reader.core.utils.secrecy;

/**
 * Byte/hex helpers of the request encryption; same as com.qq.reader.log.secrecy.Utils.
 */
public class Utils extends com.qq.reader.log.secrecy.Utils {
}
