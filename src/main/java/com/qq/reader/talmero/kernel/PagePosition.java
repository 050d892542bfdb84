package com.qq.reader.talmero.kernel;

/**
 * The reading position as page numbers: the current page (1-based) of total pages.
 */
public class PagePosition {

    private int current;
    private int total;

    public PagePosition() {
    }

    public PagePosition(int current, int total) {
        this.current = current;
        this.total = total;
    }

    public void setPagePos(int current, int total) {
        this.current = current;
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return current + "/" + total;
    }
}
