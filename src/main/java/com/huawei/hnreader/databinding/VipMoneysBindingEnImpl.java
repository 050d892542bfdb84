/*
 * Binds a ProfileViewModel to a layout of three SelectorLinearLayout rows, three value TextViews
 * and an outer LinearLayout, and turns row clicks into calls on the model's actionHandler.
 * setField and observable changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object's lock, re-reads just the
 * observables whose bits are set, and writes their values into the views. Bits 0x1 to 0x10 follow
 * the observables in registration slots 0 to 4, 0x20 follows mField, and 0x40 forces a full
 * refresh, so each value mask from 0x61 to 0x70 contains both 0x20 and 0x40.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.huawei.hnreader.R;

/**
 * Implements the Listener so the three per-row OnClickListener objects can send each click back to
 * _internalCallbackOnClick with their source id.
 */
public class VipMoneysBindingEnImpl extends VipMoneysBinding implements com.qq.reader.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression: mapBindings puts R.id.member, book_money
     * and hua_money into slots 7, 8 and 9 of the ten-slot bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.member, 7);
        sViewsWithIds.put(R.id.book_money, 8);
        sViewsWithIds.put(R.id.hua_money, 9);
    }
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public VipMoneysBindingEnImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a ten-element array, one slot for each view
        // passed to the base constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VipMoneysBindingEnImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registration slots, which matches localFieldId 0 to 4
        // in onFieldChange. The casts must follow the base constructor's parameter order, so
        // swapping two indexes would bind the wrong view or throw ClassCastException.
        super(bindingComponent, root, 5
            , (com.qq.reader.view.SelectorLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.qq.reader.view.SelectorLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.qq.reader.view.SelectorLinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views.
        this.bookLayout.setTag(null);
        this.bookMoneyNum.setTag(null);
        this.days.setTag(null);
        this.huaLayout.setTag(null);
        this.huaMoneyNum.setTag(null);
        this.vipLayout.setTag(null);
        this.vipMoneysLayout.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback3 = new com.qq.reader.generated.callback.OnClickListener(this, 3);
        // Source ids: 1 is vipLayout, 2 is bookLayout and 3 is huaLayout, matching both the
        // setOnClickListener calls in executeBindings and the switch in _internalCallbackOnClick.
        mCallback1 = new com.qq.reader.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.qq.reader.generated.callback.OnClickListener(this, 2);
        // Comes after the callbacks are created because the first pass it requests, with flag
        // 0x40, attaches them to the rows.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 rather than adding to them. Since 0x40 is inside every mask
     * executeBindings tests, the next pass re-reads all five observables and rewrites every view.
     * It is also the only bit that reattaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any setField, observable change or invalidateAll until executeBindings zeroes the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 8 is accepted, the same id setField announces through
     * notifyPropertyChanged. Any other id returns false and changes nothing. A value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setField((com.qq.reader.module.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x20 under the lock. Because masks 0x61, 0x62, 0x64, 0x68
     * and 0x70 all contain 0x20, the next pass re-reads all five observables from the new model. A
     * null model is accepted: the texts become null, the outer layout is hidden and the row
     * selector is enabled.
     */
    @Override
    public void setField(com.qq.reader.module.profile.ProfileViewModel Field) {
        this.mField = Field;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0
     * isShowProfileAccountInfo, 1 vipDays, 2 isSkinned, 3 bookMoney, 4 huaMoney. An unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFieldIsShowProfileAccountInfo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFieldVipDays((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFieldIsSkinned((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFieldBookMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFieldHuaMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0, the whole-value change that set on an ObservableBoolean or
     * ObservableField reports, marks bit 0x1. Returning true makes the base class request a
     * rebind, and any other id is ignored. The four handlers below follow the same rule for bits
     * 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeFieldIsShowProfileAccountInfo(androidx.databinding.ObservableBoolean Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldVipDays(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldIsSkinned(androidx.databinding.ObservableBoolean Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldBookMoney(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldHuaMoney(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock. A change that arrives while the views are
     * being written therefore sets fresh bits and causes another pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever mField or an observable is null: null texts and false
        // flags.
        java.lang.String fieldBookMoneyGet = null;
        boolean fieldIsShowProfileAccountInfoGet = false;
        java.lang.String fieldHuaMoneyGet = null;
        boolean fieldIsSkinnedGetBoolean1 = false;
        int fieldIsShowProfileAccountInfoVisibility = 0;
        java.lang.String fieldVipDaysGet = null;
        com.qq.reader.module.profile.ProfileViewModel field = mField;
        androidx.databinding.ObservableBoolean fieldIsShowProfileAccountInfo = null;
        androidx.databinding.ObservableField<java.lang.String> fieldVipDays = null;
        androidx.databinding.ObservableField<java.lang.String> fieldBookMoney = null;
        androidx.databinding.ObservableField<java.lang.String> fieldHuaMoney = null;
        androidx.databinding.ObservableBoolean fieldIsSkinned = null;

        // 0x7f covers bits 0x1 through 0x40, so a pass with none of them set skips every read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x1 | 0x20 | 0x40. Example: setField alone leaves 0x20, and 0x20 & 0x61 =
            // 0x20, so this block runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (field != null) {
                        fieldIsShowProfileAccountInfo = field.isShowProfileAccountInfo;
                    }
                    // Runs even when the observable is null. It moves the slot-0 listener to the
                    // current model's observable, or drops it, so a replaced model no longer marks
                    // this binding dirty.
                    updateRegistration(0, fieldIsShowProfileAccountInfo);

                    if (fieldIsShowProfileAccountInfo != null) {
                        fieldIsShowProfileAccountInfoGet = fieldIsShowProfileAccountInfo.get();
                    }
                // Records only in the local copy which visibility branch was taken: 0x100 for
                // shown, 0x80 for hidden.
                if((dirtyFlags & 0x61L) != 0) {
                    if(fieldIsShowProfileAccountInfoGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // the layout is only visible while the account info is shown
                    fieldIsShowProfileAccountInfoVisibility = fieldIsShowProfileAccountInfoGet ? View.VISIBLE : View.GONE;
            }
            // 0x62 is 0x2 | 0x20 | 0x40. A vipDays change alone gives 0x2 & 0x62 = 0x2, so it
            // reaches this block and the days text write, and no other.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (field != null) {
                        fieldVipDays = field.vipDays;
                    }
                    updateRegistration(1, fieldVipDays);

                    if (fieldVipDays != null) {
                        fieldVipDaysGet = fieldVipDays.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (field != null) {
                        fieldIsSkinned = field.isSkinned;
                    }
                    // With a null model or observable, the value stays false and is flipped to
                    // true below.
                    updateRegistration(2, fieldIsSkinned);


                    if (fieldIsSkinned != null) {
                        fieldIsSkinnedGetBoolean1 = fieldIsSkinned.get();
                    }
                    // the layout selector is used only when no skin is applied
                    fieldIsSkinnedGetBoolean1 = !fieldIsSkinnedGetBoolean1;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (field != null) {
                        fieldBookMoney = field.bookMoney;
                    }
                    updateRegistration(3, fieldBookMoney);

                    if (fieldBookMoney != null) {
                        fieldBookMoneyGet = fieldBookMoney.get();
                    }
            }
            // Example: a huaMoney change sets only 0x10. That fails 0x61, 0x62, 0x64 and 0x68 but
            // passes 0x70, so huaMoneyNum is the only view rewritten.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (field != null) {
                        fieldHuaMoney = field.huaMoney;
                    }
                    updateRegistration(4, fieldHuaMoney);

                    if (fieldHuaMoney != null) {
                        fieldHuaMoneyGet = fieldHuaMoney.get();
                    }
            }
        }
        // Listeners are attached only on a 0x40 pass, which the constructor's invalidateAll
        // starts. setField and observable changes never reach this block.
        if ((dirtyFlags & 0x40L) != 0) {

            this.bookLayout.setOnClickListener(mCallback2);
            this.huaLayout.setOnClickListener(mCallback3);
            this.vipLayout.setOnClickListener(mCallback1);
        }
        // One flag drives all three rows: isSkinned true turns the selector off on each of them,
        // while a null model or null isSkinned leaves it on.
        if ((dirtyFlags & 0x64L) != 0) {

            this.bookLayout.setUseLayoutSelector(fieldIsSkinnedGetBoolean1);
            this.huaLayout.setUseLayoutSelector(fieldIsSkinnedGetBoolean1);
            this.vipLayout.setUseLayoutSelector(fieldIsSkinnedGetBoolean1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The adapter skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.bookMoneyNum, fieldBookMoneyGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.days, fieldVipDaysGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.huaMoneyNum, fieldHuaMoneyGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null model or null observable also gives GONE, because the flag defaults to false.
            this.vipMoneysLayout.setVisibility(fieldIsShowProfileAccountInfoVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mField is read at click time, so a click goes to the current model's actionHandler. With
        // no model or no handler, the click does nothing.
        switch(sourceId) {
            case 3: {
                // field mField
                com.qq.reader.module.profile.ProfileViewModel field_mField = mField;
                // field mField != null
                boolean fieldJavaLangObjectNull = false;

                // The local copy lets the null check and the handler lookup see the same model.
                fieldJavaLangObjectNull = (field_mField) != (null);
                if (fieldJavaLangObjectNull) {

                    // field mField.actionHandler
                    com.qq.reader.module.profile.handler.ProfileActionHandler fieldA = field_mField.actionHandler;
                    // field mField.actionHandler != null
                    boolean fieldAJavaLangObjectNull = false;

                    fieldAJavaLangObjectNull = (fieldA) != (null);
                    if (fieldAJavaLangObjectNull) {

                        fieldA.onHuaMoneyClick();
                    }
                }
                break;
            }
            // Source id 1 comes from vipLayout, and 2, below, from bookLayout.
            case 1: {
                // field mField
                com.qq.reader.module.profile.ProfileViewModel field_mField = mField;
                // field mField != null
                boolean fieldJavaLangObjectNull = false;

                fieldJavaLangObjectNull = (field_mField) != (null);
                if (fieldJavaLangObjectNull) {

                    // field mField.actionHandler
                    com.qq.reader.module.profile.handler.ProfileActionHandler fieldA = field_mField.actionHandler;
                    // field mField.actionHandler != null
                    boolean fieldAJavaLangObjectNull = false;

                    fieldAJavaLangObjectNull = (fieldA) != (null);
                    if (fieldAJavaLangObjectNull) {

                        fieldA.onVipClick();
                    }
                }
                break;
            }
            case 2: {
                // field mField
                com.qq.reader.module.profile.ProfileViewModel field_mField = mField;
                // field mField != null
                boolean fieldJavaLangObjectNull = false;

                fieldJavaLangObjectNull = (field_mField) != (null);
                if (fieldJavaLangObjectNull) {

                    // field mField.actionHandler
                    com.qq.reader.module.profile.handler.ProfileActionHandler fieldA = field_mField.actionHandler;
                    // field mField.actionHandler != null
                    boolean fieldAJavaLangObjectNull = false;

                    fieldAJavaLangObjectNull = (fieldA) != (null);
                    if (fieldAJavaLangObjectNull) {

                        fieldA.onBookMoneyClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
