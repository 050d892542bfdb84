/*
 * Holds the views of a horizontal row of three card slots, each with a button, a ConstraintLayout
 * container and a cover image, plus eighteen text views and the card list behind them. All view
 * fields are final and assigned once in the constructor. The containing binding hands the list in
 * through setCardList, which subclasses implement. setVariable accepts no variable id, so the
 * generic variable path cannot set the list.
 */
package com.qq.reader.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.ReaderTextView;

import java.util.ArrayList;

public abstract class LayoutCardLocalBookMatchGroupHorizontalBinding
        extends ViewDataBinding {

    /**
     * One button per card slot, first to third.
     */
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    /**
     * Containers for the three slots; the containing binding toggles this binding's root view, not
     * these.
     */
    public final ConstraintLayout firstCardLayout;
    public final ConstraintLayout secondCardLayout;
    public final ConstraintLayout thirdCardLayout;
    /**
     * Cover images for the three slots.
     */
    public final CoverImageView firstCover;
    public final CoverImageView secondCover;
    public final CoverImageView thirdCover;
    /**
     * Text views are ordered by name as text, so textView10 to textView18 sit between textView1
     * and textView2; the constructor parameters follow the same order, so callers must pass views
     * in that order and not in numeric order.
     */
    public final ReaderTextView textView1;
    public final ReaderTextView textView10;
    public final ReaderTextView textView11;
    public final ReaderTextView textView12;
    public final ReaderTextView textView13;
    public final ReaderTextView textView14;
    public final ReaderTextView textView15;
    public final ReaderTextView textView16;
    public final ReaderTextView textView17;
    public final ReaderTextView textView18;
    public final ReaderTextView textView2;
    public final ReaderTextView textView3;
    public final ReaderTextView textView4;
    public final ReaderTextView textView5;
    public final ReaderTextView textView6;
    public final ReaderTextView textView7;
    public final ReaderTextView textView8;
    public final ReaderTextView textView9;
    /**
     * Card list for this row; the containing binding passes it with setCardList, the same instance
     * it gives its cover binding.
     */
    public ArrayList<DataBindingBeanFactory.CardLCoverH3> cardList;

    public LayoutCardLocalBookMatchGroupHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button firstButton, Button secondButton, Button thirdButton, ConstraintLayout firstCardLayout,
        ConstraintLayout secondCardLayout, ConstraintLayout thirdCardLayout, CoverImageView firstCover,
        CoverImageView secondCover, CoverImageView thirdCover, ReaderTextView textView1,
        ReaderTextView textView10, ReaderTextView textView11, ReaderTextView textView12, ReaderTextView textView13,
        ReaderTextView textView14, ReaderTextView textView15, ReaderTextView textView16, ReaderTextView textView17,
        ReaderTextView textView18, ReaderTextView textView2, ReaderTextView textView3, ReaderTextView textView4,
        ReaderTextView textView5, ReaderTextView textView6, ReaderTextView textView7, ReaderTextView textView8,
        ReaderTextView textView9) {
        // _localFieldCount is handed straight to the base class, which sizes its tracking of
        // observable fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstCardLayout = firstCardLayout;
        this.secondCardLayout = secondCardLayout;
        this.thirdCardLayout = thirdCardLayout;
        this.firstCover = firstCover;
        this.secondCover = secondCover;
        this.thirdCover = thirdCover;
        this.textView1 = textView1;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    /**
     * The containing binding calls this on each pass where its card-list bit or full-rebind bit is
     * set; null is passed through unchanged.
     */
    public abstract void setCardList(ArrayList<DataBindingBeanFactory.CardLCoverH3> CardList);

    /** No observable fields are tracked (zero local fields); the parent binding sets the list through setCardList. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

}
