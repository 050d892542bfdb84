/*
 * Receives tap, move and release finger events at x, y, each returning a boolean.
 */
package com.qq.reader.module.readpage;

public interface ISelect {
    /**
     * 单击
     */
    boolean onFingerSingleTap(int x, int y);

    /**
     * 滑动
     */
    boolean onFingerMove(int x, int y);

    /**
     * 松手
     */
    boolean onFingerRelease(int x, int y);
}
