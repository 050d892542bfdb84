/*
 * Binds the observable fields of a ProfileViewModel to the views of the profile_account layout and
 * sends clicks on seventeen views to the model's action handler. The constructor takes each view
 * from the array that mapBindings fills and creates one click listener per clickable view, each
 * with its own numeric id. It then calls invalidateAll, which schedules the first pass. When an
 * observable changes, onFieldChange sets one bit in mDirtyFlags, which is guarded by
 * synchronized(this). executeBindings then takes and clears those bits, re-registers and reads
 * only the observables they name, and updates only the views that depend on them. The included
 * vip_moneys binding receives the same model and runs its own pass last.
 */
package com.huawei.hnreader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.imageloader.core.ImageLoader;
import com.qq.reader.common.imageloader.core.imageaware.ImageViewAware;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.module.profile.ProfileViewModel;
import com.qq.reader.module.profile.handler.ProfileActionHandler;
import com.qq.reader.view.SelectorRelativeLayout;

/**
 * Implements the click Listener interface so that each generated OnClickListener created in the
 * constructor calls back into _internalCallbackOnClick with its own id.
 */
public class ProfileAccountBinding extends ViewDataBinding implements com.qq.reader.generated.callback.OnClickListener.Listener {
	/**
	 * Allows for 58 binding slots, indices 0 to 57, which is the array size the constructor passes
	 * to mapBindings.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(58);
	/**
	 * Maps view ids to array slots 32 to 57, for views that are located by id instead of by a
	 * binding tag.
	 */
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Public view references, each cast from its slot in the bindings array; the slot is given in
	 * the constructor.
	 */
	public final RelativeLayout about;
	public final TextView aboutText;
	public final TextView account;
	public final ImageView accountIcon;
	public final SelectorRelativeLayout accountLayout;
	public final RelativeLayout activityArea;
	public final ImageView activityAreaArrow;
	public final TextView activityAreaInfo;
	public final ImageView activityAreaReddot;
	public final TextView activityAreaTips1;
	public final RelativeLayout collection;
	public final View divide1;
	public final View divide2;
	public final RelativeLayout everydayTask;
	public final ImageView everydayTaskArrow;
	public final TextView exchange;
	public final ImageView exchangeIcon;
	public final SelectorRelativeLayout exchangeLayout;
	public final RelativeLayout feedBack;
	public final TextView feedBackTitle;
	public final LinearLayout fourIcon;
	public final RelativeLayout gene;
	public final TextView giftPackName;
	public final RelativeLayout level;
	public final TextView message;
	public final SelectorRelativeLayout messageLayout;
	public final View messageReddot;
	public final FrameLayout netSetting;
	public final ImageView portrait;
	public final ImageView profileAccountArrow;
	public final TextView profileAccountLoginBtn;
	public final TextView profileAccountLoginBtnInfo;
	public final TextView profileAccountNickname;
	public final TextView profileCollectionName;
	public final ScrollView profileContent;
	public final TextView profileEverydayTaskInfo;
	public final TextView profileEverydayTaskLog;
	public final TextView profileGeneName;
	public final TextView profileHistoryName;
	public final RelativeLayout profileIDLayout;
	public final TextView profileLevelName;
	public final ImageView profileMessage;
	public final RelativeLayout readHistory;
	public final TextView recharge;
	public final ImageView rechargeIcon;
	public final SelectorRelativeLayout rechargeLayout;
	public final RelativeLayout setting;
	public final ImageView settingReddot;
	public final TextView settingText;
	public final ImageView updateReddot;
	public final TextView updateTitle;
	public final RelativeLayout valuePack;
	public final RelativeLayout versionUpdate;
	/**
	 * The number in each listener name is one more than the id it carries. For example,
	 * mCallback15 is built with id 14, is attached to setting, and reaches onSettingClick through
	 * _internalCallbackOnClick.
	 */
	private final android.view.View.OnClickListener mCallback15;
	private final android.view.View.OnClickListener mCallback16;
	private final android.view.View.OnClickListener mCallback9;
	private final android.view.View.OnClickListener mCallback13;
	private final android.view.View.OnClickListener mCallback8;
	private final android.view.View.OnClickListener mCallback14;
	private final android.view.View.OnClickListener mCallback7;
	private final android.view.View.OnClickListener mCallback11;
	private final android.view.View.OnClickListener mCallback12;
	private final android.view.View.OnClickListener mCallback10;
	private final android.view.View.OnClickListener mCallback2;
	private final android.view.View.OnClickListener mCallback6;
	private final android.view.View.OnClickListener mCallback5;
	private final android.view.View.OnClickListener mCallback17;
	private final android.view.View.OnClickListener mCallback4;
	private final android.view.View.OnClickListener mCallback18;
	private final android.view.View.OnClickListener mCallback3;
	/**
	 * Starts with every bit set. The constructor's invalidateAll replaces this with 0x10000 before
	 * any pass runs. Bits 0x1 to 0x4000 stand for local field ids 0 to 14, 0x8000 for a new model
	 * and 0x10000 for a full rebind.
	 */
	private long mDirtyFlags = -1L;
	/**
	 * Registered under local id 7 by setReadDayUrl. Its current value is read when the banner is
	 * clicked (click id 6).
	 */
	private ObservableField mReadDayUrl;
	/**
	 * The bound model. It may be null; then every observable reads as null or false and every
	 * click is ignored.
	 */
	private ProfileViewModel mField;
	/**
	 * Written by setSignButtonText and returned by getSignButtonText.
	 */
	private ObservableField mSignButtonText;
	/**
	 * Views without an id, reached through their binding tags. Slot 11 holds the included
	 * vip_moneys binding, slot 14 holds the banner image and slot 13 holds the layout whose
	 * visibility follows isReadDay.
	 */
	private final RelativeLayout mboundView0;
	private final LinearLayout mboundView1;
	private final VipMoneysBinding mboundView11;
	private final LinearLayout mboundView13;
	private final ImageView mboundView14;

