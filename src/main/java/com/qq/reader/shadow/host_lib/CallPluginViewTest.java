/*
 * Declares an empty public class with no fields or methods.
 */
package com.qq.reader.shadow.host_lib;

public class CallPluginViewTest{
}
