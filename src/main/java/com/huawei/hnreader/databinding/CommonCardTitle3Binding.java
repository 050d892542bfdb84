/*
 * Holds direct references to the five views of the common_card_title3 layout: the root
 * RelativeLayout, a title, and a "more" row with its text and icon. It binds no data, so
 * executeBindings only clears the dirty flag.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;

public class CommonCardTitle3Binding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 4 are views found by id; slot 0 is the root, reached through its binding tag.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.more_relativeLayout, 2);
    sViewsWithIds.put(R.id.more, 3);
    sViewsWithIds.put(R.id.more_icon, 4);
  }

  private long mDirtyFlags = -1L;

  // views
  public final RelativeLayout cardTitle;

  public final TextView more;

  public final ImageView moreIcon;

  public final RelativeLayout moreRelativeLayout;

  public final TextView title;

  public CommonCardTitle3Binding(DataBindingComponent bindingComponent, View root) {
    // Zero observable slots, since nothing in this layout is bound to a watched member.
    super(bindingComponent, root, 0);
    final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    // views
    this.cardTitle = ((RelativeLayout) bindings[0]);
    // Only the root's binding tag is cleared; the four id-mapped views are left as the layout made
    // them.
    this.cardTitle.setTag(null);
    this.more = ((TextView) bindings[3]);
    this.moreIcon = ((ImageView) bindings[4]);
    this.moreRelativeLayout = ((RelativeLayout) bindings[2]);
    this.title = ((TextView) bindings[1]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, and its sole effect is to make hasPendingBindings true until
        // the next executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variables exist for this layout, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    // There is nothing to push to the views, so clearing the flag is the whole bind.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  public static CommonCardTitle3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static CommonCardTitle3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (CommonCardTitle3Binding)DataBindingUtil
      .inflate(inflater, com.huawei.hnreader.R.layout.common_card_title3, root, attachToRoot, bindingComponent);
  }
  public static CommonCardTitle3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static CommonCardTitle3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.huawei.hnreader.R.layout.common_card_title3, null, false), bindingComponent);
  }
  public static CommonCardTitle3Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static CommonCardTitle3Binding bind(View view, DataBindingComponent bindingComponent) {
    // Any tag other than this layout's root tag, including null, throws.
    if (!"layout/common_card_title3_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CommonCardTitle3Binding(bindingComponent, view);
  }
}
