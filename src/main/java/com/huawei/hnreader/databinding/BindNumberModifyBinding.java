/*
 * Binds a BindNumberData model to the views of the bind_number_modify layout: the phone number
 * text, the avatar image, the verification-code field, and which buttons, timer, error notice and
 * verify row are visible. Six observable members of the model are watched in listener slots 0 to
 * 5. A change in slot n sets dirty bit 1 << n, replacing the model sets 0x40, and invalidateAll
 * sets 0x80. executeBindings takes and clears those bits under the lock, re-reads only the members
 * whose bits are set and pushes them to the views. etVerifyNumber also writes typed text back into
 * verifyNumber.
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
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.module.bindnumber.BindNumberData;

/**
 * 解绑或者换绑手机号码页面。
 */
public class BindNumberModifyBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists views that have an id but no bound expression, each with its slot in the array
   * mapBindings returns, so the constructor can fetch tvBindResultModify from slot 11 and
   * flVerifyButton from slot 12.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_bind_result_modify, 11);
    sViewsWithIds.put(R.id.fl_verify_button, 12);
  }

  // views
  public final Button bindModifyNextButton;

  public final Button bindModifyNumberButton;

  public final EditText etVerifyNumber;

  public final FrameLayout flVerifyButton;

  public final Button getVerifyButton;

  // variables
  private BindNumberData mModifyBindNumberData;

  /**
   * Every read and write of this field happens under this object's lock. The starting value of -1
   * is overwritten by invalidateAll in the constructor before any bind runs.
   */
  private long mDirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  public final ImageView modifyBindNumberAvatat;

  public final ImageView modifyIcon;

  public final TextView numberVerifyErrorNotice;

  public final RelativeLayout rlVerify;

  public final TextView tvBindNumberModify;
  /**
   * Runs when the text of etVerifyNumber changes and copies that text into verifyNumber. It does
   * nothing if no model is set or if the model's verifyNumber is null. The set fires the field's
   * change callback, which marks bit 0x8 and leads back to setText with the same string.
   * TextViewBindingAdapter.setText returns early when the text is unchanged, so the round trip
   * stops there.
   */
  private InverseBindingListener etVerifyNumberTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of TextViewBindingAdapter.getTextString(etVerifyNumber)
          //         is modifyBindNumberData.verifyNumber
          String callbackArg_0 = TextViewBindingAdapter.getTextString(etVerifyNumber);
          // localize variables for thread safety
          // modifyBindNumberData
          BindNumberData modifyBindNumberData = mModifyBindNumberData;
          // modifyBindNumberData != null
          boolean modifyBindNumberDataJavaLangObjectNull = false;
          // modifyBindNumberData.verifyNumber
          ObservableField<String> modifyBindNumberDataVerifyNumber = null;
          // modifyBindNumberData.verifyNumber != null
          boolean modifyBindNumberDataVerifyNumberJavaLangObjectNull = false;

          modifyBindNumberDataJavaLangObjectNull = (modifyBindNumberData) != (null);
          if (modifyBindNumberDataJavaLangObjectNull) {

              modifyBindNumberDataVerifyNumber = modifyBindNumberData.verifyNumber;

              modifyBindNumberDataVerifyNumberJavaLangObjectNull = (modifyBindNumberDataVerifyNumber) != (null);
              if (modifyBindNumberDataVerifyNumberJavaLangObjectNull) {

                  modifyBindNumberDataVerifyNumber.set(((String) (callbackArg_0)));
              }
          }
      }
  };
  public final TextView tvBindResultModify;

  public final TextView tvBindTimer;

  /**
   * The slot count of 6 passed to super matches local field ids 0 to 5 used by updateRegistration
   * and onFieldChange. mapBindings fills 13 slots: slots 0 to 10 come from the layout's binding
   * tags and slots 11 and 12 from sViewsWithIds. Tags are cleared only on the tagged views, and
   * invalidateAll schedules the first full bind.
   */
  public BindNumberModifyBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 6);
    final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    // views
    this.bindModifyNextButton = ((Button) bindings[10]);
    this.bindModifyNextButton.setTag(null);
    this.bindModifyNumberButton = ((Button) bindings[9]);
    this.bindModifyNumberButton.setTag(null);
    this.etVerifyNumber = ((EditText) bindings[5]);
    this.etVerifyNumber.setTag(null);
    this.flVerifyButton = ((FrameLayout) bindings[12]);
    this.getVerifyButton = ((Button) bindings[6]);
    this.getVerifyButton.setTag(null);
    this.rootLayout = ((RelativeLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.modifyBindNumberAvatat = ((ImageView) bindings[1]);
    this.modifyBindNumberAvatat.setTag(null);
    this.modifyIcon = ((ImageView) bindings[2]);
    this.modifyIcon.setTag(null);
    this.numberVerifyErrorNotice = ((TextView) bindings[8]);
    this.numberVerifyErrorNotice.setTag(null);
    this.rlVerify = ((RelativeLayout) bindings[4]);
    this.rlVerify.setTag(null);
    this.tvBindNumberModify = ((TextView) bindings[3]);
    this.tvBindNumberModify.setTag(null);
    this.tvBindResultModify = ((TextView) bindings[11]);
    this.tvBindTimer = ((TextView) bindings[7]);
    this.tvBindTimer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing loses nothing, because 0x80 is part of every mask tested in
        // executeBindings, so every read and every view update runs.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit set by a member change, a new model or invalidateAll has not yet been
      // consumed by executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      switch(variableId) {
        // Id 15 is routed to setModifyBindNumberData. The cast is unchecked, so a value of another
        // type throws ClassCastException here. Any other id returns false.
        case 15 :
          setModifyBindNumberData((BindNumberData) variable);
          return true;
        default:
          variableSet = false;
      }
    return variableSet;
  }

  public void setModifyBindNumberData(BindNumberData ModifyBindNumberData) {
    // The reference is stored before the lock is taken. Bit 0x40 is in every data mask, so the
    // next bind re-reads and re-registers all six observables of the new model. A null model
    // unregisters them all, empties both texts, passes a null avatar URL and applies the
    // false-case visibilities.
    this.mModifyBindNumberData = ModifyBindNumberData;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  public BindNumberData getModifyBindNumberData() {
    return mModifyBindNumberData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, and slot n maps to dirty bit 1 << n. A
    // true return lets the base class schedule a rebind; unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeModifyBindNumberDataIsShowTimer((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeModifyBindNumberDataMobileNo((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeModifyBindNumberDataIsShowvieVerifyCodeView((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeModifyBindNumberDataVerifyNumber((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeModifyBindNumberDataIsShowVerifyNumber((ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeModifyBindNumberDataHeadIconUrl((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModifyBindNumberDataIsShowTimer(ObservableBoolean ModifyBindNumberDataIsShowTimer, int fieldId) {
    // fieldId 0 means the whole observable changed, and it is the only case these six handlers
    // accept; any other fieldId returns false without marking anything.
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
  private boolean onChangeModifyBindNumberDataMobileNo(ObservableField<String> ModifyBindNumberDataMobileNo, int fieldId) {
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
  private boolean onChangeModifyBindNumberDataIsShowvieVerifyCodeView(ObservableBoolean ModifyBindNumberDataIsShowvieVerifyCodeView, int fieldId) {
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
  private boolean onChangeModifyBindNumberDataVerifyNumber(ObservableField<String> ModifyBindNumberDataVerifyNumber, int fieldId) {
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
  private boolean onChangeModifyBindNumberDataIsShowVerifyNumber(ObservableBoolean ModifyBindNumberDataIsShowVerifyNumber, int fieldId) {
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
  private boolean onChangeModifyBindNumberDataHeadIconUrl(ObservableField<String> ModifyBindNumberDataHeadIconUrl, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading the bits and zeroing them in one locked step means a change that arrives during this
    // bind sets fresh bits and gets its own pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // These defaults stay in place when the model or a member is null. Strings stay null and flags
    // stay false, which selects the false branch of every visibility below.
    int modifyBindNumberDataIsShowTimerGetJavaLangObjectNullViewVISIBLEViewGONE = 0;
    java.lang.String modifyBindNumberDataMobileNoGet = null;
    boolean modifyBindNumberDataIsShowvieVerifyCodeViewGet = false;
    java.lang.String modifyBindNumberDataVerifyNumberGet = null;
    int modifyBindNumberDataIsShowVerifyNumberGetJavaLangObjectNullViewVISIBLEViewGONE = 0;
    java.lang.String modifyBindNumberDataHeadIconUrl = null;
    int modifyBindNumberDataIsShowTimerGetViewGONE = 0;
    com.qq.reader.module.bindnumber.BindNumberData modifyBindNumberData = mModifyBindNumberData;
    androidx.databinding.ObservableBoolean modifyBindNumberDataIsShowTimer = null;
    boolean modifyBindNumberDataIsShowTimerGet = false;
    androidx.databinding.ObservableField<java.lang.String> modifyBindNumberDataMobileNo = null;
    androidx.databinding.ObservableBoolean modifyBindNumberDataIsShowvieVerifyCodeView = null;
    androidx.databinding.ObservableField<java.lang.String> modifyBindNumberDataVerifyNumber = null;
    androidx.databinding.ObservableBoolean modifyBindNumberDataIsShowVerifyNumber = null;
    boolean modifyBindNumberDataIsShowVerifyNumberGet = false;
    int modifyBindNumberDataIsShowvieVerifyCodeViewGetViewVISIBLE = 0;
    androidx.databinding.ObservableField<java.lang.String> modifyBindNumberDataHeadIconUrl2 = null;
    int modifyBindNumberDataIsShowvieVerifyCodeViewGetViewGONE = 0;

    // 0xff covers every bit the class sets from outside this method, so no member is read when
    // nothing is dirty.
    if ((dirtyFlags & 0xffL) != 0) {

        // 0xc1 is bit 0 plus the new-model and full-rebind bits. Each mask below follows the same
        // pattern, adding one member bit to 0xc0: 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (modifyBindNumberData != null) {
                    // read modifyBindNumberData.isShowTimer
                    modifyBindNumberDataIsShowTimer = modifyBindNumberData.isShowTimer;
                }
                // Called even with null, so the listener on a previous model's observable is
                // dropped and the new one, if any, is watched in slot 0.
                updateRegistration(0, modifyBindNumberDataIsShowTimer);

                if (modifyBindNumberDataIsShowTimer != null) {
                    // read modifyBindNumberData.isShowTimer.get()
                    modifyBindNumberDataIsShowTimerGet = modifyBindNumberDataIsShowTimer.get();
                }
            // The bits set in this block only record which branch was taken; no test below looks
            // at bits above 0x80.
            if((dirtyFlags & 0xc1L) != 0) {
                // With isShowTimer true, tvBindTimer becomes VISIBLE and getVerifyButton GONE.
                // With false or no model, the reverse happens.
                if(modifyBindNumberDataIsShowTimerGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // read modifyBindNumberData.isShowTimer.get() ? View.VISIBLE : View.GONE
                modifyBindNumberDataIsShowTimerGetJavaLangObjectNullViewVISIBLEViewGONE = ((modifyBindNumberDataIsShowTimerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read modifyBindNumberData.isShowTimer.get() ? View.GONE : View.VISIBLE
                modifyBindNumberDataIsShowTimerGetViewGONE = ((modifyBindNumberDataIsShowTimerGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (modifyBindNumberData != null) {
                    // read modifyBindNumberData.mobileNo
                    modifyBindNumberDataMobileNo = modifyBindNumberData.mobileNo;
                }
                // Slot 1 follows mobileNo, whose value becomes the text of tvBindNumberModify.
                updateRegistration(1, modifyBindNumberDataMobileNo);

                if (modifyBindNumberDataMobileNo != null) {
                    // read modifyBindNumberData.mobileNo.get()
                    modifyBindNumberDataMobileNoGet = modifyBindNumberDataMobileNo.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (modifyBindNumberData != null) {
                    // read modifyBindNumberData.isShowvieVerifyCodeView
                    modifyBindNumberDataIsShowvieVerifyCodeView = modifyBindNumberData.isShowvieVerifyCodeView;
                }
                updateRegistration(2, modifyBindNumberDataIsShowvieVerifyCodeView);

                if (modifyBindNumberDataIsShowvieVerifyCodeView != null) {
                    // read modifyBindNumberData.isShowvieVerifyCodeView.get()
                    modifyBindNumberDataIsShowvieVerifyCodeViewGet = modifyBindNumberDataIsShowvieVerifyCodeView.get();
                }
            if((dirtyFlags & 0xc4L) != 0) {
                // True shows bindModifyNextButton and rlVerify and hides bindModifyNumberButton,
                // the avatar and modifyIcon. False swaps all five.
                if(modifyBindNumberDataIsShowvieVerifyCodeViewGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // read modifyBindNumberData.isShowvieVerifyCodeView.get() ? View.GONE : View.VISIBLE
                modifyBindNumberDataIsShowvieVerifyCodeViewGetViewGONE = ((modifyBindNumberDataIsShowvieVerifyCodeViewGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read modifyBindNumberData.isShowvieVerifyCodeView.get() ? View.VISIBLE : View.GONE
                modifyBindNumberDataIsShowvieVerifyCodeViewGetViewVISIBLE = ((modifyBindNumberDataIsShowvieVerifyCodeViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                if (modifyBindNumberData != null) {
                    // read modifyBindNumberData.verifyNumber
                    modifyBindNumberDataVerifyNumber = modifyBindNumberData.verifyNumber;
                }
                // Slot 3 watches verifyNumber, the same field the inverse listener writes to.
                updateRegistration(3, modifyBindNumberDataVerifyNumber);

                if (modifyBindNumberDataVerifyNumber != null) {
                    // read modifyBindNumberData.verifyNumber.get()
                    modifyBindNumberDataVerifyNumberGet = modifyBindNumberDataVerifyNumber.get();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (modifyBindNumberData != null) {
                    // read modifyBindNumberData.isShowVerifyNumber
                    modifyBindNumberDataIsShowVerifyNumber = modifyBindNumberData.isShowVerifyNumber;
                }
                updateRegistration(4, modifyBindNumberDataIsShowVerifyNumber);

                if (modifyBindNumberDataIsShowVerifyNumber != null) {
                    // read modifyBindNumberData.isShowVerifyNumber.get()
                    modifyBindNumberDataIsShowVerifyNumberGet = modifyBindNumberDataIsShowVerifyNumber.get();
                }
            if((dirtyFlags & 0xd0L) != 0) {
                // Only one visibility comes from isShowVerifyNumber: the error notice is VISIBLE
                // when it is true and GONE otherwise.
                if(modifyBindNumberDataIsShowVerifyNumberGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read modifyBindNumberData.isShowVerifyNumber.get() ? View.VISIBLE : View.GONE
                modifyBindNumberDataIsShowVerifyNumberGetJavaLangObjectNullViewVISIBLEViewGONE = ((modifyBindNumberDataIsShowVerifyNumberGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Here headIconUrl2 is the observable and headIconUrl is the string it holds.
        if ((dirtyFlags & 0xe0L) != 0) {

                if (modifyBindNumberData != null) {
                    // read modifyBindNumberData.headIconUrl
                    modifyBindNumberDataHeadIconUrl2 = modifyBindNumberData.headIconUrl;
                }
                updateRegistration(5, modifyBindNumberDataHeadIconUrl2);

                if (modifyBindNumberDataHeadIconUrl2 != null) {
                    // read modifyBindNumberData.headIconUrl.get()
                    modifyBindNumberDataHeadIconUrl = modifyBindNumberDataHeadIconUrl2.get();
                }
        }
    }
    // View updates run after all reads, and each uses the same mask as its read. A view is touched
    // only when its member, the model or the full-rebind bit changed.
    if ((dirtyFlags & 0xc4L) != 0) {

        this.bindModifyNextButton.setVisibility(modifyBindNumberDataIsShowvieVerifyCodeViewGetViewVISIBLE);
        this.bindModifyNumberButton.setVisibility(modifyBindNumberDataIsShowvieVerifyCodeViewGetViewGONE);
        this.modifyBindNumberAvatat.setVisibility(modifyBindNumberDataIsShowvieVerifyCodeViewGetViewGONE);
        this.modifyIcon.setVisibility(modifyBindNumberDataIsShowvieVerifyCodeViewGetViewGONE);
        this.rlVerify.setVisibility(modifyBindNumberDataIsShowvieVerifyCodeViewGetViewVISIBLE);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        TextViewBindingAdapter.setText(this.etVerifyNumber, modifyBindNumberDataVerifyNumberGet);
    }
    // The text watcher is attached only on a full rebind, from the constructor or invalidateAll,
    // because the listener object never changes. Setting a new model does not reattach it.
    if ((dirtyFlags & 0x80L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.etVerifyNumber, null, null, null, etVerifyNumberTextAttrChanged);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        this.getVerifyButton.setVisibility(modifyBindNumberDataIsShowTimerGetViewGONE);
        this.tvBindTimer.setVisibility(modifyBindNumberDataIsShowTimerGetJavaLangObjectNullViewVISIBLEViewGONE);
    }
    // Receives a null URL when the model or its headIconUrl is null.
    if ((dirtyFlags & 0xe0L) != 0) {

        ImageOptions.displayAvatar(this.modifyBindNumberAvatat, modifyBindNumberDataHeadIconUrl);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        this.numberVerifyErrorNotice.setVisibility(modifyBindNumberDataIsShowVerifyNumberGetJavaLangObjectNullViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        TextViewBindingAdapter.setText(this.tvBindNumberModify, modifyBindNumberDataMobileNoGet);
    }
  }

  public static BindNumberModifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static BindNumberModifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and returns the binding class registered for it.
    return (BindNumberModifyBinding)DataBindingUtil
      .inflate(inflater, com.huawei.hnreader.R.layout.bind_number_modify, root, attachToRoot, bindingComponent);
  }
  public static BindNumberModifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static BindNumberModifyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent, then runs the tag check in bind.
    return bind(inflater.inflate(com.huawei.hnreader.R.layout.bind_number_modify, null, false), bindingComponent);
  }
  public static BindNumberModifyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static BindNumberModifyBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a view carrying this layout's root tag is accepted. Any other tag, including null,
    // throws a RuntimeException naming the tag found.
    if (!"layout/bind_number_modify_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BindNumberModifyBinding(bindingComponent, view);
  }
      /** flag mapping
        flag 0 (0x1L): modifyBindNumberData.isShowTimer
        flag 1 (0x2L): modifyBindNumberData.mobileNo
        flag 2 (0x4L): modifyBindNumberData.isShowvieVerifyCodeView
        flag 3 (0x8L): modifyBindNumberData.verifyNumber
        flag 4 (0x10L): modifyBindNumberData.isShowVerifyNumber
        flag 5 (0x20L): modifyBindNumberData.headIconUrl
        flag 6 (0x40L): modifyBindNumberData
        flag 7 (0x80L): all (set by invalidateAll)
      flag mapping end*/
}
