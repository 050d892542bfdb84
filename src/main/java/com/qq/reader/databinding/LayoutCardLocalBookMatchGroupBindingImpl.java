/*
 * Binds a card layout made of a header, a cover binding, a horizontal card row, a refer-all text
 * view and a bottom view to four variables: card list, header style, card and flag. Each setter
 * stores its value, sets a dirty bit and asks for a rebind. executeBindings then copies and clears
 * the bits under the object lock, writes only the affected values into views and the three child
 * bindings, and runs the children's pending bindings. The flag chooses which of the two lists is
 * visible, and clicks on the refer-all view go to the card.
 */
package com.qq.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.generated.callback.click.OnClickCallback;

import com.qq.reader.baseui.databinding.BaseCardLcoverH3DatabindingBinding;
import com.qq.reader.baseui.databinding.BaseHeaderStyle1DatabindingBinding;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.module.readendpage.card.LocalBookMatchGroupCard;

import java.util.ArrayList;

public class LayoutCardLocalBookMatchGroupBindingImpl
        extends LayoutCardLocalBookMatchGroupBinding implements OnClickCallback.Listener {

    /**
     * Places the three included layouts under the root view (index 0), filling slots 3, 4 and 5 of
     * the six-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    public final BaseHeaderStyle1DatabindingBinding headerBinding;

    public final LinearLayout rootLayout;

    public final BaseCardLcoverH3DatabindingBinding coverBinding;

    public final LayoutCardLocalBookMatchGroupHorizontalBinding horizontalBinding;

    public final View bottomView;

    /**
     * Created once in the constructor and attached to the refer-all view only on a full rebind; it
     * calls back into onCallbackClick with id 1.
     */
    public final View.OnClickListener referAllClickListener;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to the full-rebind
     * bit 0x10; every read and write happens under synchronized(this).
     */
    public long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(
                0,
                new String[]{
                    "base_header_style1_databinding",
                    "base_card_lcover_h3_databinding",
                    "layout_card_local_book_match_group_horizontal"
                },
                new int[]{3, 4, 5},
                new int[]{
                    R.layout.base_header_style1_databinding,
                    R.layout.base_card_lcover_h3_databinding,
                    2131493580
                });
        // No views are looked up by id beyond the tagged views and includes that fill the array.
        viewsWithIds = null;
    }

    public LayoutCardLocalBookMatchGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills six slots: 0 root layout, 1 bottom view, 2
        // refer-all text view, 3 to 5 the included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public LayoutCardLocalBookMatchGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextView in slot 2 goes to the parent class, which exposes it as referAllView.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        this.headerBinding = (BaseHeaderStyle1DatabindingBinding) bindings[3];
        // Registers the child with this binding so it is rebound as part of this binding.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view, so the tag is free again.
        this.rootLayout.setTag(null);
        this.coverBinding = (BaseCardLcoverH3DatabindingBinding) bindings[4];
        setContainedBinding(this.coverBinding);
        this.horizontalBinding = (LayoutCardLocalBookMatchGroupHorizontalBinding) bindings[5];
        setContainedBinding(this.horizontalBinding);
        this.bottomView = (View) bindings[1];
        this.bottomView.setTag(null);
        this.referAllView.setTag(null);
        setRootTag(root);
        // Click id 1 is handed back to onCallbackClick, which does not look at the id.
        this.referAllClickListener = new OnClickCallback(this, 1);
        // Forces the first executeBindings to apply every value and attach the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock, so a pending change here returns true without
        // asking the children.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.coverBinding.hasPendingBindings()) {
            return true;
        }
        if (this.horizontalBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit 0x10, which every branch of executeBindings tests, so the
            // next pass rewrites all views.
            this.dirtyFlags = 16;
        }
        this.headerBinding.invalidateAll();
        this.coverBinding.invalidateAll();
        this.horizontalBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setCardList(ArrayList<DataBindingBeanFactory.CardLCoverH3> CardList) {
        this.cardList = CardList;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHeaderStyle(DataBindingBeanFactory.HeaderStyle1 HeaderStyle) {
        this.headerStyle = HeaderStyle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCard(LocalBookMatchGroupCard Card) {
        this.localBookMatchGroupCard = Card;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setFlag(Boolean Flag) {
        this.flag = Flag;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter called during this pass sets a fresh
        // bit for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList<DataBindingBeanFactory.CardLCoverH3> cardList = this.cardList;
        DataBindingBeanFactory.HeaderStyle1 headerStyle = this.headerStyle;
        com.qq.reader.module.readendpage.card.LocalBookMatchGroupCard localBookMatchGroupCard = this.localBookMatchGroupCard;
        java.lang.Boolean flag = this.flag;

        int coverVisible = 0;
        int horizontalVisible = 0;
        boolean showReferAll = false;
        int referAll = 0;

        // Dirty bits: 0x1 card list, 0x2 header style, 0x4 card, 0x8 flag, 0x10 full rebind
        if ((dirtyFlags & ((0x4  | 0x8 ) | 0x10)) != 0) {
            // A null card leaves showReferAll false, which hides the refer-all and bottom views.
            if (localBookMatchGroupCard != null) {
                showReferAll = localBookMatchGroupCard.isShowReferAll;
            }
            if ((dirtyFlags & ((0x4  | 0x8 ) | 0x10)) != 0) {
                // These extra bits record which branch was taken; only 0x1000 is read later, to
                // decide whether the flag must be negated.
                if (showReferAll) { dirtyFlags |= 0x1000L; } else { dirtyFlags |= 0x800L; }
            }
        }

        if ((dirtyFlags & 0x18) != 0) {
            boolean flagValue = ViewDataBinding.safeUnbox(flag);
            if ((dirtyFlags & 0x18) != 0) {
                if (flagValue) { dirtyFlags |= 0x100L; dirtyFlags |= 0x400L; } else { dirtyFlags |= 0x80L; dirtyFlags |= 0x200L; }
            }

            // Example: flag true gives horizontalVisible 8 (GONE) and coverVisible 0 (VISIBLE);
            // flag false or null gives the reverse, so one list is shown.
            horizontalVisible = (flagValue) ? (8) : (0);
            coverVisible = (flagValue) ? (0) : (8);
        }
        boolean notFlag = false;
        if ((dirtyFlags & 0x1000L) != 0) {
            // Evaluated only when showReferAll is true; otherwise notFlag stays false, which
            // cannot change the result.
            notFlag = !ViewDataBinding.safeUnbox(flag);
        }
        boolean showReferAllView = false;

        if ((dirtyFlags & ((0x4  | 0x8 ) | 0x10)) != 0) {
            // Example: isShowReferAll true with flag null gives notFlag true and the view is
            // shown; flag true or a null card hides it.
            showReferAllView = (showReferAll) ? (notFlag) : (false);
            if ((dirtyFlags & ((0x4  | 0x8 ) | 0x10)) != 0) {
                dirtyFlags |= showReferAllView ? 0x40L : 0x20L;
            }
        }

        if ((dirtyFlags & ((0x4  | 0x8 ) | 0x10)) != 0) {
            referAll = (showReferAllView) ? (0) : (8);
        }

        if ((dirtyFlags & 0x10) != 0) {
            // Attached only on full rebind; later setCard calls need no new listener because the
            // callback reads the card when clicked.
            this.referAllView.setOnClickListener(referAllClickListener);
        }
        if ((dirtyFlags & 0x1c) != 0) {
            // The bottom view and the refer-all view always get the same visibility.
            this.bottomView.setVisibility(referAll);
            this.referAllView.setVisibility(referAll);
        }
        if ((dirtyFlags & 0x18) != 0) {
            this.coverBinding.getRoot().setVisibility(coverVisible);
            this.horizontalBinding.getRoot().setVisibility(horizontalVisible);
        }
        if ((dirtyFlags & 0x12) != 0) {
            this.headerBinding.setStyle(headerStyle);
        }
        if ((dirtyFlags & 0x11) != 0) {
            // Both children receive the same list instance, whichever of them is visible.
            this.coverBinding.setDataList(cardList);
            this.horizontalBinding.setCardList(cardList);
        }
        // Children run their pending bindings after this pass has handed them new values, so their
        // views reflect this pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(coverBinding);
        executeBindingsOn(horizontalBinding);
    }

    @Override
    public final void onCallbackClick(int targetViewId, View v) {
        // Reads the current card at click time; when it is null the click does nothing.
        com.qq.reader.module.readendpage.card.LocalBookMatchGroupCard localBookMatchGroupCard = this.localBookMatchGroupCard;
        boolean cardNotNull = false;

        cardNotNull = (localBookMatchGroupCard) != (null);
        if (cardNotNull) {
            localBookMatchGroupCard.doOnReferAllClick();
        }
    }
}
