/*
 * Holds the observable values that the "me" page layout binds to, plus the presenter and action
 * handler it calls. No value is computed here; the page code sets them. Several pairs of fields
 * are one shared observable under two names, so a write through either name updates every binding
 * to both.
 */
package com.qq.reader.module.profile;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.qq.reader.module.profile.handler.ProfileActionHandler;

/**
 * State of the "me" page bound to its layout. Some observables have a second name used by the
 * page code; both names are the same object.
 */
public class ProfileViewModel {

    /**
     * Not set here; it stays null until the page assigns it, as does actionHandler.
     */
    public ProfilePresenter presenter;

    public ProfileActionHandler actionHandler;

    /**
     * Starts false, so the page shows the logged-out state until the login state is pushed in.
     */
    public final ObservableBoolean isLogin = new ObservableBoolean(false);

    public final ObservableInt accountState = new ObservableInt(0);

    public final ObservableField<String> headIconUrl = new ObservableField<>();

    public final ObservableField<String> nickName = new ObservableField<>();

    public final ObservableField<String> readCoin = new ObservableField<>();

    public final ObservableField<String> vipDays = new ObservableField<>();

    /**
     * bookMoney is the same observable as readCoin, not a copy, so setting one changes the other.
     */
    public final ObservableField<String> bookMoney = readCoin;

    public final ObservableField<String> huaMoney = new ObservableField<>();

    public final ObservableField<String> coopLoginText = new ObservableField<>();

    public final ObservableField<String> signText = new ObservableField<>();

    public final ObservableBoolean showSignText = new ObservableBoolean(false);

    public final ObservableField<String> everydayTaskInfo = new ObservableField<>();

    public final ObservableField<String> activityAreaInfo = new ObservableField<>();

    public final ObservableBoolean isShowActivityAreaInfo = new ObservableBoolean(false);

    public final ObservableField<String> readDayBannerUrl = new ObservableField<>();

    public final ObservableField<String> readDayDate = new ObservableField<>();

    public final ObservableBoolean isShowProfileAccountInfo = new ObservableBoolean(false);
    /**
     * Each alias field below is the same ObservableBoolean as the field just above it, so reads
     * and writes through either name act on one value.
     */
    public final ObservableBoolean showAccountInfo = isShowProfileAccountInfo;

    public final ObservableBoolean isReadDay = new ObservableBoolean(false);
    public final ObservableBoolean showReadDay = isReadDay;

    public final ObservableBoolean isShowMessageReddot = new ObservableBoolean(false);
    public final ObservableBoolean showMessageRedDot = isShowMessageReddot;

    public final ObservableBoolean isShowActivityAreaReddot = new ObservableBoolean(false);
    public final ObservableBoolean showActivityAreaRedDot = isShowActivityAreaReddot;

    public final ObservableBoolean isShowSettingReddot = new ObservableBoolean(false);
    public final ObservableBoolean showSettingRedDot = isShowSettingReddot;

    public final ObservableBoolean isShowUpdateReddot = new ObservableBoolean(false);
    public final ObservableBoolean showAppUpdateRedDot = isShowUpdateReddot;

    /**
     * A skin other than the default one is in use.
     */
    public final ObservableBoolean isSkinned = new ObservableBoolean(false);
    /**
     * isCustomSkin is another name for isSkinned, not a separate flag.
     */
    public final ObservableBoolean isCustomSkin = isSkinned;
}
