/*
 * Holds one global, mutable static switch that is off until some code sets it.
 */
package app.online.worker;

/**
 * 这里保存章节需要的一些flags
 */

public class ReaderFlags {
    public static boolean enabled = false;
}
