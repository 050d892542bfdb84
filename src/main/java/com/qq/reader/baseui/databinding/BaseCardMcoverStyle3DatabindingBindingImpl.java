/*
 * Binds one CardMCoverStyle3 value to a single card: a cover image, title, author, content, score,
 * two tags and a button, plus taps on the whole card and on the button. setCardStyle stores the
 * value, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock, copies every field of the value at once and writes
 * all views, hiding the score and tag views when their show checks return false. Both click
 * listeners are attached only on a full rebind, and onItemClick reads mCardStyle at tap time,
 * sending root taps to onCardClick and button taps to onButtonClick.
 */
package com.qq.reader.baseui.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.click.ItemClickListener;
import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.common.utils.ImageLoaderUtils;

public class BaseCardMcoverStyle3DatabindingBindingImpl extends BaseCardMcoverStyle3DatabindingBinding implements ItemClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is located through its binding tag and none by id alone.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 card style changed, 0x2 full rebind
    public long mDirtyFlags = -1L;
    // listeners
    public final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 goes on mRootLayout and mCallback2 on mButton; their ids 1 and 2 choose the
     * branch in onItemClick.
     */
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Asks mapBindings for 9 slots, numbered 0 to 8, one for each bound view.
     */
    public BaseCardMcoverStyle3DatabindingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order matches the base constructor's parameters: 7 is the button, 0 the root layout, 1
     * the cover, 4 the author, 3 the content, 8 the score, 5 and 6 the tags, and 2 the title.
     */
    public BaseCardMcoverStyle3DatabindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.qq.reader.view.CoverImageView) bindings[1]
            , (com.qq.reader.widget.ReaderTextView) bindings[4]
            , (com.qq.reader.widget.ReaderTextView) bindings[3]
            , (com.qq.reader.widget.ReaderTextView) bindings[8]
            , (com.qq.reader.widget.ReaderTextView) bindings[5]
            , (com.qq.reader.widget.ReaderTextView) bindings[6]
            , (com.qq.reader.widget.ReaderTextView) bindings[2]
            );
        // Clears the binding tag on each of the nine views once mapBindings has used it to find
        // them.
        this.mButton.setTag(null);
        this.mRootLayout.setTag(null);
        this.mCoverView.setTag(null);
        this.mAuthorView.setTag(null);
        this.mContentView.setTag(null);
        this.mScoreView.setTag(null);
        this.mTag1View.setTag(null);
        this.mTag2View.setTag(null);
        this.mTitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        // Sets the full-rebind bit so the first pass fills every view and attaches both listeners.
        invalidateAll();
    }

    /**
     * Replaces the flag word with 0x2; since the view writes test 0x3 and the listener writes test
     * 0x2, this still triggers a complete rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any set or invalidate until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Stores the reference only; a change to the same object after a pass shows only after another
     * setCardStyle or invalidateAll.
     */
    @Override
    public void setCardStyle(DataBindingBeanFactory.CardMCoverStyle3 value) {
        this.mCardStyle = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding separately from the view rebind requested
        // next.
        notifyPropertyChanged(app.reader.base.binding.BR.cardStyle);
        super.requestRebind();
    }

    /**
     * Accepts only BR.cardStyle and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (app.reader.base.binding.BR.cardStyle == variableId) {
            setCardStyle((com.qq.reader.common.utils.DataBindingBeanFactory.CardMCoverStyle3) variable);
            return true;
        }
        return false;
    }

    /**
     * With no observed fields, only setCardStyle and invalidateAll can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are registered
        return false;
    }

    /**
     * A null cardStyle leaves every string null and every show flag false, so all texts are
     * cleared, the cover loader gets null, and the score and tag views are GONE.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The swap under the lock ensures that a setCardStyle arriving mid-pass sets a new bit and
        // leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qq.reader.common.utils.DataBindingBeanFactory.CardMCoverStyle3 cardStyle = this.mCardStyle;
        java.lang.String cardStyleButtonTips = null;
        java.lang.String cardStyleScore = null;
        int mScoreViewAndroidVisibility = 0;
        java.lang.String cardStyleTag2 = null;
        boolean cardStyleIsShowTag2 = false;
        java.lang.String cardStyleTag1 = null;
        int mTag2ViewAndroidVisibility = 0;
        int mTag1ViewAndroidVisibility = 0;
        java.lang.String cardStyleTitle = null;
        java.lang.String cardStyleAuthor = null;
        boolean cardStyleIsShowTag1 = false;
        java.lang.String cardStyleContent = null;
        boolean cardStyleIsShowScoreTag = false;
        java.lang.String cardStyleCover = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Every field is read in one null-checked block, since all views depend on the
                // same single object.
                if (cardStyle != null) {
                    // read cardStyle.mButtonTips
                    cardStyleButtonTips = cardStyle.mButtonTips;
                    // read cardStyle.mScore
                    cardStyleScore = cardStyle.mScore;
                    // read cardStyle.mTag2
                    cardStyleTag2 = cardStyle.mTag2;
                    // read cardStyle.isShowTag2()
                    cardStyleIsShowTag2 = cardStyle.isShowTag2();
                    // read cardStyle.mTag1
                    cardStyleTag1 = cardStyle.mTag1;
                    // read cardStyle.mTitle
                    cardStyleTitle = cardStyle.mTitle;
                    // read cardStyle.mAuthor
                    cardStyleAuthor = cardStyle.mAuthor;
                    // read cardStyle.isShowTag1()
                    cardStyleIsShowTag1 = cardStyle.isShowTag1();
                    // read cardStyle.mContent
                    cardStyleContent = cardStyle.mContent;
                    // read cardStyle.isShowScoreTag()
                    cardStyleIsShowScoreTag = cardStyle.isShowScoreTag();
                    // read cardStyle.mCover
                    cardStyleCover = cardStyle.mCover;
                }
            // Each show check adds one of two bits to the local flag word; these bits never reach
            // mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(cardStyleIsShowScoreTag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cardStyleIsShowTag2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cardStyleIsShowTag1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read cardStyle.isShowScoreTag() ? View.VISIBLE : View.GONE
                mScoreViewAndroidVisibility = ((cardStyleIsShowScoreTag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read cardStyle.isShowTag2() ? View.VISIBLE : View.GONE
                mTag2ViewAndroidVisibility = ((cardStyleIsShowTag2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read cardStyle.isShowTag1() ? View.VISIBLE : View.GONE
                mTag1ViewAndroidVisibility = ((cardStyleIsShowTag1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full rebind; setCardStyle sets only bit 0x1 and so
        // leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mButton.setOnClickListener(mCallback2);
            this.mRootLayout.setOnClickListener(mCallback1);
        }
        // Texts are always written together with their visibility, so a hidden score or tag still
        // has its text replaced, with null when the value is absent.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mButton, cardStyleButtonTips);
            ImageLoaderUtils.loadLocalstoreIcon(this.mCoverView, cardStyleCover);
            TextViewBindingAdapter.setText(this.mAuthorView, cardStyleAuthor);
            TextViewBindingAdapter.setText(this.mContentView, cardStyleContent);
            TextViewBindingAdapter.setText(this.mScoreView, cardStyleScore);
            this.mScoreView.setVisibility(mScoreViewAndroidVisibility);
            TextViewBindingAdapter.setText(this.mTag1View, cardStyleTag1);
            this.mTag1View.setVisibility(mTag1ViewAndroidVisibility);
            TextViewBindingAdapter.setText(this.mTag2View, cardStyleTag2);
            this.mTag2View.setVisibility(mTag2ViewAndroidVisibility);
            TextViewBindingAdapter.setText(this.mTitleView, cardStyleTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Both branches use the same mOnCardClickListener: id 1, from the root layout, calls
        // onCardClick and id 2, from the button, calls onButtonClick; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // cardStyle != null
                boolean cardStyleJavaLangObjectNull = false;
                // cardStyle.mOnCardClickListener
                DataBindingBeanFactory.OnCardClickListener cardStyleMOnCardClickListener = null;
                // cardStyle.mOnCardClickListener != null
                boolean cardStyleMOnCardClickListenerJavaLangObjectNull = false;

                // Reads mCardStyle at tap time; a null card or a null listener makes the tap do
                // nothing.
                cardStyleJavaLangObjectNull = (mCardStyle) != (null);
                if (cardStyleJavaLangObjectNull) {


                    cardStyleMOnCardClickListener = mCardStyle.mOnCardClickListener;
                    cardStyleMOnCardClickListenerJavaLangObjectNull = (cardStyleMOnCardClickListener) != (null);
                    if (cardStyleMOnCardClickListenerJavaLangObjectNull) {


                        cardStyleMOnCardClickListener.onCardClick();
                    }
                }
                break;
            }
            case 2: {
                // cardStyle != null
                boolean cardStyleJavaLangObjectNull = false;
                // cardStyle.mOnCardClickListener
                DataBindingBeanFactory.OnCardClickListener cardStyleMOnCardClickListener = null;
                // cardStyle.mOnCardClickListener != null
                boolean cardStyleMOnCardClickListenerJavaLangObjectNull = false;

                cardStyleJavaLangObjectNull = (mCardStyle) != (null);
                if (cardStyleJavaLangObjectNull) {


                    // The button path checks nulls the same way as the root path before calling
                    // onButtonClick.
                    cardStyleMOnCardClickListener = mCardStyle.mOnCardClickListener;
                    cardStyleMOnCardClickListenerJavaLangObjectNull = (cardStyleMOnCardClickListener) != (null);
                    if (cardStyleMOnCardClickListenerJavaLangObjectNull) {


                        cardStyleMOnCardClickListener.onButtonClick();
                    }
                }
                break;
            }
        }
    }
}
