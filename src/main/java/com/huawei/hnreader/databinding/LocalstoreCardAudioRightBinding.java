/*
 * Binds one LocalStoreItem onto an audio-book store card: title, author, intro, order text, and a
 * cover image loaded from a URL built from the item's book id. setItem stores the item, sets its
 * dirty bit and requests a rebind; executeBindings then consumes the bits and refreshes every
 * bound view together, since all of them depend on the item. The order label keeps its place in
 * the layout but is made invisible when the item has no positive order. Instances come from the
 * static inflate and bind factories, which require the portrait layout's root tag.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.module.bookstore.qnative.item.LocalStoreItem;

public class LocalstoreCardAudioRightBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 8 hold rl, the tingbook tag image and the divider, which are found by id only and
     * have no binding expression.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private LocalStoreItem mItem;
    public final TextView conceptAuthor;
    public final TextView conceptContent;
    public final ImageView conceptCoverImg;
    public final TextView conceptOrder;
    public final ImageView conceptTingbookTag;
    public final TextView conceptTitle;
    public final View divider;
    // bit 0: item, bit 1: full rebind
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final RelativeLayout rl;

    static {
        sViewsWithIds.put(R.id.rl, 6);
        sViewsWithIds.put(R.id.concept_tingbook_tag, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public LocalstoreCardAudioRightBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Nine slots: 0 to 5 are views with binding tags, cleared below, and 6 to 8 come from
        // sViewsWithIds and keep their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.conceptAuthor = (TextView) bindings[4];
        this.conceptAuthor.setTag(null);
        this.conceptContent = (TextView) bindings[3];
        this.conceptContent.setTag(null);
        this.conceptCoverImg = (ImageView) bindings[1];
        this.conceptCoverImg.setTag(null);
        this.conceptOrder = (TextView) bindings[5];
        this.conceptOrder.setTag(null);
        this.conceptTingbookTag = (ImageView) bindings[7];
        this.conceptTitle = (TextView) bindings[2];
        this.conceptTitle.setTag(null);
        this.divider = (View) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rl = (RelativeLayout) bindings[6];
        setRootTag(root);
        // Schedules the first pass so the views are refreshed even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone satisfies mask 3 in executeBindings, so every bound view refreshes.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the id that setItem also passes to notifyPropertyChanged is accepted; any other id
        // returns false and a wrong value type throws ClassCastException.
        boolean z = true;
        switch (variableId) {
            case 14:
                setItem((LocalStoreItem) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setItem(LocalStoreItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0 satisfies mask 3, the only mask executeBindings tests, so any item change
            // refreshes all bound views.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public LocalStoreItem getItem() {
        return this.mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 local fields in the constructor), so there is
        // never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step so a concurrent setItem leaves its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String coverUrl = null;
        String orderText = null;
        String intro = null;
        String title = null;
        int conceptOrderVISIBLEConceptOrderINVISIBLE = 0;
        String author = null;
        LocalStoreItem item = this.mItem;
        if ((3 & dirtyFlags) != 0) {
            long order;
            int bookId;
            // A null item leaves the strings null and uses bookId 0 and order 0, so the texts are
            // cleared, the order label turns invisible and getCoverUrl is still called with 0.
            if (item != null) {
                title = item.title;
                orderText = item.orderText;
                intro = item.intro;
                order = item.order;
                bookId = item.bookId;
                author = item.author;
            } else {
                author = null;
                bookId = 0;
                order = 0;
            }
            // Example: order 3 gives VISIBLE (0); order 0 or negative gives INVISIBLE (4), which
            // hides the label but keeps its space.
            boolean hasOrder = order > 0;
            coverUrl = NetworkUtil.getCoverUrl(bookId);
            if ((3 & dirtyFlags) != 0) {
                if (hasOrder) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            conceptOrderVISIBLEConceptOrderINVISIBLE = hasOrder ? 0 : 4;
        }
        // All views are applied together because each depends only on the item bit or the
        // full-rebind bit.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.conceptAuthor, author);
            TextViewBindingAdapter.setText(this.conceptContent, intro);
            ImageOptions.setImageUrl(this.conceptCoverImg, coverUrl);
            this.conceptOrder.setVisibility(conceptOrderVISIBLEConceptOrderINVISIBLE);
            TextViewBindingAdapter.setText(this.conceptOrder, orderText);
            TextViewBindingAdapter.setText(this.conceptTitle, title);
        }
    }

    public static LocalstoreCardAudioRightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LocalstoreCardAudioRightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LocalstoreCardAudioRightBinding) DataBindingUtil.inflate(inflater, R.layout.localstore_card_audio_right, root, attachToRoot, bindingComponent);
    }

    public static LocalstoreCardAudioRightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LocalstoreCardAudioRightBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so no parent layout params are
        // applied.
        return bind(inflater.inflate(R.layout.localstore_card_audio_right, null, false), bindingComponent);
    }

    public static LocalstoreCardAudioRightBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LocalstoreCardAudioRightBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as the layout-port variant of this layout; a view from
        // another variant or with no tag throws RuntimeException.
        if ("layout-port/localstore_card_audio_right_0".equals(view.getTag())) {
            return new LocalstoreCardAudioRightBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
