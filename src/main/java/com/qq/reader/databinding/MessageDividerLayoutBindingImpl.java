/*
 * Binds a layout that has one ReaderTextView and no variables, so binding only maintains the dirty
 * flag. f marks a full rebind and calls g on the base, e reports whether the flag is set, and a
 * clears the flag without touching the view.
 */
package com.qq.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qq.reader.widget.ReaderTextView;

public class MessageDividerLayoutBindingImpl extends MessageDividerLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MessageDividerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot only: the root itself, which the next constructor passes to the base as text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public MessageDividerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ReaderTextView) bindings[0]
            );
        this.text.setTag(null);
        setRootTag(root);
        f();
    }

    @Override
    public void f() {
        synchronized(this) {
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
    public void a() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
