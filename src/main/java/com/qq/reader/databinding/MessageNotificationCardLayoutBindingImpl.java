/*
 * Binds a notification card to its view: title, content and time texts, an avatar drawn from the
 * icon url, and an activity icon. The activity icon is passed its url and shown only when that url
 * is not empty. A click on the root calls the card's doOnClick. setCard sets bit 0x1 and
 * invalidateAll sets 0x4, the full-rebind bit the constructor uses. executeBindings takes and
 * clears the bits under the lock and updates the card views when either bit is set, while the
 * click listener is attached only on a full rebind.
 */
package com.qq.reader.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.module.qmessage.data.impl.MessageNotificationCard;
import com.qq.reader.widget.ReaderTextView;
import com.qq.reader.widget.UserCircleImageView;

public class MessageNotificationCardLayoutBindingImpl extends MessageNotificationCardLayoutBinding implements app.binding.generated.callback.click.OnClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline and the two title containers have no binding expression, so they are found
        // by id and placed in slots 6 to 8.
        sViewsWithIds.put(R.id.horizontal_line_per_1, 6);
        sViewsWithIds.put(R.id.title_layout, 7);
        sViewsWithIds.put(R.id.title_qmsg, 8);
    }
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;

    public MessageNotificationCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 root, 1 avatar, 2 title, 3 content, 4 activity icon, 5 time, and 6 to 8
        // the layout-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MessageNotificationCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ReaderTextView) bindings[3]
            , (Guideline) bindings[6]
            , (UserCircleImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (ReaderTextView) bindings[5]
            , (ReaderTextView) bindings[2]
            );
        this.contentText.setTag(null);
        this.imgAvatar.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.binding.generated.callback.click.OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit, which also covers the card bit.
                this.mDirtyFlags = 0x4L;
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
    public void setCard(MessageNotificationCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setFlag(Boolean Flag) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a card set during binding stays marked for the
            // next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int iconViewAndroidViewVisibilityGoneAndroidViewVisibilityVISIBLE = 0;
        // card.mActivityImgUrl
        String cardMActivityImgUrl1 = null;
        String cardMTime = null;
        String cardMContent = null;
        String cardMTitle = null;
        String cardMActivityImgUrl = null;
        String cardMIconUrl = null;
        // card
        MessageNotificationCard card = this.mCard;
        // TextUtils.isEmpty(card.mActivityImgUrl)
        boolean androidTextTextUtilsIsEmptyCardMActivityImgUrl = false;

        // Mask 0x5 is the card bit plus the full bit. Example: after setCard the flags are 0x1,
        // and 0x1 & 0x5 is nonzero, so every card field is reread.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null card every field stays null, so the texts are cleared, and
                // TextUtils.isEmpty is true for the null url, which makes the activity icon GONE.
                if (card != null) {
                    // read card.mActivityImgUrl
                    cardMActivityImgUrl = card.mActivityImgUrl;
                    // read card.mContent
                    cardMContent = card.mContent;
                    // read card.mTitle
                    cardMTitle = card.mTitle;
                    // read card.mTime
                    cardMTime = card.mTime;
                    // read card.mIconUrl
                    cardMIconUrl = card.mIconUrl;
                }

                // read TextUtils.isEmpty(card.mActivityImgUrl)
                androidTextTextUtilsIsEmptyCardMActivityImgUrl = TextUtils.isEmpty(cardMActivityImgUrl);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidTextTextUtilsIsEmptyCardMActivityImgUrl) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the activity image is shown only when it has a url
                iconViewAndroidViewVisibilityGoneAndroidViewVisibilityVISIBLE = ((androidTextTextUtilsIsEmptyCardMActivityImgUrl) ? (View.GONE) : (View.VISIBLE));
            // read card.mActivityImgUrl
            cardMActivityImgUrl1 = cardMActivityImgUrl;
        }

        // The listener does not depend on the card. A later setCard gives flags 0x1, and 0x1 & 0x4
        // is 0, so the listener is left in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, cardMContent);
            // The avatar and the activity icon are both handed the card's urls whenever the card
            // bits are set. The icon gets its url even when that url is empty, and the next line
            // then hides it.
            ImageUtils.displayImage(this.imgAvatar.getContext(), cardMIconUrl, this.imgAvatar, ImageUtils.getHeadIconOptions());
            ImageUtils.loadLocalstoreIcon(this.iconView, cardMActivityImgUrl1);
            this.iconView.setVisibility(iconViewAndroidViewVisibilityGoneAndroidViewVisibilityVISIBLE);
            TextViewBindingAdapter.setText(this.timeText, cardMTime);
            TextViewBindingAdapter.setText(this.titleText, cardMTitle);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so only setCard changes the card.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing rebinds through this path.
        return false;
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // card
        MessageNotificationCard card = this.mCard;
        // card != null
        boolean cardIsNotNull = card != null;

        // The card is read when the click happens; with no card the click does nothing.
        if(cardIsNotNull) {
            card.doOnClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
