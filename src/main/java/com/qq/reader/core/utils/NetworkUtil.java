package com.qq.reader.core.utils;

/**
 * NetUtils under the name some reader pages use.
 */
public class NetworkUtil extends NetUtils {
}
