/*
 * Binds a local-book match group card and an orientation flag to a layout of seven views. Each
 * setter stores its value, marks a bit in mDirtyFlags and requests a rebind; executeBindings then
 * reads and clears those bits and updates only the views that depend on the changed inputs.
 * Orientation switches between two view sets: portrait shows the horizontal books row and
 * landscape shows the container. The card's isShowReferAll flag shows or hides the refer-all text,
 * and a click on that text is passed back to the card. The static inflate and bind helpers build
 * the binding from the layout resource.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DynamicUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.module.bookstore.qnative.card.impl.LocalBookMatchGroupCard;
import com.qq.reader.view.HorizontalBooksLayout;

/**
 * Acts as its own click target: the shared OnClickListener wrapper calls _internalCallbackOnClick
 * with the source id it was created with.
 */
public class LayoutCardLocalBookMatchGroupBinding extends ViewDataBinding implements com.qq.reader.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Null, so mapBindings gets no table of views to find by resource id.
     */
    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout container;

    public final HorizontalBooksLayout horizontalBooksLayout;

    /**
     * Bit 1 marks the card, 2 the orientation flag and 4 a full rebind. Every read and write
     * happens under synchronized(this), so a setter's bit is not lost while executeBindings copies
     * and clears the mask.
     */
    private long mDirtyFlags;

    private LocalBookMatchGroupCard mCard;

    private Boolean mIsOrientationPortrait;

    private final LinearLayout mboundView0;

    private final TextView mboundView1;

    private final TextView mboundView2;

    private final View mboundView5;

    private final TextView mboundView6;

    /**
     * Created once in the constructor with source id 1, and attached to mboundView6 only on a full
     * rebind.
     */
    private final android.view.View.OnClickListener mCallback19;

    public LayoutCardLocalBookMatchGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots; the indexes used in the casts below, 0 to 6, are the positions mapBindings
        // fills.
        Object[] variables = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) variables[3];
        // Each mapped view's tag is cleared so that the layout's binding markers do not remain on
        // the views.
        this.container.setTag(null);
        this.horizontalBooksLayout = (HorizontalBooksLayout) variables[4];
        this.horizontalBooksLayout.setTag(null);
        this.mboundView0 = (LinearLayout) variables[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) variables[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) variables[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (View) variables[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) variables[6];
        this.mboundView6.setTag(null);
        // Links this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        this.mCallback19 = new com.qq.reader.generated.callback.OnClickListener(this, 1);
        // Replaces the -1 set above with the full-rebind bit and schedules the first bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask instead of OR-ing into it. Bit 4 falls inside every mask
            // executeBindings tests (4 & 5 = 4, 4 & 6 = 4), so every view is rewritten.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings resets the mask to
            // 0.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 5 goes to setCard and id 13 to setIsOrientationPortrait. Any other id returns false, so
     * the caller knows this layout has no such variable. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 5:
                setCard((LocalBookMatchGroupCard) variable);
                break;
            case 13:
                setIsOrientationPortrait((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is assigned outside the lock, but the dirty bit is raised before the rebind is
     * requested, so the next executeBindings pass reads the new card.
     */
    public void setCard(LocalBookMatchGroupCard Card) {
        this.mCard = Card;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public LocalBookMatchGroupCard getCard() {
        return this.mCard;
    }

    public void setIsOrientationPortrait(Boolean IsOrientationPortrait) {
        this.mIsOrientationPortrait = IsOrientationPortrait;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public Boolean getIsOrientationPortrait() {
        return this.mIsOrientationPortrait;
    }

    /**
     * Always false, because the super call registers no observable fields (the 0 in the
     * constructor).
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        int i = 8;
        int boundView6 = 0;
        int card_isShowReferAllJavaLangObjectNullMBoundView;
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so a change that arrives during binding
        // sets a fresh bit and is picked up by a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Dirty bits: 1 = card, 2 = isOrientationPortrait, 4 = first binding.
        LocalBookMatchGroupCard card = this.mCard;
        Boolean isOrientationPortrait = this.mIsOrientationPortrait;
        // Mask 5 covers a card change or a full rebind.
        if ((dirtyFlags & 5) != 0) {
            boolean Card_isShowReferAll = false;
            if (card != null) {
                Card_isShowReferAll = card.isShowReferAll;
            }
            if ((dirtyFlags & 5) != 0) {
                if (Card_isShowReferAll) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // True gives 0 (View.VISIBLE). False, or a null card, gives 8 (View.GONE).
            if (Card_isShowReferAll) {
                card_isShowReferAllJavaLangObjectNullMBoundView = 0;
            } else {
                card_isShowReferAllJavaLangObjectNullMBoundView = 8;
            }
        } else {
            card_isShowReferAllJavaLangObjectNullMBoundView = 0;
        }
        if ((dirtyFlags & 6) != 0) {
            int isOrientationPortraitInt = 1;
            // safeUnbox maps a null Boolean to false, so an unset orientation is laid out as
            // landscape.
            if (!DynamicUtil.safeUnbox(isOrientationPortrait)) {
                isOrientationPortraitInt = 0;
            }
            if ((dirtyFlags & 6) != 0) {
                if (isOrientationPortraitInt != 0) {
                    dirtyFlags = dirtyFlags | 16 | 256;
                } else {
                    dirtyFlags = dirtyFlags | 8 | 128;
                }
            }

            // Portrait: boundView6 is 0 and i stays 8, so the books row, first text and view 5 are
            // shown while the container and second text are hidden. Landscape sets them the other
            // way round.
            if (isOrientationPortraitInt != 0) {
                boundView6 = 0;
            } else {
                boundView6 = 8;
            }

            if (isOrientationPortraitInt == 0) {
                i = 0;
            }
        } else {
            i = 0;
        }
        if ((dirtyFlags & 6) != 0) {
            this.container.setVisibility(i);
            this.horizontalBooksLayout.setVisibility(boundView6);
            this.mboundView1.setVisibility(boundView6);
            this.mboundView2.setVisibility(i);
            this.mboundView5.setVisibility(boundView6);
        }
        // The callback object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView6.setOnClickListener(this.mCallback19);
        }

        if ((dirtyFlags & 5) != 0) {
            this.mboundView6.setVisibility(card_isShowReferAllJavaLangObjectNullMBoundView);
        }
    }

    /**
     * sourceId is ignored because only one callback exists. A click made while no card is set does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean cardJavaLangObjectNull = true;
        LocalBookMatchGroupCard card = this.mCard;
        if (card == null) {
            cardJavaLangObjectNull = false;
        }
        if (cardJavaLangObjectNull) {
            card.doOnReferAllClick();
        }
    }

    public static LayoutCardLocalBookMatchGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardLocalBookMatchGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns the binding linked to the layout's root.
        return (LayoutCardLocalBookMatchGroupBinding) DataBindingUtil.inflate(inflater, R.layout.layout_card_local_book_match_group, root, attachToRoot, bindingComponent);
    }

    public static LayoutCardLocalBookMatchGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardLocalBookMatchGroupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the root to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.layout_card_local_book_match_group, null, false), bindingComponent);
    }

    public static LayoutCardLocalBookMatchGroupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardLocalBookMatchGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this layout. Any other view, including one with no tag, throws
        // RuntimeException.
        if ("layout/layout_card_local_book_match_group_0".equals(view.getTag())) {
            return new LayoutCardLocalBookMatchGroupBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // This layout has no included layouts and no views looked up by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
