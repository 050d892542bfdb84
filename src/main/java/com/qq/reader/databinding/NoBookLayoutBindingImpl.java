/*
 * Fills one text view from the card's command tag. setCard stores the card and sets bit 0x1, and f
 * sets the full-rebind bit 0x2 and is called by the constructor. a takes and clears the bits and
 * sets the text when either bit is set. A null card or a null command leaves the text null.
 */
package com.qq.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.card.QueryParams;

import com.qq.reader.common.login.R;
import com.qq.reader.module.feed.card.FeedNoMoreBottomCard;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import com.qq.reader.widget.ReaderTextView;

public class NoBookLayoutBindingImpl extends NoBookLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 2);
    }

    public NoBookLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root layout, 1 the bound text view, and 2 a view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NoBookLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ReaderTextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (ReaderTextView) bindings[2]
            );
        this.layout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        f();
    }

    @Override
    public void f() {
        synchronized(this) {
                // Assigns the full-rebind bit, which also covers the card bit.
                this.mDirtyFlags = 0x2L;
        }
        super.g();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCard(FeedNoMoreBottomCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.g();
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a card set during binding stays marked for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String cardGetCmdGetTag = null;
        // card
        FeedBaseCard card = this.mCard;
        // card.getCmd()
        QueryParams cardGetCmd = null;

        // Example: setCard gives flags 0x1, and 0x1 & 0x3 is nonzero. The card is read through the
        // FeedBaseCard type, which it must extend for the assignment above to compile.
        if ((dirtyFlags & 0x3L) != 0) {
            if (card != null) {
                // read card.getCmd()
                cardGetCmd = card.getCmd();
            }
            // Guards the tag read when there is no card or when getCmd returned null; either way
            // the text is set to null.
            if (cardGetCmd != null) {
                // read card.getCmd().getTag()
                cardGetCmdGetTag = cardGetCmd.getTag();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, cardGetCmdGetTag);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
