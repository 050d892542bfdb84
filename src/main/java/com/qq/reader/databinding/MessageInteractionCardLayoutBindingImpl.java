/*
 * Binds a message card to a row. Each text view shows one card field, the author icon is visible
 * only for author messages, and a click on the row calls the card's doOnClick. setCard stores the
 * card, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2, which the
 * constructor uses to force the first full bind. executeBindings takes and clears the bits under
 * the lock, rereads the card when either bit is set, and attaches the click listener only on the
 * full bind.
 */
package com.qq.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qq.reader.common.login.R;
import com.qq.reader.module.qmessage.data.impl.MessageInteractionCard;
import com.qq.reader.widget.ReaderTextView;
import com.qq.reader.widget.UserCircleImageView;

public class MessageInteractionCardLayoutBindingImpl extends MessageInteractionCardLayoutBinding implements app.binding.generated.callback.click.OnClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The avatar mask has no binding expression, so it is found by its id and placed in slot
        // 7.
        sViewsWithIds.put(R.id.img_avatar_mask, 7);
    }
    public final LinearLayout mboundView0;
    public final View.OnClickListener mCallback1;

    public MessageInteractionCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, matching the casts below: 0 root, 1 nickname, 2 author icon, 3 time, 4
        // reply, 5 quote, 6 chapter, 7 avatar mask.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MessageInteractionCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ReaderTextView) bindings[6]
            , (UserCircleImageView) bindings[7]
            , (ReaderTextView) bindings[1]
            , (ReaderTextView) bindings[5]
            , (ReaderTextView) bindings[4]
            , (ReaderTextView) bindings[3]
            );
        this.authorIcon.setTag(null);
        this.chapterText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nicknameText.setTag(null);
        this.quoteText.setTag(null);
        this.replyText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.binding.generated.callback.click.OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit, which also covers the card bit.
                this.mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCard(MessageInteractionCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a card set during binding stays marked for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String cardMChapter = null;
        // card.mReply
        CharSequence cardMReply = null;
        // card
        MessageInteractionCard card = this.mCard;
        // card.mIsAuthor
        boolean cardMIsAuthor = false;
        String cardMNickName = null;
        int authorIconAndroidViewVisibilityGoneAndroidViewVisibilityVISIBLE = 0;
        // card.mQuoteContent
        CharSequence cardMQuoteContent = null;
        String cardMTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null card leaves every value null and mIsAuthor false, so the texts are set to
                // null and the author icon becomes GONE.
                if (card != null) {
                    // read card.mReply
                    cardMReply = card.mReply;
                    // read card.mIsAuthor
                    cardMIsAuthor = card.mIsAuthor;
                    // read card.mQuoteContent
                    cardMQuoteContent = card.mQuoteContent;
                    // read card.mNickName
                    cardMNickName = card.mNickName;
                    // read card.mTime
                    cardMTime = card.mTime;
                    // read card.mChapter
                    cardMChapter = card.mChapter;
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(cardMIsAuthor) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read card.mIsAuthor ? View.VISIBLE : View.GONE
                authorIconAndroidViewVisibilityGoneAndroidViewVisibilityVISIBLE = ((cardMIsAuthor) ? (View.VISIBLE) : (View.GONE));
        }

        // The listener does not depend on the card, so only a full rebind sets it. Example: a
        // later setCard gives flags 0x1, and 0x1 & 0x2 is 0, so the listener stays while the texts
        // are rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.authorIcon.setVisibility(authorIconAndroidViewVisibilityGoneAndroidViewVisibilityVISIBLE);
            TextViewBindingAdapter.setText(this.chapterText, cardMChapter);
            TextViewBindingAdapter.setText(this.nicknameText, cardMNickName);
            TextViewBindingAdapter.setText(this.quoteText, cardMQuoteContent);
            TextViewBindingAdapter.setText(this.replyText, cardMReply);
            TextViewBindingAdapter.setText(this.timeText, cardMTime);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setting a variable by id changes nothing here; setCard is
        // the only way in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base was given a field count of 0, so no
        // change triggers a rebind through this path.
        return false;
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // card
        MessageInteractionCard card = this.mCard;
        // card != null
        boolean cardIsNotNull = card != null;

        // The card is read at click time, so the most recently set card gets the click; with no
        // card the click is dropped.
        if(cardIsNotNull) {
            card.doOnClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
