/*
 * Binds a CardMCoverStyle4 bean to a card layout of nine views: it fills the texts and cover,
 * decides whether the score and second tag are shown, and attaches two click listeners.
 * setCardStyle stores the bean, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the object lock, reads every bean
 * field once into locals, and then writes them to the views. Listeners are attached only when 0x2
 * is set. Clicks on the root layout and on the button come back through onItemClick with ids 1 and
 * 2, which forward to the listener held by the current bean.
 */
package com.qq.reader.baseui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.reader.base.binding.BR;
import app.ui.click.ClickCallback;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.ReaderTextView;

public class BaseCardMcoverStyle4DatabindingBindingImpl extends BaseCardMcoverStyle4DatabindingBinding implements ClickCallback.Listener {

    /**
     * Both tables are null: no layouts are included and no view is looked up by id alone, so
     * mapBindings finds all nine views through their binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Attached to the button in executeBindings; it is built with id 2, the case in onItemClick
     * that calls onButtonClick.
     */
    public final View.OnClickListener mCallback2;
    /**
     * Attached to the root layout; it is built with id 1, the case in onItemClick that calls
     * onCardClick.
     */
    public final View.OnClickListener mCallback1;
    public BaseCardMcoverStyle4DatabindingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into an array of nine slots, with slot 0 as the root
        // layout and the others indexed by tag number; the second constructor then casts each slot
        // to the type the parent expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BaseCardMcoverStyle4DatabindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the parent's parameter order, not the array order: slot 6 is the
        // button, 1 the cover, 3 the author, 7 the content, 8 the score, 4 and 5 the two tags and
        // 2 the title; 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (CoverImageView) bindings[1]
            , (ReaderTextView) bindings[3]
            , (ReaderTextView) bindings[7]
            , (ReaderTextView) bindings[8]
            , (ReaderTextView) bindings[4]
            , (ReaderTextView) bindings[5]
            , (ReaderTextView) bindings[2]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view,
        // which frees the tag slot for other code.
        this.mButton.setTag(null);
        this.mRootLayout.setTag(null);
        this.mCoverView.setTag(null);
        this.mAuthorView.setTag(null);
        this.mContentView.setTag(null);
        this.mScoreView.setTag(null);
        this.mTag1View.setTag(null);
        this.mTag2View.setTag(null);
        this.mTitleView.setTag(null);
        // Links this binding to the root view, so the data binding library can find the binding
        // again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // Called last, after every view field is set, so the first pass (flag 0x2) fills the texts
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 2 rather than OR-ing it in, which replaces a pending 0x1; that is
            // harmless because 0x2 alone passes the 0x3 mask and rereads the bean.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    // 0x1: the bound card style changed, 0x2: everything is rebound, click listeners included
    public long mDirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the cardStyle id is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails at the cast.
        if (app.reader.base.binding.BR.cardStyle == variableId) {
            setCardStyle((com.qq.reader.common.utils.DataBindingBeanFactory.CardMCoverStyle4) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are registered
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them in one locked step means a setCardStyle during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardTemplate4TagButton = null;
        java.lang.String cardTemplate4TagContent = null;
        boolean isShowScoreTag = false;
        java.lang.String cardTemplate4TagTitle = null;
        java.lang.String cardTemplate4TagAuthor = null;
        boolean isShowTag2 = false;
        java.lang.String cardTemplate4TagScore = null;
        java.lang.String cardTemplate4TagTag1 = null;
        java.lang.String cardTemplate4TagCover = null;
        // The bean is read into a local once, so the whole pass uses one bean even if setCardStyle
        // runs meanwhile.
        com.qq.reader.common.utils.DataBindingBeanFactory.CardMCoverStyle4 cardStyle = mCardStyle;
        java.lang.String cardTemplate4TagTag2 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean every string stays null and both show flags stay false, so the
                // texts are cleared and both views end up GONE.
                if(cardStyle != null) {
                    // read cardStyle.mButtonTips
                    cardTemplate4TagButton = cardStyle.mButtonTips;
                    // read cardStyle.mContent
                    cardTemplate4TagContent = cardStyle.mContent;
                    // read cardStyle.mTitle
                    cardTemplate4TagTitle = cardStyle.mTitle;
                    // read cardStyle.mAuthor
                    cardTemplate4TagAuthor = cardStyle.mAuthor;
                    // read cardStyle.mScore
                    cardTemplate4TagScore = cardStyle.mScore;
                    // read cardStyle.mTag1
                    cardTemplate4TagTag1 = cardStyle.mTag1;
                    // read cardStyle.mCover
                    cardTemplate4TagCover = cardStyle.mCover;
                    // read cardStyle.mTag2
                    cardTemplate4TagTag2 = cardStyle.mTag2;


                    // read cardStyle.isShowScoreTag()
                    isShowScoreTag = cardStyle.isShowScoreTag();


                    // read cardStyle.isShowTag2()
                    isShowTag2 = cardStyle.isShowTag2();
                }
            // Records in the local copy only which branch was taken (0x20 shown, 0x10 hidden);
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(isShowScoreTag) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isShowTag2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
    }
        int mTag2ViewAndroidVisibility = 0;
        int mScoreViewAndroidVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {

                // Example: isShowScoreTag false gives GONE, so the score view takes no layout
                // space, not just no pixels.
                mScoreViewAndroidVisibility = (isShowScoreTag) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

                mTag2ViewAndroidVisibility = (isShowTag2) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // The listeners do not depend on the bean, so a setCardStyle alone (flag 0x1) leaves the
        // listeners already attached in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mButton.setOnClickListener(mCallback2);
            this.mRootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All view writes happen in one block after the reads, so every view shows values from
            // the same bean.
            TextViewBindingAdapter.setText(this.mButton, cardTemplate4TagButton);
            com.qq.reader.common.utils.ImageUtils.loadLocalstoreIcon(this.mCoverView, cardTemplate4TagCover);
            TextViewBindingAdapter.setText(this.mAuthorView, cardTemplate4TagAuthor);
            TextViewBindingAdapter.setText(this.mContentView, cardTemplate4TagContent);
            TextViewBindingAdapter.setText(this.mScoreView, cardTemplate4TagScore);
            // The score text is set even when the view is about to be hidden, so it is already
            // current if a later bean shows it.
            this.mScoreView.setVisibility(mScoreViewAndroidVisibility);
            TextViewBindingAdapter.setText(this.mTag1View, cardTemplate4TagTag1);
            TextViewBindingAdapter.setText(this.mTag2View, cardTemplate4TagTag2);
            this.mTag2View.setVisibility(mTag2ViewAndroidVisibility);
            TextViewBindingAdapter.setText(this.mTitleView, cardTemplate4TagTitle);
        }
    }

