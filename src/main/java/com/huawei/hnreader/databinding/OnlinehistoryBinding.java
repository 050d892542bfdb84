/*
 * Binds the online-history screen layout to an OnlineHistoryModel, showing either the history list
 * or the empty-history panel according to the model's hasData flag. A model is supplied through
 * setField or setVariable, which mark a dirty bit and request a rebind. The data binding runtime
 * later calls executeBindings, which reads and clears the dirty bits under the object's lock and
 * applies only the changes those bits select. Changes to the hasData ObservableBoolean arrive
 * through onFieldChange and set their own dirty bit, so the visibilities follow the model without
 * setField being called again.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.module.onlinehistory.OnlineHistoryModel;
import com.qq.reader.view.NetErrorTipView;

public class OnlinehistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no binding expression, mapped to their slots in the array that
     * mapBindings fills; slots 0 to 2 are found by tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 1 marks a hasData change, bit 2 a new model and bit 4 a full refresh; starting at -1
     * sets every bit so the first executeBindings applies everything.
     */
    private long mDirtyFlags = -1;
    private OnlineHistoryModel mField;
    public final ImageView iconHistory;
    public final NetErrorTipView netSetting;
    public final RelativeLayout onlineHistory;
    public final ListView onlineHistoryList;
    public final TextView onlineHistoryText;
    public final RelativeLayout onlineNoHistoryView;

    static {
        sViewsWithIds.put(R.id.net_setting, 3);
        sViewsWithIds.put(R.id.icon_history, 4);
        sViewsWithIds.put(R.id.online_history_text, 5);
    }

    /**
     * Stores the model, flags it dirty, tells property listeners that variable 8 changed and
     * schedules a rebind; the views update on the next executeBindings, not within this call.
     */
    public void setField(OnlineHistoryModel arg) {
        this.mField = arg;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public OnlineHistoryModel getField() {
        return this.mField;
    }

    public static OnlinehistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OnlinehistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OnlinehistoryBinding) DataBindingUtil.inflate(inflater, R.layout.onlinehistory, root, attachToRoot, bindingComponent);
    }

    public static OnlinehistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OnlinehistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.onlinehistory, null, false), bindingComponent);
    }

    public static OnlinehistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root carrying this layout's expected tag, so a view from another layout fails
     * at once with a RuntimeException rather than with a cast error later.
     */
    public static OnlinehistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/onlinehistory_0".equals(view.getTag())) {
            return new OnlinehistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public OnlinehistoryBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which holds the model's hasData observable.
        super(bindingComponent, root, 1);
        // Six view slots: 0 to 2 have binding expressions and are located by tag, 3 to 5 by the
        // ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.iconHistory = (ImageView) bindings[4];
        this.netSetting = (NetErrorTipView) bindings[3];
        this.onlineHistory = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, so the view's tag is free for
        // other use.
        this.onlineHistory.setTag(null);
        this.onlineHistoryList = (ListView) bindings[1];
        this.onlineHistoryList.setTag(null);
        this.onlineHistoryText = (TextView) bindings[5];
        this.onlineNoHistoryView = (RelativeLayout) bindings[2];
        this.onlineNoHistoryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone is enough, since the mask 7 test in
            // executeBindings also accepts it and it is the only bit that re-applies the
            // background.
            this.mDirtyFlags = 4;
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
        // Variable id 8 is the model; any other id is declined with false so the caller knows it
        // was not consumed.
        if (8 != variableId) {
            return false;
        }
        setField((OnlineHistoryModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        int listVisibility;
        int noHistoryVisibility;
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a change arriving while bindings run
        // sets new bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean fieldHasData = false;
        OnlineHistoryModel field = this.mField;
        if ((7 & dirtyFlags) != 0) {
            ObservableBoolean observableBoolean;
            // A null model yields a null observable, so fieldHasData stays false: the list is
            // hidden and the empty-history panel shown.
            if (field != null) {
                observableBoolean = field.hasData;
            } else {
                observableBoolean = null;
            }
            // Registers a listener on the current observable at slot 0, replacing one held for an
            // earlier model, so later hasData changes reach onFieldChange.
            updateRegistration(0, observableBoolean);
            if (observableBoolean != null) {
                fieldHasData = observableBoolean.get();
            }
            if ((7 & dirtyFlags) != 0) {
                if (fieldHasData) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            boolean fieldHasNoData = !fieldHasData;
            // Visibility 0 is View.VISIBLE and 8 is View.GONE; for example hasData true gives the
            // list 0 and the empty panel 8, and false gives the reverse.
            if (fieldHasData) {
                listVisibility = 0;
            } else {
                listVisibility = 8;
            }
            if ((7 & dirtyFlags) != 0) {
                if (fieldHasNoData) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (fieldHasNoData) {
                noHistoryVisibility = 0;
            } else {
                noHistoryVisibility = 8;
            }
        } else {
            listVisibility = 0;
            noHistoryVisibility = 0;
        }
        if ((7 & dirtyFlags) != 0) {
            this.onlineHistoryList.setVisibility(listVisibility);
            this.onlineNoHistoryView.setVisibility(noHistoryVisibility);
        }
        // The background is applied only on a full refresh (bit 4, from construction or
        // invalidateAll), not when the model or hasData changes.
        if ((4 & dirtyFlags) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.onlineNoHistoryView, NetworkUtil.getNoHistoryBackground());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFieldHasData((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Property id 0 is the one an ObservableBoolean reports when its value is set; marking bit 1
     * and returning true makes the base class schedule a rebind.
     */
    private boolean onChangeFieldHasData(ObservableBoolean fieldHasData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
}