	static {
		// Declares that the view at slot 1 includes the vip_moneys layout and that its binding is
		// stored at slot 31.
		sIncludes.setIncludes(1, new String[] {
				"vip_moneys"
		}, new int[] {
				31
		}, new int[] {
				R.layout.vip_moneys
		});
		// Each entry pairs an id in the layout with the slot where mapBindings stores that view.
		// For example, R.id.about_text goes to slot 57, which the constructor reads as aboutText.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.net_setting, 32);
		sViewsWithIds.put(R.id.profile_content, 33);
		sViewsWithIds.put(R.id.profile_account_arrow, 34);
		sViewsWithIds.put(R.id.divide1, 35);
		sViewsWithIds.put(R.id.four_icon, 36);
		sViewsWithIds.put(R.id.account_icon, 37);
		sViewsWithIds.put(R.id.account, 38);
		sViewsWithIds.put(R.id.recharge_icon, 39);
		sViewsWithIds.put(R.id.recharge, 40);
		sViewsWithIds.put(R.id.exchange_icon, 41);
		sViewsWithIds.put(R.id.exchange, 42);
		sViewsWithIds.put(R.id.profile_message, 43);
		sViewsWithIds.put(R.id.message, 44);
		sViewsWithIds.put(R.id.activity_area_tips1, 45);
		sViewsWithIds.put(R.id.activity_area_arrow, 46);
		sViewsWithIds.put(R.id.profile_everyday_task_log, 47);
		sViewsWithIds.put(R.id.everyday_task_arrow, 48);
		sViewsWithIds.put(R.id.profile_history_name, 49);
		sViewsWithIds.put(R.id.profile_collection_name, 50);
		sViewsWithIds.put(R.id.profile_gene_name, 51);
		sViewsWithIds.put(R.id.profile_level_name, 52);
		sViewsWithIds.put(R.id.gift_pack_name, 53);
		sViewsWithIds.put(R.id.setting_text, 54);
		sViewsWithIds.put(R.id.feed_back_title, 55);
		sViewsWithIds.put(R.id.update_title, 56);
		sViewsWithIds.put(R.id.about_text, 57);
	}

