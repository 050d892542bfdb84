/*
 * Static holder for a pair of pending transition animation ids; clear resets both to 0.
 */
package com.qq.reader.common.utils;

public class AnimationComm {
    public static int animation_in = 0;
    public static int animation_out = 0;

    public static void overridePendingTransition(int animationIn, int animationOut) {
        animation_in = animationIn;
        animation_out = animationOut;
    }

    public static void clear() {
        animation_in = 0;
        animation_out = 0;
    }
}
