package com.qq.reader.module.bindnumber;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * State of the page that changes the bound phone number, observed by its layout. Pairs of names
 * denote the same field (the activity's name and the layout's name).
 */
public class BindNumberData {

    /** Number currently bound to the account, shown on the page. */
    public final ObservableField<String> bindNumber = new ObservableField<>("");
    public final ObservableField<String> mobileNo = bindNumber;

    /** Number kept on the device for the account. */
    public final ObservableField<String> storeNumber = new ObservableField<>("");

    public final ObservableField<String> headIconUrl = new ObservableField<>("");

    /** Verification code typed by the user. */
    public final ObservableField<String> verifyNumber = new ObservableField<>("");

    /** The code was wrong: the error notice shows. */
    public final ObservableBoolean verifyError = new ObservableBoolean(false);
    public final ObservableBoolean isShowVerifyNumber = verifyError;

    /** The user is entering a code to change the number: the code input shows. */
    public final ObservableBoolean modifyMode = new ObservableBoolean(false);
    public final ObservableBoolean isShowvieVerifyCodeView = modifyMode;

    /** The resend countdown runs: the timer shows. */
    public final ObservableBoolean timing = new ObservableBoolean(false);
    public final ObservableBoolean isShowTimer = timing;
}