	/**
	 * Passes 15 to the base class as the number of local observable ids it tracks. This matches
	 * ids 0 to 14 handled in onFieldChange.
	 */
	public ProfileAccountBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 15);
		// Walks the view tree once. Each tagged view, each view listed in sViewsWithIds and the
		// included binding is placed in its slot of a 58-element array.
		Object[] bindings = mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds);
		about = (RelativeLayout)bindings[30];
		// Views found through a binding tag have that tag cleared after lookup. Views found only
		// by id, such as aboutText, are left as they are.
		about.setTag(null);
		aboutText = (TextView)bindings[57];
		account = (TextView)bindings[38];
		accountIcon = (ImageView)bindings[37];
		accountLayout = (SelectorRelativeLayout)bindings[8];
		accountLayout.setTag(null);
		activityArea = (RelativeLayout)bindings[15];
		activityArea.setTag(null);
		activityAreaArrow = (ImageView)bindings[46];
		activityAreaInfo = (TextView)bindings[17];
		activityAreaInfo.setTag(null);
		activityAreaReddot = (ImageView)bindings[16];
		activityAreaReddot.setTag(null);
		activityAreaTips1 = (TextView)bindings[45];
		collection = (RelativeLayout)bindings[21];
		collection.setTag(null);
		divide1 = (View)bindings[35];
		divide2 = (View)bindings[7];
		divide2.setTag(null);
		everydayTask = (RelativeLayout)bindings[18];
		everydayTask.setTag(null);
		everydayTaskArrow = (ImageView)bindings[48];
		exchange = (TextView)bindings[42];
		exchangeIcon = (ImageView)bindings[41];
		exchangeLayout = (SelectorRelativeLayout)bindings[10];
		exchangeLayout.setTag(null);
		feedBack = (RelativeLayout)bindings[27];
		feedBack.setTag(null);
		feedBackTitle = (TextView)bindings[55];
		fourIcon = (LinearLayout)bindings[36];
		gene = (RelativeLayout)bindings[22];
		gene.setTag(null);
		giftPackName = (TextView)bindings[53];
		level = (RelativeLayout)bindings[23];
		level.setTag(null);
		mboundView0 = (RelativeLayout)bindings[0];
		mboundView0.setTag(null);
		mboundView1 = (LinearLayout)bindings[1];
		mboundView1.setTag(null);
		// Slot 31 holds a binding, not a view. setContainedBinding links it to this binding so it
		// is managed together with this one.
		mboundView11 = (VipMoneysBinding)bindings[31];
		setContainedBinding(mboundView11);
		mboundView13 = (LinearLayout)bindings[13];
		mboundView13.setTag(null);
		mboundView14 = (ImageView)bindings[14];
		mboundView14.setTag(null);
		message = (TextView)bindings[44];
		messageLayout = (SelectorRelativeLayout)bindings[11];
		messageLayout.setTag(null);
		messageReddot = (View)bindings[12];
		messageReddot.setTag(null);
		netSetting = (FrameLayout)bindings[32];
		portrait = (ImageView)bindings[3];
		portrait.setTag(null);
		profileAccountArrow = (ImageView)bindings[34];
		profileAccountLoginBtn = (TextView)bindings[5];
		profileAccountLoginBtn.setTag(null);
		profileAccountLoginBtnInfo = (TextView)bindings[6];
		profileAccountLoginBtnInfo.setTag(null);
		profileAccountNickname = (TextView)bindings[4];
		profileAccountNickname.setTag(null);
		profileCollectionName = (TextView)bindings[50];
		profileContent = (ScrollView)bindings[33];
		profileEverydayTaskInfo = (TextView)bindings[19];
		profileEverydayTaskInfo.setTag(null);
		profileEverydayTaskLog = (TextView)bindings[47];
		profileGeneName = (TextView)bindings[51];
		profileHistoryName = (TextView)bindings[49];
		profileIDLayout = (RelativeLayout)bindings[2];
		profileIDLayout.setTag(null);
		profileLevelName = (TextView)bindings[52];
		profileMessage = (ImageView)bindings[43];
		readHistory = (RelativeLayout)bindings[20];
		readHistory.setTag(null);
		recharge = (TextView)bindings[40];
		rechargeIcon = (ImageView)bindings[39];
		rechargeLayout = (SelectorRelativeLayout)bindings[9];
		rechargeLayout.setTag(null);
		setting = (RelativeLayout)bindings[25];
		setting.setTag(null);
		settingReddot = (ImageView)bindings[26];
		settingReddot.setTag(null);
		settingText = (TextView)bindings[54];
		updateReddot = (ImageView)bindings[29];
		updateReddot.setTag(null);
		updateTitle = (TextView)bindings[56];
		valuePack = (RelativeLayout)bindings[24];
		valuePack.setTag(null);
		versionUpdate = (RelativeLayout)bindings[28];
		versionUpdate.setTag(null);
		// Attaches this binding to the root view so the binding can be found again from that view.
		setRootTag(root);
		// The listeners are created once here and attached in executeBindings only when bit
		// 0x10000 is set. They read mField at click time, so a later model needs no new listener.
		mCallback15 = new com.qq.reader.generated.callback.OnClickListener(this, 14);
		mCallback16 = new com.qq.reader.generated.callback.OnClickListener(this, 15);
		mCallback9 = new com.qq.reader.generated.callback.OnClickListener(this, 8);
		mCallback13 = new com.qq.reader.generated.callback.OnClickListener(this, 12);
		mCallback8 = new com.qq.reader.generated.callback.OnClickListener(this, 7);
		mCallback14 = new com.qq.reader.generated.callback.OnClickListener(this, 13);
		mCallback7 = new com.qq.reader.generated.callback.OnClickListener(this, 6);
		mCallback11 = new com.qq.reader.generated.callback.OnClickListener(this, 10);
		mCallback12 = new com.qq.reader.generated.callback.OnClickListener(this, 11);
		mCallback10 = new com.qq.reader.generated.callback.OnClickListener(this, 9);
		mCallback2 = new com.qq.reader.generated.callback.OnClickListener(this, 1);
		mCallback6 = new com.qq.reader.generated.callback.OnClickListener(this, 5);
		mCallback5 = new com.qq.reader.generated.callback.OnClickListener(this, 4);
		mCallback17 = new com.qq.reader.generated.callback.OnClickListener(this, 16);
		mCallback4 = new com.qq.reader.generated.callback.OnClickListener(this, 3);
		mCallback18 = new com.qq.reader.generated.callback.OnClickListener(this, 17);
		mCallback3 = new com.qq.reader.generated.callback.OnClickListener(this, 2);
		// Must run last, after every field and listener exists, because the pass it schedules
		// touches all of them.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// bit 0x10000 forces every binding (and the click listeners) to be applied again
			mDirtyFlags = 65536L;
		}
		mboundView11.invalidateAll();
		// Schedules executeBindings; the views are not updated inside this call.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return mboundView11.hasPendingBindings();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		case 16:
			setReadDayUrl((ObservableField)variable);
			break;

		case 18:
			setSignButtonText((ObservableField)variable);
			break;

		case 8:
			setField((ProfileViewModel)variable);
			break;

		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	/**
	 * Only stores the reference.
	 */
	public void setSignButtonText(ObservableField SignButtonText) {
		mSignButtonText = SignButtonText;
	}

	public ObservableField getSignButtonText() {
		return mSignButtonText;
	}

	/**
	 * updateRegistration at local id 7 listens on the new observable and drops any earlier one at
	 * that id, so later changes reach onChangeReadDayUrl. It then sets bit 0x80, notifies property
	 * 16 (the id used in setVariable) and schedules a pass.
	 */
	public void setReadDayUrl(ObservableField ReadDayUrl) {
		updateRegistration(7, ReadDayUrl);
		mReadDayUrl = ReadDayUrl;
		synchronized (this) {
			mDirtyFlags |= 128L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	public ObservableField getReadDayUrl() {
		return mReadDayUrl;
	}

	/**
	 * Sets bit 0x8000, which every block in executeBindings includes in its mask (for example
	 * 0x18001 = 0x10000 | 0x8000 | 0x1). A new model therefore causes all of its observables to be
	 * re-registered and read again in the next pass.
	 */
	public void setField(ProfileViewModel Field) {
		mField = Field;
		synchronized (this) {
			mDirtyFlags |= 32768L;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
	}

	public ProfileViewModel getField() {
		return mField;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldChangeId) {
		boolean localFieldChanged = false;
		switch (localFieldId) {
		// Placing default first has no effect in a Java switch; the numbered cases still match
		// first.
		default:
			localFieldChanged = false;
			break;

		case 0:
			localFieldChanged = onChangeFieldIsShowActivityAreaInfo((ObservableBoolean)object, fieldChangeId);
			break;

		case 1:
			localFieldChanged = onChangeFieldIsShowMessageReddot((ObservableBoolean)object, fieldChangeId);
			break;

		case 2:
			localFieldChanged = onChangeFieldEverydayTaskInfo((ObservableField)object, fieldChangeId);
			break;

		case 3:
			localFieldChanged = onChangeSignButtonText((ObservableField)object, fieldChangeId);
			break;

		case 4:
			localFieldChanged = onChangeFieldIsLogin((ObservableBoolean)object, fieldChangeId);
			break;

		case 5:
			localFieldChanged = onChangeFieldIsShowUpdateReddot((ObservableBoolean)object, fieldChangeId);
			break;

		case 6:
			localFieldChanged = onChangeFieldHeadIconUrl((ObservableField)object, fieldChangeId);
			break;

		case 7:
			localFieldChanged = onChangeReadDayUrl((ObservableField)object, fieldChangeId);
			break;

		case 8:
			localFieldChanged = onChangeFieldIsShowProfileAccountInfo((ObservableBoolean)object, fieldChangeId);
			break;

		case 9:
			localFieldChanged = onChangeFieldNickName((ObservableField)object, fieldChangeId);
			break;

		case 10:
			localFieldChanged = onChangeFieldIsReadDay((ObservableBoolean)object, fieldChangeId);
			break;

		case 11:
			localFieldChanged = onChangeFieldActivityAreaInfo((ObservableField)object, fieldChangeId);
			break;

		case 12:
			localFieldChanged = onChangeFieldReadDayBannerUrl((ObservableField)object, fieldChangeId);
			break;

		case 13:
			localFieldChanged = onChangeFieldIsShowSettingReddot((ObservableBoolean)object, fieldChangeId);
			break;

		case 14:
			localFieldChanged = onChangeFieldIsShowActivityAreaReddot((ObservableBoolean)object, fieldChangeId);
			break;
		}
		return localFieldChanged;
	}

	/**
	 * Sets bit 0x1. executeBindings tests it with mask 0x18001 to recompute the visibility of
	 * activityAreaInfo.
	 */
	private boolean onChangeFieldIsShowActivityAreaInfo(ObservableBoolean FieldIsShowActivityAreaInfo, int fieldId) {
		boolean fieldChanged = true;
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			break;

		default:
			fieldChanged = false;
			break;
		}
		return fieldChanged;
	}

	/**
	 * Sets bit 0x2, which mask 0x18002 turns into a visibility update for messageReddot.
	 */
	private boolean onChangeFieldIsShowMessageReddot(ObservableBoolean FieldIsShowMessageReddot, int fieldId) {
		boolean fieldChanged = true;
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 2L;
			}
			break;

		default:
			fieldChanged = false;
			break;
		}
		return fieldChanged;
	}

	/**
	 * Sets bit 0x4, which mask 0x18004 turns into new text for profileEverydayTaskInfo.
	 */
	private boolean onChangeFieldEverydayTaskInfo(ObservableField FieldEverydayTaskInfo, int fieldId) {
		boolean fieldChanged = true;
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 4L;
			}
			break;

		default:
			fieldChanged = false;
			break;
		}
		return fieldChanged;
	}

	/**
	 * Sets bit 0x8 for local id 3 when the whole value changes.
	 */
	private boolean onChangeSignButtonText(ObservableField SignButtonText, int fieldId) {
		boolean fieldChanged = true;
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 8L;
			}
			break;

		default:
			fieldChanged = false;
			break;
		}
		return fieldChanged;
	}

	/**
	 * Sets bit 0x10. Mask 0x18010 then updates the login button, its info text and the nickname
	 * visibility together.
	 */
	private boolean onChangeFieldIsLogin(ObservableBoolean FieldIsLogin, int fieldId) {
		boolean fieldChanged = true;
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 16L;
			}
			break;

		default:
			fieldChanged = false;
			break;
		}
		return fieldChanged;
	}

	/**
	 * Sets bit 0x20, used by mask 0x18020 for updateReddot visibility.
	 */
	private boolean onChangeFieldIsShowUpdateReddot(ObservableBoolean FieldIsShowUpdateReddot, int fieldId) {
		boolean fieldChanged = true;
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 32L;
			}
			break;

		default:
			fieldChanged = false;
			break;
		}
		return fieldChanged;
	}

	/**
	 * Sets bit 0x40, which makes the next pass reload the portrait image through mask 0x18040.
	 */
	private boolean onChangeFieldHeadIconUrl(ObservableField FieldHeadIconUrl, int fieldId) {
		boolean fieldChanged = true;
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 64L;
			}
			break;

		default:
			fieldChanged = false;
			break;
		}
		return fieldChanged;
	}

	/**
	 * Sets bit 0x80, the same bit that setReadDayUrl sets.
	 */
	private boolean onChangeReadDayUrl(ObservableField ReadDayUrl, int fieldId) {
		boolean fieldChanged = true;
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 128L;
			}
			break;

		default:
			fieldChanged = false;
			break;
		}
		return fieldChanged;
	}

	/**
	 * Sets bit 0x100. Mask 0x18100 applies the account-info visibility to both divide2 and
	 * profileEverydayTaskInfo.
	 */
	private boolean onChangeFieldIsShowProfileAccountInfo(ObservableBoolean FieldIsShowProfileAccountInfo, int fieldId) {
		boolean fieldChanged = true;
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 256L;
			}
			break;

		default:
			fieldChanged = false;
			break;
		}
		return fieldChanged;
	}

	/**
	 * Sets bit 0x200, used by mask 0x18200 to set the nickname text.
	 */
	private boolean onChangeFieldNickName(ObservableField FieldNickName, int fieldId) {
		boolean fieldChanged = true;
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 512L;
			}
			break;

		default:
			fieldChanged = false;
			break;
		}
		return fieldChanged;
	}

	/**
	 * Sets bit 0x400, which mask 0x18400 uses to show or hide mboundView13.
	 */
	private boolean onChangeFieldIsReadDay(ObservableBoolean FieldIsReadDay, int fieldId) {
		boolean fieldChanged = true;
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 1024L;
			}
			break;

		default:
			fieldChanged = false;
			break;
		}
		return fieldChanged;
	}

	/**
	 * Sets bit 0x800, used by mask 0x18800 to set the text of activityAreaInfo.
	 */
	private boolean onChangeFieldActivityAreaInfo(ObservableField FieldActivityAreaInfo, int fieldId) {
		boolean fieldChanged = true;
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 2048L;
			}
			break;

		default:
			fieldChanged = false;
			break;
		}
		return fieldChanged;
	}

	/**
	 * Sets bit 0x1000. Mask 0x19000 then logs the banner URL and loads it into mboundView14.
	 */
	private boolean onChangeFieldReadDayBannerUrl(ObservableField FieldReadDayBannerUrl, int fieldId) {
		boolean fieldChanged = true;
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 4096L;
			}
			break;

		default:
			fieldChanged = false;
			break;
		}
		return fieldChanged;
	}

	/**
	 * Sets bit 0x2000. Mask 0x1a000 (0x10000 | 0x8000 | 0x2000) then updates settingReddot
	 * visibility.
	 */
	private boolean onChangeFieldIsShowSettingReddot(ObservableBoolean FieldIsShowSettingReddot, int fieldId) {
		boolean fieldChanged = true;
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 8192L;
			}
			break;

		default:
			fieldChanged = false;
			break;
		}
		return fieldChanged;
	}

	/**
	 * Sets bit 0x4000. Mask 0x1c000 (0x10000 | 0x8000 | 0x4000) then updates activityAreaReddot
	 * visibility.
	 */
	private boolean onChangeFieldIsShowActivityAreaReddot(ObservableBoolean FieldIsShowActivityAreaReddot, int fieldId) {
		boolean fieldChanged = true;
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 16384L;
			}
			break;

		default:
			fieldChanged = false;
			break;
		}
		return fieldChanged;
	}

	@Override
	protected void executeBindings() {
		long temDirtyFlag;
		synchronized (this) {
			temDirtyFlag = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// Reads the model once, so every block in this pass uses the same object, even if setField
		// runs meanwhile.
		ProfileViewModel field = mField;
		// These defaults (0 for visibility, null for text) are only kept when their block is
		// skipped. In that case the matching setter below is skipped too, because it tests the
		// same mask.
		int nicknameVisibility = 0;
		int updateReddotVisibility = 0;
		int loginButtonVisibility = 0;
		int messageReddotVisibility = 0;
		int activityAreaInfoVisibility = 0;
		int accountVisibility = 0;
		int readLayoutVisibility = 0;
		int settingReddotVisibility = 0;
		int activityAreaReddotVisibility = 0;
		String everydayTaskInfo = null;
		String nickName = null;
		String imageUrl = null;
		String activityAreaInfoText = null;
		String readDayBannerUrl = null;
		// bit 0x8000 marks a new field object, 0x10000 a full rebind; the low bits mark single observables
		if ((temDirtyFlag & 0x1ff77L) != 0L) {
			// Example of the pattern repeated below: with a null model the observable is null, so
			// updateRegistration(0, null) drops the listener. The value then stays false and the
			// visibility becomes 8, so the view is hidden.
			if ((temDirtyFlag & 0x18001L) != 0L) {
				ObservableBoolean FieldIsShowActivityAreaInfo = null;
				if (field != null)
					FieldIsShowActivityAreaInfo = field.isShowActivityAreaInfo;
				updateRegistration(0, FieldIsShowActivityAreaInfo);
				boolean isShowActivityAreaInfo = false;
				if (FieldIsShowActivityAreaInfo != null)
					isShowActivityAreaInfo = FieldIsShowActivityAreaInfo.get();
				if ((temDirtyFlag & 0x18001L) != 0L)
					if (isShowActivityAreaInfo)
						temDirtyFlag |= 0x400000000L;
					else
						temDirtyFlag |= 0x200000000L;
				// 0 and 8 are View.VISIBLE and View.GONE; a true value shows the view and false
				// removes it from layout.
				activityAreaInfoVisibility = isShowActivityAreaInfo ? 0 : 8;
			}
			if ((temDirtyFlag & 0x18002L) != 0L) {
				ObservableBoolean FieldIsShowMessageReddot = null;
				if (field != null)
					FieldIsShowMessageReddot = field.isShowMessageReddot;
				updateRegistration(1, FieldIsShowMessageReddot);
				boolean isShowMessageReddot = false;
				if (FieldIsShowMessageReddot != null)
					isShowMessageReddot = FieldIsShowMessageReddot.get();
				if ((temDirtyFlag & 0x18002L) != 0L)
					if (isShowMessageReddot)
						temDirtyFlag |= 0x10000000L;
					else
						temDirtyFlag |= 0x8000000L;
				messageReddotVisibility = isShowMessageReddot ? 0 : 8;
			}
			// A null observable or a null value leaves everydayTaskInfo null, and that null is
			// then passed to setText.
			if ((temDirtyFlag & 0x18004L) != 0L) {
				ObservableField<String> FieldEverydayTaskInfo = null;
				if (field != null)
					FieldEverydayTaskInfo = field.everydayTaskInfo;
				updateRegistration(2, FieldEverydayTaskInfo);
				if (FieldEverydayTaskInfo != null)
					everydayTaskInfo = FieldEverydayTaskInfo.get();
			}
			// One flag drives two opposite visibilities. When logged in, the nickname is shown (0)
			// and the login button and its info are gone (8). When logged out, the reverse
			// applies.
			if ((temDirtyFlag & 0x18010L) != 0L) {
				ObservableBoolean FieldIsLogin = null;
				if (field != null)
					FieldIsLogin = field.isLogin;
				updateRegistration(4, FieldIsLogin);
				boolean isLogin = false;
				if (FieldIsLogin != null)
					isLogin = FieldIsLogin.get();
				if ((temDirtyFlag & 0x18010L) != 0L)
					if (isLogin)
						temDirtyFlag |= 0x100000L;
					else
						temDirtyFlag |= 0x80000L;
				nicknameVisibility = isLogin ? 0 : 8;
				boolean notLogin = !isLogin;
				if ((temDirtyFlag & 0x18010L) != 0L)
					if (notLogin)
						temDirtyFlag |= 0x1000000L;
					else
						temDirtyFlag |= 0x800000L;
				loginButtonVisibility = notLogin ? 0 : 8;
			}
			if ((temDirtyFlag & 0x18020L) != 0L) {
				ObservableBoolean FieldIsShowUpdateReddot = null;
				if (field != null)
					FieldIsShowUpdateReddot = field.isShowUpdateReddot;
				updateRegistration(5, FieldIsShowUpdateReddot);
				boolean isShowUpdateReddot = false;
				if (FieldIsShowUpdateReddot != null)
					isShowUpdateReddot = FieldIsShowUpdateReddot.get();
				if ((temDirtyFlag & 0x18020L) != 0L)
					if (isShowUpdateReddot)
						temDirtyFlag |= 0x400000L;
					else
						temDirtyFlag |= 0x200000L;
				updateReddotVisibility = isShowUpdateReddot ? 0 : 8;
			}
			// Only captures the URL here. The portrait is loaded later, under the same mask.
			if ((temDirtyFlag & 0x18040L) != 0L) {
				ObservableField<String> FieldHeadIconUrl = null;
				if (field != null)
					FieldHeadIconUrl = field.headIconUrl;
				updateRegistration(6, FieldHeadIconUrl);
				if (FieldHeadIconUrl != null)
					imageUrl = FieldHeadIconUrl.get();
			}
			// The result is applied to two views further down: divide2 and
			// profileEverydayTaskInfo.
			if ((temDirtyFlag & 0x18100L) != 0L) {
				ObservableBoolean FieldIsShowProfileAccountInfo = null;
				if (field != null)
					FieldIsShowProfileAccountInfo = field.isShowProfileAccountInfo;
				updateRegistration(8, FieldIsShowProfileAccountInfo);
				boolean isShowProfileAccountInfo = false;
				if (FieldIsShowProfileAccountInfo != null)
					isShowProfileAccountInfo = FieldIsShowProfileAccountInfo.get();
				if ((temDirtyFlag & 0x18100L) != 0L)
					if (isShowProfileAccountInfo)
						temDirtyFlag |= 0x4000000L;
					else
						temDirtyFlag |= 0x2000000L;
				accountVisibility = isShowProfileAccountInfo ? 0 : 8;
			}
			if ((temDirtyFlag & 0x18200L) != 0L) {
				ObservableField<String> FieldNickName = null;
				if (field != null)
					FieldNickName = field.nickName;
				updateRegistration(9, FieldNickName);
				if (FieldNickName != null)
					nickName = FieldNickName.get();
			}
			// Controls mboundView13, the layout that holds the banner image mboundView14.
			if ((temDirtyFlag & 0x18400L) != 0L) {
				ObservableBoolean FieldIsReadDay = null;
				if (field != null)
					FieldIsReadDay = field.isReadDay;
				updateRegistration(10, FieldIsReadDay);
				boolean isReadDay = false;
				if (FieldIsReadDay != null)
					isReadDay = FieldIsReadDay.get();
				if ((temDirtyFlag & 0x18400L) != 0L)
					if (isReadDay)
						temDirtyFlag |= 0x40000L;
					else
						temDirtyFlag |= 0x20000L;
				readLayoutVisibility = isReadDay ? 0 : 8;
			}
			if ((temDirtyFlag & 0x18800L) != 0L) {
				ObservableField<String> FieldActivityAreaInfo = null;
				if (field != null)
					FieldActivityAreaInfo = field.activityAreaInfo;
				updateRegistration(11, FieldActivityAreaInfo);
				if (FieldActivityAreaInfo != null)
					activityAreaInfoText = FieldActivityAreaInfo.get();
			}
			// Reads the banner URL. With a null model or observable it stays null and is still
			// passed to the image loader below.
			if ((temDirtyFlag & 0x19000L) != 0L) {
				ObservableField<String> FieldReadDayBannerUrl = null;
				if (field != null)
					FieldReadDayBannerUrl = field.readDayBannerUrl;
				updateRegistration(12, FieldReadDayBannerUrl);
				if (FieldReadDayBannerUrl != null)
					readDayBannerUrl = FieldReadDayBannerUrl.get();
			}
			// Same shape as the other boolean blocks: re-register at id 13, read with false as the
			// fallback, and map to 0 or 8.
			if ((temDirtyFlag & 0x1a000L) != 0L) {
				ObservableBoolean FieldIsShowSettingReddot = null;
				if (field != null)
					FieldIsShowSettingReddot = field.isShowSettingReddot;
				updateRegistration(13, FieldIsShowSettingReddot);
				boolean isShowSettingReddot = false;
				if (FieldIsShowSettingReddot != null)
					isShowSettingReddot = FieldIsShowSettingReddot.get();
				if ((temDirtyFlag & 0x1a000L) != 0L)
					if (isShowSettingReddot)
						temDirtyFlag |= 0x40000000L;
					else
						temDirtyFlag |= 0x20000000L;
				settingReddotVisibility = isShowSettingReddot ? 0 : 8;
			}
			// Re-registers id 14 and maps the flag to the activity-area red dot visibility, hiding
			// it when the model or observable is null.
			if ((temDirtyFlag & 0x1c000L) != 0L) {
				ObservableBoolean FieldIsShowActivityAreaReddot = null;
				if (field != null)
					FieldIsShowActivityAreaReddot = field.isShowActivityAreaReddot;
				updateRegistration(14, FieldIsShowActivityAreaReddot);
				boolean isShowActivityAreaReddot = false;
				if (FieldIsShowActivityAreaReddot != null)
					isShowActivityAreaReddot = FieldIsShowActivityAreaReddot.get();
				if ((temDirtyFlag & 0x1c000L) != 0L)
					if (isShowActivityAreaReddot)
						temDirtyFlag |= 0x100000000L;
					else
						temDirtyFlag |= 0x80000000L;
				activityAreaReddotVisibility = isShowActivityAreaReddot ? 0 : 8;
			}
		}
		// Listeners are attached only on a full rebind, normally the first pass. They look up
		// mField at click time, so setField alone does not need this step.
		if ((0x10000L & temDirtyFlag) != 0L) {
			about.setOnClickListener(mCallback18);
			accountLayout.setOnClickListener(mCallback3);
			activityArea.setOnClickListener(mCallback8);
			collection.setOnClickListener(mCallback11);
			everydayTask.setOnClickListener(mCallback9);
			exchangeLayout.setOnClickListener(mCallback5);
			feedBack.setOnClickListener(mCallback16);
			gene.setOnClickListener(mCallback12);
			level.setOnClickListener(mCallback13);
			mboundView14.setOnClickListener(mCallback7);
			messageLayout.setOnClickListener(mCallback6);
			profileIDLayout.setOnClickListener(mCallback2);
			readHistory.setOnClickListener(mCallback10);
			rechargeLayout.setOnClickListener(mCallback4);
			setting.setOnClickListener(mCallback15);
			valuePack.setOnClickListener(mCallback14);
			versionUpdate.setOnClickListener(mCallback17);
		}
		// TextViewBindingAdapter.setText compares the new text with the current text and leaves
		// the view alone when they are equal, which avoids needless relayouts.
		if ((temDirtyFlag & 0x18800L) != 0L)
			TextViewBindingAdapter.setText(activityAreaInfo, activityAreaInfoText);
		if ((temDirtyFlag & 0x18001L) != 0L)
			activityAreaInfo.setVisibility(activityAreaInfoVisibility);
		if ((temDirtyFlag & 0x1c000L) != 0L)
			activityAreaReddot.setVisibility(activityAreaReddotVisibility);
		// A single flag hides or shows both views together.
		if ((temDirtyFlag & 0x18100L) != 0L) {
			divide2.setVisibility(accountVisibility);
			profileEverydayTaskInfo.setVisibility(accountVisibility);
		}
		// The included binding gets the model only on a new model or a full rebind. Changes inside
		// the model after that are tracked by the included binding itself.
		if ((temDirtyFlag & 0x18000L) != 0L)
			mboundView11.setField(field);
		if ((temDirtyFlag & 0x18400L) != 0L)
			mboundView13.setVisibility(readLayoutVisibility);
		// The banner is logged and reloaded each time its bit, a new model or a full rebind is
		// set, whether or not the URL changed.
		if ((temDirtyFlag & 0x19000L) != 0L) {
			DebugLog.log("ProfileFragment", "ProfileFragment loadImage banner : " + readDayBannerUrl);
			ImageLoader.getInstance().displayImage(readDayBannerUrl, new ImageViewAware(mboundView14), null, null, 0);
		}
		if ((temDirtyFlag & 0x18002L) != 0L)
			messageReddot.setVisibility(messageReddotVisibility);
		// Reloads the portrait with the captured URL, which may be null when the model or
		// observable is absent.
		if ((temDirtyFlag & 0x18040L) != 0L)
			ImageOptions.loadImage(portrait, imageUrl);
		if ((temDirtyFlag & 0x18010L) != 0L) {
			profileAccountLoginBtn.setVisibility(loginButtonVisibility);
			profileAccountLoginBtnInfo.setVisibility(loginButtonVisibility);
			profileAccountNickname.setVisibility(nicknameVisibility);
		}
		if ((temDirtyFlag & 0x18200L) != 0L)
			TextViewBindingAdapter.setText(profileAccountNickname, nickName);
		if ((temDirtyFlag & 0x18004L) != 0L)
			TextViewBindingAdapter.setText(profileEverydayTaskInfo, everydayTaskInfo);
		if ((temDirtyFlag & 0x1a000L) != 0L)
			settingReddot.setVisibility(settingReddotVisibility);
		if ((temDirtyFlag & 0x18020L) != 0L)
			updateReddot.setVisibility(updateReddotVisibility);
		// Runs the included binding's own pending updates after this pass has given it the current
		// model.
		executeBindingsOn(mboundView11);
	}

	@Override
	public final void _internalCallbackOnClick(int id, View sourceview) {
		switch (id) {
		case 1:
			{
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null)
						profileActionHandler.onProfileIdClick();
				}
			}
			break;

		case 2:
			{
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null)
						profileActionHandler.onAccountClick();
				}
			}
			break;

		case 3:
			{
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null)
						profileActionHandler.onRechargeClick();
				}
			}
			break;

		case 4:
			{
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null)
						profileActionHandler.onExchangeClick();
				}
			}
			break;

		case 5:
			{
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null)
						profileActionHandler.onMessageClick();
				}
			}
			break;

		case 6:
			{
				// Id 6 comes from mCallback7 on the banner mboundView14. This is the only case
				// that also needs mReadDayUrl to be non-null, and it passes the observable's
				// current value, which may itself be null.
				ObservableField readDayUrl = mReadDayUrl;
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null && readDayUrl != null)
						profileActionHandler.onReadDayBannerClick((String) readDayUrl.get());
				}
			}
			break;

		case 7:
			{
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null)
						profileActionHandler.onActivityAreaClick();
				}
			}
			break;

		case 8:
			{
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null)
						profileActionHandler.onEverydayTaskClick();
				}
			}
			break;

		case 9:
			{
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null)
						profileActionHandler.onReadHistoryClick();
				}
			}
			break;

		case 10:
			{
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null)
						profileActionHandler.onCollectionClick();
				}
			}
			break;

		case 11:
			{
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null)
						profileActionHandler.onGeneClick();
				}
			}
			break;

		case 12:
			{
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null)
						profileActionHandler.onLevelClick();
				}
			}
			break;

		case 13:
			{
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null)
						profileActionHandler.onValuePackClick();
				}
			}
			break;

		case 14:
			{
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null)
						profileActionHandler.onSettingClick();
				}
			}
			break;

		case 15:
			{
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null)
						profileActionHandler.onFeedBackClick();
				}
			}
			break;

		case 16:
			{
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null)
						profileActionHandler.onVersionUpdateClick();
				}
			}
			break;

		case 17:
			{
				ProfileViewModel field = mField;
				if (field != null) {
					ProfileActionHandler profileActionHandler = field.actionHandler;
					if (profileActionHandler != null)
						profileActionHandler.onAboutClick();
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Uses the default DataBindingComponent and then calls the overload below.
	 */
	public static ProfileAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ProfileAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates profile_account under root (attached only if attachToRoot is
		// true) and returns the binding it creates for that layout.
		return (ProfileAccountBinding) DataBindingUtil.inflate(inflater, R.layout.profile_account, root, attachToRoot, bindingComponent);
	}

	/**
	 * Inflates with no parent, using the default component.
	 */
	public static ProfileAccountBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ProfileAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates without a parent, so layout parameters from a container are not applied. The
		// view is then checked and bound by bind.
		return bind(inflater.inflate(R.layout.profile_account, null, false), bindingComponent);
	}

	public static ProfileAccountBinding bind(View view) {
		// Binds an existing view using the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ProfileAccountBinding bind(View view, DataBindingComponent bindingComponent) {
		// The root of profile_account carries the tag "layout/profile_account_0". Any other view,
		// including a view with no tag, raises a RuntimeException that includes the tag actually
		// found.
		if (!"layout/profile_account_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		// The constructor maps the views, creates the listeners and schedules the first full pass.
		return new ProfileAccountBinding(bindingComponent, view);
	}
}
