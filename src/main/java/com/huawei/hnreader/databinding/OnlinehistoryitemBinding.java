/*
 * Binds one row of the online-history list to a HistoryInfo record, showing its book name, its
 * last time formatted by TimeUtil and, only for history type 2, a type icon. setHistoryInfoData or
 * setVariable stores the record, sets dirty bit 1 and requests a rebind. executeBindings later
 * reads and clears the bits and, if bit 1 or the full-refresh bit 2 is set, copies the record's
 * fields into the three views. The record is read as plain fields, not observables, so changes
 * made to it after it is set appear only after another set call or invalidateAll.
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
import com.qq.reader.common.db.handle.OnlineHistoryHandle;
import com.qq.reader.common.utils.TimeUtil;

public class OnlinehistoryitemBinding extends ViewDataBinding {

    private OnlineHistoryHandle.HistoryInfo mHistoryInfoData;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every bound view in this layout is found by its tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 marks a new record and bit 2 a full refresh; the starting -1 sets all bits so the
     * first pass applies everything.
     */
    private long mDirtyFlags = -1;
    public final ImageView historyTypeIcon;
    private final RelativeLayout mboundView0;
    public final TextView onlineBookname;
    public final TextView onlineTime;

    public void setHistoryInfoData(OnlineHistoryHandle.HistoryInfo arg) {
        this.mHistoryInfoData = arg;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Variable id 9 is the record; property listeners are told before the rebind is scheduled,
        // and the views change only on the next executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public OnlineHistoryHandle.HistoryInfo getHistoryInfoData() {
        return this.mHistoryInfoData;
    }

    public static OnlinehistoryitemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OnlinehistoryitemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OnlinehistoryitemBinding) DataBindingUtil.inflate(inflater, R.layout.onlinehistoryitem, root, attachToRoot, bindingComponent);
    }

    public static OnlinehistoryitemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OnlinehistoryitemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.onlinehistoryitem, null, false), bindingComponent);
    }

    public static OnlinehistoryitemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root carrying this layout's expected tag; any other view throws a
     * RuntimeException naming the tag it found.
     */
    public static OnlinehistoryitemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/onlinehistoryitem_0".equals(view.getTag())) {
            return new OnlinehistoryitemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public OnlinehistoryitemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots: nothing in this layout is watched for changes, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Four slots, each holding a view located by its tag; those tags are cleared right after
        // lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.historyTypeIcon = (ImageView) bindings[2];
        this.historyTypeIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onlineBookname = (TextView) bindings[1];
        this.onlineBookname.setTag(null);
        this.onlineTime = (TextView) bindings[3];
        this.onlineTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 alone suffices, since the mask 3 test in executeBindings covers it.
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
        // Only variable id 9 is accepted; any other id returns false so the caller knows it was
        // not consumed.
        if (9 != variableId) {
            return false;
        }
        setHistoryInfoData((OnlineHistoryHandle.HistoryInfo) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        int historyType;
        int iconVisibility;
        String timeText;
        String bookName = null;
        long lastTime = 0;
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a record set while bindings run leaves
        // a new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnlineHistoryHandle.HistoryInfo historyInfoData = this.mHistoryInfoData;
        if ((3 & dirtyFlags) != 0) {
            String historyInfoDataBookName;
            // With a null record, lastTime stays 0 and is still passed to TimeUtil.formatTime, the
            // name becomes null and historyType 0 hides the icon.
            if (historyInfoData != null) {
                lastTime = historyInfoData.lastTime;
                historyInfoDataBookName = historyInfoData.bookName;
                historyType = historyInfoData.historyType;
            } else {
                historyType = 0;
                historyInfoDataBookName = null;
            }
            timeText = TimeUtil.formatTime(lastTime);
            // Only type 2 shows the icon: for example type 2 gives visibility 0 (View.VISIBLE),
            // and any other value gives 8 (View.GONE).
            boolean showTypeIcon = historyType == 2;
            if ((3 & dirtyFlags) != 0) {
                if (showTypeIcon) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (showTypeIcon) {
                iconVisibility = 0;
            } else {
                iconVisibility = 8;
            }
            bookName = historyInfoDataBookName;
        } else {
            timeText = null;
            iconVisibility = 0;
        }
        if ((3 & dirtyFlags) != 0) {
            this.historyTypeIcon.setVisibility(iconVisibility);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding an identical record leaves the views as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineBookname, bookName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineTime, timeText);
        }
    }
}
