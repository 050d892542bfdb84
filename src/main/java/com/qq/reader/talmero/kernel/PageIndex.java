package com.qq.reader.talmero.kernel;

/**
 * Slot of a page around the one on screen: the previous, current and next page, and for a two-page
 * (landscape) spread the left and right half of each.
 */
public enum PageIndex {
    previous,
    current,
    next,
    previous_left,
    previous_right,
    current_left,
    current_right,
    next_left,
    next_right;

    /** The slot one page later (previous becomes current, current becomes next); null past next. */
    public PageIndex getNext() {
        switch (this) {
            case previous:
                return current;
            case current:
                return next;
            case previous_left:
                return current_left;
            case previous_right:
                return current_right;
            case current_left:
                return next_left;
            case current_right:
                return next_right;
            default:
                return null;
        }
    }

    /** The slot one page earlier (next becomes current, current becomes previous); null before previous. */
    public PageIndex getPrevious() {
        switch (this) {
            case next:
                return current;
            case current:
                return previous;
            case next_left:
                return current_left;
            case next_right:
                return current_right;
            case current_left:
                return previous_left;
            case current_right:
                return previous_right;
            default:
                return null;
        }
    }
}
