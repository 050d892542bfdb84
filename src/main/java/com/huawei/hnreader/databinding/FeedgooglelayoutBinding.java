/*
 * Holds references to the views of a relative-layout screen with a list, a search container, a
 * netSetting frame and a toast text bar, and binds no data to them. It declares no variables, so
 * setVariable refuses every id and executeBindings only clears the flag that invalidateAll sets.
 * Static inflate and bind methods create instances, and bind accepts only a root tagged for this
 * layout.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.view.pullupdownlist.XListView;

public class FeedgooglelayoutBinding extends ViewDataBinding {
    /**
     * Only bit 1 is used, set by invalidateAll; the -1 start is overwritten in the constructor.
     */
    private long mDirtyFlags = -1;
    public final XListView listview;
    public final TextView mainToastbar;
    private final RelativeLayout mboundView0;
    public final FrameLayout netSetting;
    public final LinearLayout searchContainer;
    private static final IncludedLayouts sIncludes = null;
    /**
     * No includes exist, so pending state depends only on this binding's own flag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every id, including 5, is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // With no bound expressions, clearing the flag is all a binding pass does.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public FeedgooglelayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 is the root, and 1 to 4 are the list, search container, netSetting and toast
        // bar, each found by its id.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.listview = (XListView) bindings[1];
        this.mainToastbar = (TextView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root carries a binding tag to clear; the other four views are found by id.
        this.mboundView0.setTag(null);
        this.netSetting = (FrameLayout) bindings[3];
        this.searchContainer = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    static {
        // These four id-to-slot entries are how mapBindings fills slots 1 to 4.
        sViewsWithIds.put(R.id.listview, 1);
        sViewsWithIds.put(R.id.search_container, 2);
        sViewsWithIds.put(R.id.net_setting, 3);
        sViewsWithIds.put(R.id.main_toastbar, 4);
    }

    public static FeedgooglelayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FeedgooglelayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FeedgooglelayoutBinding) DataBindingUtil.inflate(inflater, R.layout.feedgooglelayout, root, attachToRoot, bindingComponent);
    }

    public static FeedgooglelayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FeedgooglelayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check.
        return bind(inflater.inflate(R.layout.feedgooglelayout, null, false), bindingComponent);
    }

    public static FeedgooglelayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FeedgooglelayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws instead of being bound.
        if ("layout/feedgooglelayout_0".equals(view.getTag())) {
            return new FeedgooglelayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
