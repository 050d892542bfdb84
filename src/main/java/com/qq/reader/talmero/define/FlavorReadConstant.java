/*
 * Holds one public, non-final static string id that any code may reassign at run time.
 */
package com.qq.reader.talmero.define;

public class FlavorReadConstant {

    public static String TEXT_LINK_READ_ENDPAGE = "204488";
}
