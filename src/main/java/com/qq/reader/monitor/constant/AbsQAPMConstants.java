/*
 * Declares an empty public class with no fields or methods.
 */
package com.qq.reader.monitor.constant;

public class AbsQAPMConstants {

}
