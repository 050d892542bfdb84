/*
 * Holds one enter and one exit transition value in static fields; clear sets both back to 0.
 */
package com.qq.reader.audiobook.detailpage.utils;

public class AnimationComm {
    public static int animation_in = 0;
    public static int animation_out = 0;

    public static void overridePendingTransition(int in, int out) {
        animation_in = in;
        animation_out = out;
    }

    public static void clear() {
        animation_in = 0;
        animation_out = 0;
    }
}