    @Override
    public final void onItemClick(int id, View clickview) {
        // localize variables for thread safety
        // cardStyle
        com.qq.reader.common.utils.DataBindingBeanFactory.CardMCoverStyle4 cardStyle = mCardStyle;
        // cardStyle.mOnCardClickListener != null
        boolean cardStyleMOnCardClickListenerJavaLangObjectNull = false;
        // cardStyle != null
        boolean cardStyleJavaLangObjectNull = false;
        // cardStyle.mOnCardClickListener
        com.qq.reader.common.utils.DataBindingBeanFactory.OnCardClickListener cardStyleMOnCardClickListener = null;



        // Id 1 comes from the root layout's listener and calls onCardClick; id 2 comes from the
        // button's and calls onButtonClick. A null bean or a null listener makes the click do
        // nothing, and an unknown id does nothing.
        switch(id) {
            case 1: {
                cardStyleJavaLangObjectNull = (cardStyle) != (null);
                if (cardStyleJavaLangObjectNull) {


                    cardStyleMOnCardClickListener = cardStyle.mOnCardClickListener;

                    cardStyleMOnCardClickListenerJavaLangObjectNull = (cardStyleMOnCardClickListener) != (null);
                    if (cardStyleMOnCardClickListenerJavaLangObjectNull) {




                        cardStyleMOnCardClickListener.onCardClick();
                    }
                }
                break;
            }
            case 2: {
                cardStyleJavaLangObjectNull = (cardStyle) != (null);
                if (cardStyleJavaLangObjectNull) {


                    cardStyleMOnCardClickListener = cardStyle.mOnCardClickListener;

                    cardStyleMOnCardClickListenerJavaLangObjectNull = (cardStyleMOnCardClickListener) != (null);
                    if (cardStyleMOnCardClickListenerJavaLangObjectNull) {




                        cardStyleMOnCardClickListener.onButtonClick();
                    }
                }
                break;
            }
        }
    }
    @Override
    public void setCardStyle(com.qq.reader.common.utils.DataBindingBeanFactory.CardMCoverStyle4 CardStyle) {
        // The field is assigned outside the lock; only the dirty bit is set under it.
        this.mCardStyle = CardStyle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that cardStyle changed, then schedules executeBindings rather
        // than binding at once.
        notifyPropertyChanged(BR.cardStyle);
        super.requestRebind();
    }
}
