/*
 * Binds the bind_number layout to a BindNumberViewModel. Seven observable flags and text fields on
 * the model decide which views are visible and what the two EditTexts show. Two inverse listeners
 * copy typed text back into the model. Each observable change, a new model set through
 * setBindNumberData, or a call to invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * Callers enter through the static inflate and bind methods, and the constructor needs a root view
 * tagged for this layout.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.module.bindnumber.BindNumberViewModel;

public class BindNumberBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression. The value is each view's slot in the array
     * built by the constructor, which is why the six fields read from slots 12 to 17 never get
     * their tags cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button bindErrorButtonFinish;
    public final Button bindErrorButtonRetry;
    public final Button bindFinishButton;
    public final Button confirmButton;
    public final EditText etNumber;
    /**
     * Inverse binding for etNumber. It is installed as a text watcher on a full rebind and copies
     * the current text into the model's bindNumber, so typing updates the model. A null model or a
     * null field makes it do nothing.
     */
    private InverseBindingListener etNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean z;
            String textString = TextViewBindingAdapter.getTextString(BindNumberBinding.this.etNumber);
            BindNumberViewModel bindNumberViewModel = BindNumberBinding.this.mBindNumberData;
            if (bindNumberViewModel != null) {
                z = true;
            } else {
                z = false;
            }
            // The z flag is only a null check; nothing is written until a model with the field is
            // present.
            if (z) {
                ObservableField<String> bindNumber = bindNumberViewModel.bindNumber;
                if (bindNumber != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    // Setting the field notifies this binding through registration slot 4. That
                    // marks bit 16 and schedules etNumber's text to be set again from the model.
                    bindNumber.set(textString);
                }
            }
        }
    };
    public final EditText etVerifyNumber;
    /**
     * Same as the listener above, for etVerifyNumber and the model's verifyNumber (slot 3, dirty
     * bit 8).
     */
    private InverseBindingListener etVerifyNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean z;
            String textString = TextViewBindingAdapter.getTextString(BindNumberBinding.this.etVerifyNumber);
            BindNumberViewModel bindNumberViewModel = BindNumberBinding.this.mBindNumberData;
            if (bindNumberViewModel != null) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                ObservableField<String> verifyNumber = bindNumberViewModel.verifyNumber;
                if (verifyNumber != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    verifyNumber.set(textString);
                }
            }
        }
    };
    public final FrameLayout flVerifyButton;
    public final Button getVerifyButton;
    public final ImageView iconBindResult;
    /**
     * May be null; executeBindings then reads every flag as false and both texts as null.
     */
    private BindNumberViewModel mBindNumberData;
    /**
     * One bit per input: 1 to 64 are the seven observables in registration slots 0 to 6, 128 marks
     * a new model, and 256 a full rebind. Starting at -1 sets every bit, so hasPendingBindings
     * reports true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;
    private final RelativeLayout mboundView1;
    /**
     * mboundView1 and mboundView8 are always shown opposite each other, driven by
     * isShowBindResult.
     */
    private final RelativeLayout mboundView8;
    public final TextView numberErrorNotice;
    public final TextView numberVerifyErrorNotice;
    public final RelativeLayout rlVerify;
    public final TextView tvBindResult;
    public final TextView tvBindTimer;
    public final TextView tvNoticeTop;

    static {
        sViewsWithIds.put(R.id.tv_notice_top, 12);
        sViewsWithIds.put(R.id.rl_verify, 13);
        sViewsWithIds.put(R.id.fl_verify_button, 14);
        sViewsWithIds.put(R.id.confirm_button, 15);
        sViewsWithIds.put(R.id.icon_bind_result, 16);
        sViewsWithIds.put(R.id.tv_bind_result, 17);
    }

    public BindNumberBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        // 18 is the number of views this binding tracks. Slots 0 to 11 are found by their binding
        // tags and slots 12 to 17 through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.bindErrorButtonFinish = (Button) bindings[10];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        // Views found only by id keep their tags.
        this.bindErrorButtonFinish.setTag(null);
        this.bindErrorButtonRetry = (Button) bindings[11];
        this.bindErrorButtonRetry.setTag(null);
        this.bindFinishButton = (Button) bindings[9];
        this.bindFinishButton.setTag(null);
        this.confirmButton = (Button) bindings[15];
        this.etNumber = (EditText) bindings[2];
        this.etNumber.setTag(null);
        this.etVerifyNumber = (EditText) bindings[4];
        this.etVerifyNumber.setTag(null);
        this.flVerifyButton = (FrameLayout) bindings[14];
        this.getVerifyButton = (Button) bindings[5];
        this.getVerifyButton.setTag(null);
        this.iconBindResult = (ImageView) bindings[16];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.numberErrorNotice = (TextView) bindings[3];
        this.numberErrorNotice.setTag(null);
        this.numberVerifyErrorNotice = (TextView) bindings[7];
        this.numberVerifyErrorNotice.setTag(null);
        this.rlVerify = (RelativeLayout) bindings[13];
        this.tvBindResult = (TextView) bindings[17];
        this.tvBindTimer = (TextView) bindings[6];
        this.tvBindTimer.setTag(null);
        this.tvNoticeTop = (TextView) bindings[12];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first full bind, which also installs the two text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. Bit 256 alone is part of every mask in executeBindings,
            // so every view is refreshed anyway.
            this.mDirtyFlags = 256;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including those for observables and for a new model, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted. Any other id returns false so the caller knows nothing
        // was set.
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setBindNumberData((BindNumberViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBindNumberData(BindNumberViewModel BindNumberData) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new model. Bit 128 is in every mask there, so all seven values are re-read and their
        // listeners are moved to the new model's observables.
        this.mBindNumberData = BindNumberData;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        // Tells listeners on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public BindNumberViewModel getBindNumberData() {
        return this.mBindNumberData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n
        // maps to dirty bit 1 << n. For example, slot 3 (verifyNumber) sets bit 8. Returning true
        // makes the base class request a rebind; false ignores the event.
        switch (localFieldId) {
            case 0:
                return onChangeBindNumberDataIsShowVerifyNumber((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeBindNumberDataIsShowNoticeNumber((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeBindNumberDataIsShowTimer((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeBindNumberDataVerifyNumber((ObservableField) object, fieldId);
            case 4:
                return onChangeBindNumberDataBindNumber((ObservableField) object, fieldId);
            case 5:
                return onChangeBindNumberDataIsShowBindResult((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeBindNumberDataIsShowBindFail((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBindNumberDataIsShowVerifyNumber(ObservableBoolean BindNumberDataIsShowVerifyNumber, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean and ObservableField send
        // when set. Other ids leave the flags alone.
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

    private boolean onChangeBindNumberDataIsShowNoticeNumber(ObservableBoolean BindNumberDataIsShowNoticeNumber, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBindNumberDataIsShowTimer(ObservableBoolean BindNumberDataIsShowTimer, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 8 leads executeBindings to copy the model text into etVerifyNumber.
     */
    private boolean onChangeBindNumberDataVerifyNumber(ObservableField<String> BindNumberDataVerifyNumber, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 16 leads executeBindings to copy the model text into etNumber.
     */
    private boolean onChangeBindNumberDataBindNumber(ObservableField<String> BindNumberDataBindNumber, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBindNumberDataIsShowBindResult(ObservableBoolean BindNumberDataIsShowBindResult, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 64 refreshes the finish button and both error buttons together.
     */
    private boolean onChangeBindNumberDataIsShowBindFail(ObservableBoolean BindNumberDataIsShowBindFail, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int bindFinishButtonANDroidVISIBLE;
        int bindErrorButtonANDroidVISIBLE;
        int mboundView1ANDroidVISIBLE;
        int tvBindTimerANDroidVISIBLE;
        int getVerifyButtonANDroidVISIBLE;
        String bindNumberGet;
        int mboundView8ANDroidVISIBLE;
        String verifyNumberGet;
        int numberVerifyErrorNoticeANDroidVISIBLE;
        int numberErrorNoticeANDroidVISIBLE;
        boolean isShowVerifyNumberGet;
        boolean isShowNoticeNumberGet;
        boolean isShowTimerGet;
        boolean isShowBindFailGet;
        boolean isShowBindResultGet;
        // Flags are taken and cleared under the lock before the model is read. A change that
        // arrives while this method runs sets a fresh bit and triggers another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BindNumberViewModel bindNumberData = this.mBindNumberData;
        // 511 covers all nine bits. Each inner mask is one observable's bit plus 128 and 256. For
        // example, 385 = 1 + 128 + 256, so a new model or a full rebind re-reads every value.
        if ((511 & dirtyFlags) != 0) {
            if ((385 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean = null;
                if (bindNumberData != null) {
                    observableBoolean = bindNumberData.isShowVerifyNumber;
                }
                // Moves the listener in slot 0 to the current observable, or drops it when that is
                // null, so changes to a replaced model's flag stop reaching this binding.
                updateRegistration(0, observableBoolean);
                isShowVerifyNumberGet = observableBoolean != null ? observableBoolean.get() : false;
                if ((385 & dirtyFlags) != 0) {
                    if (isShowVerifyNumberGet) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                // Example: isShowVerifyNumber true gives 0 (VISIBLE) for numberVerifyErrorNotice,
                // while false or a null model gives 8 (GONE).
                numberVerifyErrorNoticeANDroidVISIBLE = isShowVerifyNumberGet ? 0 : 8;
            } else {
                // This zero is never applied, because the same mask guards the setVisibility call
                // further down.
                numberVerifyErrorNoticeANDroidVISIBLE = 0;
            }
            if ((386 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean2 = null;
                if (bindNumberData != null) {
                    observableBoolean2 = bindNumberData.isShowNoticeNumber;
                }
                updateRegistration(1, observableBoolean2);
                isShowNoticeNumberGet = observableBoolean2 != null ? observableBoolean2.get() : false;
                if ((386 & dirtyFlags) != 0) {
                    if (isShowNoticeNumberGet) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                // Same rule as above, for numberErrorNotice with isShowNoticeNumber.
                numberErrorNoticeANDroidVISIBLE = isShowNoticeNumberGet ? 0 : 8;
            } else {
                numberErrorNoticeANDroidVISIBLE = 0;
            }
            if ((388 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean3 = null;
                if (bindNumberData != null) {
                    observableBoolean3 = bindNumberData.isShowTimer;
                }
                updateRegistration(2, observableBoolean3);
                isShowTimerGet = observableBoolean3 != null ? observableBoolean3.get() : false;
                if ((388 & dirtyFlags) != 0) {
                    if (isShowTimerGet) {
                        dirtyFlags = (dirtyFlags | 1024) | 16777216;
                    } else {
                        dirtyFlags = (dirtyFlags | 512) | 8388608;
                    }
                }
                // isShowTimer swaps the two views. True hides getVerifyButton (8) and shows
                // tvBindTimer (0); false does the reverse.
                getVerifyButtonANDroidVISIBLE = isShowTimerGet ? 8 : 0;
                tvBindTimerANDroidVISIBLE = isShowTimerGet ? 0 : 8;
            } else {
                getVerifyButtonANDroidVISIBLE = 0;
                tvBindTimerANDroidVISIBLE = 0;
            }
            if ((392 & dirtyFlags) != 0) {
                ObservableField<String> verifyNumber = null;
                if (bindNumberData != null) {
                    verifyNumber = bindNumberData.verifyNumber;
                }
                updateRegistration(3, verifyNumber);
                // A null model or a null field gives null text.
                verifyNumberGet = verifyNumber != null ? verifyNumber.get() : null;
            } else {
                verifyNumberGet = null;
            }
            if ((400 & dirtyFlags) != 0) {
                ObservableField<String> bindNumber = null;
                if (bindNumberData != null) {
                    bindNumber = bindNumberData.bindNumber;
                }
                updateRegistration(4, bindNumber);
                bindNumberGet = bindNumber != null ? bindNumber.get() : null;
            } else {
                bindNumberGet = null;
            }
            if ((416 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean5 = null;
                if (bindNumberData != null) {
                    observableBoolean5 = bindNumberData.isShowBindResult;
                }
                updateRegistration(5, observableBoolean5);
                isShowBindResultGet = observableBoolean5 != null ? observableBoolean5.get() : false;
                if ((416 & dirtyFlags) != 0) {
                    if (isShowBindResultGet) {
                        dirtyFlags = (dirtyFlags | 16384) | 1048576;
                    } else {
                        dirtyFlags = (dirtyFlags | 8192) | 524288;
                    }
                }
                // isShowBindResult true hides mboundView1 and shows mboundView8; false does the
                // reverse.
                mboundView1ANDroidVISIBLE = isShowBindResultGet ? 8 : 0;
                mboundView8ANDroidVISIBLE = isShowBindResultGet ? 0 : 8;
            } else {
                mboundView1ANDroidVISIBLE = 0;
                mboundView8ANDroidVISIBLE = 0;
            }
            if ((448 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean4 = null;
                if (bindNumberData != null) {
                    observableBoolean4 = bindNumberData.isShowBindFail;
                }
                updateRegistration(6, observableBoolean4);
                isShowBindFailGet = observableBoolean4 != null ? observableBoolean4.get() : false;
                // isShowBindFail true shows both error buttons and hides bindFinishButton; false
                // does the reverse.
                int bindFinishButtonANDroidVISIBLE2 = isShowBindFailGet ? 8 : 0;
                bindErrorButtonANDroidVISIBLE = isShowBindFailGet ? 0 : 8;
                if ((448 & dirtyFlags) != 0) {
                    if (isShowBindFailGet) {
                        dirtyFlags = (dirtyFlags | 65536) | 4194304;
                        bindFinishButtonANDroidVISIBLE = bindFinishButtonANDroidVISIBLE2;
                    } else {
                        dirtyFlags = (dirtyFlags | 32768) | 2097152;
                        bindFinishButtonANDroidVISIBLE = bindFinishButtonANDroidVISIBLE2;
                    }
                } else {
                    bindFinishButtonANDroidVISIBLE = bindFinishButtonANDroidVISIBLE2;
                }
            } else {
                bindFinishButtonANDroidVISIBLE = 0;
                bindErrorButtonANDroidVISIBLE = 0;
            }
        } else {
            // None of the masks below can match when no bit in 511 is set, so these defaults leave
            // every view as it was.
            numberVerifyErrorNoticeANDroidVISIBLE = 0;
            verifyNumberGet = null;
            mboundView8ANDroidVISIBLE = 0;
            bindNumberGet = null;
            numberErrorNoticeANDroidVISIBLE = 0;
            getVerifyButtonANDroidVISIBLE = 0;
            tvBindTimerANDroidVISIBLE = 0;
            bindFinishButtonANDroidVISIBLE = 0;
            bindErrorButtonANDroidVISIBLE = 0;
            mboundView1ANDroidVISIBLE = 0;
        }
        // Each view is touched only when its mask matched, using the value computed above under
        // that same mask.
        if ((448 & dirtyFlags) != 0) {
            this.bindErrorButtonFinish.setVisibility(bindErrorButtonANDroidVISIBLE);
            this.bindErrorButtonRetry.setVisibility(bindErrorButtonANDroidVISIBLE);
            this.bindFinishButton.setVisibility(bindFinishButtonANDroidVISIBLE);
        }
        if ((400 & dirtyFlags) != 0) {
            // Pushes the model's bindNumber into the field. The inverse listener carries edits the
            // other way.
            TextViewBindingAdapter.setText(this.etNumber, bindNumberGet);
        }
        // Watchers are set only on a full rebind (bit 256), meaning once after construction or
        // after invalidateAll, not on every text change.
        if ((256 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etNumber, null, null, null, this.etNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etVerifyNumber, null, null, null, this.etVerifyNumberandroidTextAttrChanged);
        }
        if ((392 & dirtyFlags) != 0) {
            // Pushes the model's verifyNumber into the field.
            TextViewBindingAdapter.setText(this.etVerifyNumber, verifyNumberGet);
        }
        if ((388 & dirtyFlags) != 0) {
            this.getVerifyButton.setVisibility(getVerifyButtonANDroidVISIBLE);
            this.tvBindTimer.setVisibility(tvBindTimerANDroidVISIBLE);
        }
        if ((416 & dirtyFlags) != 0) {
            // Only one of the two containers is visible at a time.
            this.mboundView1.setVisibility(mboundView1ANDroidVISIBLE);
            this.mboundView8.setVisibility(mboundView8ANDroidVISIBLE);
        }
        if ((386 & dirtyFlags) != 0) {
            this.numberErrorNotice.setVisibility(numberErrorNoticeANDroidVISIBLE);
        }
        if ((385 & dirtyFlags) != 0) {
            this.numberVerifyErrorNotice.setVisibility(numberVerifyErrorNoticeANDroidVISIBLE);
        }
    }

    /**
     * Uses the default DataBindingComponent. DataBindingUtil inflates the layout into root and
     * attaches it there when attachToRoot is true.
     */
    public static BindNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BindNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BindNumberBinding) DataBindingUtil.inflate(inflater, R.layout.bind_number, root, attachToRoot, bindingComponent);
    }

    public static BindNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the new view is not attached, and then binds its root.
     */
    public static BindNumberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bind_number, null, false), bindingComponent);
    }

    public static BindNumberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BindNumberBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of the bind_number layout carries this tag. Any other view, including one with
        // a null tag, throws a RuntimeException instead of yielding a binding whose casts would
        // not match.
        if ("layout/bind_number_0".equals(view.getTag())) {
            return new BindNumberBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
