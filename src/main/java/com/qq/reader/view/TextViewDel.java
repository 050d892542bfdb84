/*
 * Draws its text struck through and anti-aliased by adding both paint flags in every constructor.
 * setDelete toggles only the strike-through flag and then redraws.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text is struck through (e.g. an original price).
 */
public class TextViewDel extends TextView {

    public TextViewDel(Context context) {
        super(context);
        init();
    }

    public TextViewDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewDel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /** Strikes the text through, or shows it plain. */
    public void setDelete(boolean delete) {
        if (delete) {
            init();
        } else {
            // Clearing just the strike-through bit keeps anti-aliasing and any other paint flags
            // as they were.
            getPaint().setFlags(getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The view is asked to redraw here, because changing the paint flags does not by itself
        // refresh the text.
        invalidate();
    }
}
