/*
 * Binds a layout whose root linear layout holds a horizontal book row found by id. The card given
 * to setCard is only stored, and no observable fields are registered, so executeBindings does
 * nothing but clear the dirty bits. The row is reached through its public field. The inflate and
 * bind factories create the binding and verify the root's tag.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.hnreader.R;
import com.qq.reader.module.bookstore.qnative.card.impl.ListenZoneRecommendRecCard_3NBooks;
import com.qq.reader.view.HorizontalBooksLayout;

public class LocalstoreCardRec3booksBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Its single entry puts the horizontal row in slot 1 by view id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final HorizontalBooksLayout horizontalBooksLayout;
    public final View localstoreAdvDivider;
    public final LinearLayout localstoreReccard4booksLayout;
    private ListenZoneRecommendRecCard_3NBooks mCard;
    /**
     * Only bit 2 is used, as the full-rebind request from invalidateAll. It starts as all ones
     * until the constructor resets it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.horizontalBooksLayout, 1);
    }

    public LocalstoreCardRec3booksBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the horizontal row at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.horizontalBooksLayout = (HorizontalBooksLayout) bindings[1];
        this.localstoreAdvDivider = (View) bindings[0];
        this.localstoreAdvDivider.setTag(null);
        this.localstoreReccard4booksLayout = (LinearLayout) bindings[0];
        this.localstoreReccard4booksLayout.setTag(null);
        setRootTag(root);
        // Sets the rebind bit, so one pass is scheduled, and that pass only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only invalidateAll sets a bit, so this is true from that call until the next
            // executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 5 is the only one accepted; others return false.
            case 5:
                setCard((ListenZoneRecommendRecCard_3NBooks) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCard(ListenZoneRecommendRecCard_3NBooks Card) {
        // Stores the card for getCard only. No view depends on it, so no dirty bit is set and no
        // rebind is scheduled.
        this.mCard = Card;
    }

    public ListenZoneRecommendRecCard_3NBooks getCard() {
        return this.mCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (super got 0), so every field change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no view values to apply; resetting the flags makes hasPendingBindings
            // return false.
            this.mDirtyFlags = 0;
        }
    }

    public static LocalstoreCardRec3booksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LocalstoreCardRec3booksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LocalstoreCardRec3booksBinding) DataBindingUtil.inflate(inflater, R.layout.localstore_card_rec3books, root, attachToRoot, bindingComponent);
    }

    public static LocalstoreCardRec3booksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LocalstoreCardRec3booksBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the root through bind's tag check.
        return bind(inflater.inflate(R.layout.localstore_card_rec3books, null, false), bindingComponent);
    }

    public static LocalstoreCardRec3booksBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LocalstoreCardRec3booksBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag identifies the root of this layout; any other view throws a RuntimeException.
        if ("layout/localstore_card_rec3books_0".equals(view.getTag())) {
            return new LocalstoreCardRec3booksBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
