/*
 * Binds a card layout to three variables: the card, a header style and a cover style. The layout
 * has a LinearLayout root, a footer TextView and two included layouts, a header and a cover block.
 * Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the lock, updates only the views those bits touch, and
 * then runs the included bindings. Bit 0x8 means rebind everything; invalidateAll sets it, and the
 * constructor calls invalidateAll so the first pass binds all views.
 */
package com.qq.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qq.reader.baseui.databinding.BaseCardMcoverStyle4DatabindingBinding;
import com.qq.reader.baseui.databinding.BaseHeaderStyle1DatabindingBinding;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.module.readendpage.card.LocalBookMatchRecommendCard;

public class LayoutCardLocalBookMatchRecommendBindingImpl extends LayoutCardLocalBookMatchRecommendBinding {

    /**
     * Describes the layouts included at root index 0: the header goes in bindings slot 2 and the
     * cover block in slot 3, out of the 4 slots mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"base_header_style1_databinding", "base_card_mcover_style4_databinding"},
                new int[] {2, 3}, new int[] {R.layout.base_header_style1_databinding, R.layout.base_card_mcover_style4_databinding});
        sViewsWithIds = null;
    }
    /**
     * header1 and mboundView01 are the bindings of the two included layouts, each with its own
     * dirty state; the two plain views are the root and the footer.
     */
    public final BaseHeaderStyle1DatabindingBinding header1;
    public final LinearLayout mboundView0;
    public final BaseCardMcoverStyle4DatabindingBinding mboundView01;
    public final TextView mboundView1;

    public LayoutCardLocalBookMatchRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns 4 slots: 0 the root LinearLayout, 1 the
        // footer TextView, 2 and 3 the two included bindings. The next constructor casts them in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutCardLocalBookMatchRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.header1 = (BaseHeaderStyle1DatabindingBinding) bindings[2];
        setContainedBinding(this.header1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (BaseCardMcoverStyle4DatabindingBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a full first bind. The field starts with every bit set, but this call replaces it
        // with just 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 already covers every variable, so bits left
                // by earlier setters are not needed.
                this.mDirtyFlags = 0x8L;
        }
        // Included bindings keep their own flags, so they must be invalidated separately or they
        // would keep stale content.
        this.header1.invalidateAll();
        this.mboundView01.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in an included binding counts too, since executeBindings runs those
        // bindings as well.
        if (this.header1.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCard(LocalBookMatchRecommendCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setHeaderStyle(DataBindingBeanFactory.HeaderStyle1 Header) {
        this.mHeaderStyle = Header;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCardStyle(DataBindingBeanFactory.CardMCoverStyle4 Mcover) {
        this.mCardStyle = Mcover;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called while binding runs marks work
            // for the next pass instead of being wiped after it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean cardmIsShowFooterJavaLangBooleanFalseJavaLangBooleanFalse = false;
        int androidViewVisibilityMboundView11 = 0;
        // card
        LocalBookMatchRecommendCard card = this.mCard;
        // header
        DataBindingBeanFactory.HeaderStyle1 header = this.mHeaderStyle;
        // card.mIsShowFooter
        boolean cardmIsShowFooter = false;
        // mcover
        DataBindingBeanFactory.CardMCoverStyle4 mcover = this.mCardStyle;

        // Mask 0x9 is the card bit 0x1 plus the full bit 0x8. Example: if only setHeaderStyle ran,
        // flags are 0x2; 0x2 & 0x9 is 0, so the footer is left as it is.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null card leaves the footer flag false, so the footer ends up GONE.
                if (card != null) {
                    // read card.mIsShowFooter
                    cardmIsShowFooter = card.mIsShowFooter;
                }

                cardmIsShowFooterJavaLangBooleanFalseJavaLangBooleanFalse = ((cardmIsShowFooter) ? (true) : (false));
            if((dirtyFlags & 0x9L) != 0) {
                if(cardmIsShowFooterJavaLangBooleanFalseJavaLangBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // footer text is shown only when the card asks for it
                androidViewVisibilityMboundView11 = ((cardmIsShowFooterJavaLangBooleanFalseJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }

        // Mask 0xa is the header bit 0x2 plus 0x8; with flags 0x2 the header binding receives its
        // new style.
        if ((dirtyFlags & 0xaL) != 0) {
            this.header1.setStyle(header);
        }
        // Mask 0xc is the cover-style bit 0x4 plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView01.setCardStyle(mcover);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setVisibility(androidViewVisibilityMboundView11);
        }
        // Runs the included bindings in this same pass, so the styles just handed to them are
        // applied now.
        executeBindingsOn(this.header1);
        executeBindingsOn(this.mboundView01);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
