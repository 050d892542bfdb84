/*
 * Binds a layout whose root LinearLayout holds one included cover layout, and passes the single
 * card value into that included binding. Bit 0x1 marks a new card and 0x2 marks a full rebind. f
 * sets the full bit and is called by the constructor, while setCard sets 0x1. a takes and clears
 * the bits, forwards the card when either bit is set, and then runs the included binding.
 */
package com.qq.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qq.reader.baseui.databinding.BaseCardScoverStyle1DatabindingBinding;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.DataBindingBeanFactory;

public class LocalstoreCardAudioRightBindingImpl extends LocalstoreCardAudioRightBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 is the root and 1 is the binding included at root index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"base_card_scover_style1_databinding"},
                new int[] {1}, new int[] {R.layout.base_card_scover_style1_databinding});
        sViewsWithIds = null;
    }
    public final LinearLayout mboundView0;
    public final BaseCardScoverStyle1DatabindingBinding mboundView01;

    public LocalstoreCardAudioRightBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LocalstoreCardAudioRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (BaseCardScoverStyle1DatabindingBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Starts with a full rebind, so the first pass hands the card to the included layout even
        // while it is still null.
        f();
    }

    @Override
    public void f() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit and passes the same call on to the
                // included binding, which keeps its own flags.
                this.mDirtyFlags = 0x2L;
        }
        this.mboundView01.f();
        super.g();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding also counts, since a runs that binding too.
        if (this.mboundView01.e()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCard(DataBindingBeanFactory.CardSCoverStyle1 Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        // card
        DataBindingBeanFactory.CardSCoverStyle1 card = this.mCard;

        // Example: after setCard the flags are 0x1, and 0x1 & 0x3 is nonzero, so the included
        // binding receives the card.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setStyle(card);
        }
        executeBindingsOn(this.mboundView01);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
