/*
 * Draws a column of index labels that split the padded height into equal cells, and turns touches
 * on the column into a selected label. onTouchEvent maps the finger's y to a cell index,
 * highlights it through setSelection, and notifies the TouchingLetterListener only when the index
 * changes. setSelection can also be called from outside, for example by a scrolling list, without
 * firing the listener. mLetters and mSelection are the state shared by drawing and touch handling.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar at the side of a list: the index letters are drawn one under the other,
 * and touching or sliding over the bar reports the letter under the finger. The chosen letter is
 * highlighted.
 */
public class IndexerSideBar extends View {

    public interface TouchingLetterListener {
        void onTouchingLetterChanged(String indexer);
    }

    protected String[] mLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * -1 means no label is highlighted. setLetters resets to this because an old index may not
     * exist in a new array.
     */
    protected int mSelection = -1;
    protected TouchingLetterListener mListener;

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mNormalColor = Color.GRAY;
    protected int mSelectedColor = Color.rgb(0x25, 0x7e, 0xf9);

    public IndexerSideBar(Context context) {
        this(context, null);
    }

    public IndexerSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexerSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(TouchingLetterListener listener) {
        mListener = listener;
    }

    public void setLetters(String[] letters) {
        // A null array is replaced by an empty one, so onDraw and onTouchEvent can read length
        // without a null check. With zero labels, both return early.
        mLetters = letters != null ? letters : new String[0];
        mSelection = -1;
        requestLayout();
        invalidate();
    }

    public String[] getLetters() {
        return mLetters;
    }

    /** Highlights the letter at index (e.g. when the list scrolled to its section). */
    public void setSelection(int index) {
        // Skipping equal values avoids redundant redraws while the finger moves within one cell.
        if (mSelection != index) {
            mSelection = index;
            invalidate();
        }
    }

    public int getSelection() {
        return mSelection;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.length == 0) {
            return;
        }
        float top = getPaddingTop();
        // Each label owns an equal slice of the padded height. For example, 540px of content over
        // the 27 default labels gives 20px cells.
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mLetters.length;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs' vertical middle sits on the cell centre.
        float textOffset = -(mPaint.descent() + mPaint.ascent()) / 2f;
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setColor(i == mSelection ? mSelectedColor : mNormalColor);
            canvas.drawText(mLetters[i], x, top + cellHeight * i + cellHeight / 2f + textOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.length == 0) {
            return false;
        }
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mLetters.length;
        // Uses the same cell height as onDraw, so a touch maps to the label drawn under it. With
        // 20px cells, y = 95 past the top padding gives index 4, the fifth label.
        int index = (int) ((event.getY() - getPaddingTop()) / cellHeight);
        // Clamping keeps the index valid when the finger slides past either end. For example, y =
        // -25 with 20px cells truncates to -1 and becomes 0.
        index = Math.max(0, Math.min(mLetters.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener fires only on a cell change, so sliding within one label reports it
                // once.
                if (index != mSelection) {
                    setSelection(index);
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(mLetters[index]);
                    }
                }
                // Returning true on ACTION_DOWN claims the gesture, so the later MOVE events reach
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL are consumed but keep mSelection, so the last touched label stays
                // highlighted.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
