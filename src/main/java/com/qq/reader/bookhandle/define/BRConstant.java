/*
 * Declares an empty public class with no fields or methods.
 */
package com.qq.reader.bookhandle.define;

public class BRConstant {
}
