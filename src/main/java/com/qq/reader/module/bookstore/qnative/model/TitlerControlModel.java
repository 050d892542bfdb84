package com.qq.reader.module.bookstore.qnative.model;

/**
 * When a state-changing title bar switches to its scrolled look: by list position (POSITION_MODE:
 * once the first visible item is past startPosition) or by scroll distance (POSITION_Y_MODE: once
 * the item at startPosition has scrolled more than startY pixels).
 */
public class TitlerControlModel {

    public static final int POSITION_MODE = 0;
    public static final int POSITION_Y_MODE = 1;

    public int mode;
    public int startPosition;
    public int startY;

    public TitlerControlModel(int mode, int startPosition, int startY) {
        this.mode = mode;
        this.startPosition = startPosition;
        this.startY = startY;
    }

    /**
     * Whether a list whose first visible item is firstPosition, scrolled by scrollY within it,
     * has passed the switch point.
     */
    public boolean isScrolled(int firstPosition, int scrollY) {
        if (mode == POSITION_MODE) {
            return firstPosition > startPosition;
        }
        return firstPosition > startPosition || (firstPosition == startPosition && scrollY > startY);
    }
}
