package com.qq.reader.module.bindnumber;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * State of the bind-phone-number screen, bound to the bind_number layout. The layout and the
 * screen name some fields differently; both names hold the same observable.
 */
public class BindNumberViewModel {

    /** The phone number typed in. */
    public final ObservableField<String> phoneNumber = new ObservableField<>("");
    public final ObservableField<String> bindNumber = phoneNumber;

    /** The verification code typed in. */
    public final ObservableField<String> verifyCode = new ObservableField<>("");
    public final ObservableField<String> verifyNumber = verifyCode;

    /** The number is not a valid phone number (the notice under it shows). */
    public final ObservableBoolean phoneNumberError = new ObservableBoolean(false);
    public final ObservableBoolean isShowNoticeNumber = phoneNumberError;

    /** The verification code was wrong. */
    public final ObservableBoolean verifyCodeError = new ObservableBoolean(false);
    public final ObservableBoolean isShowVerifyNumber = verifyCodeError;

    /** The resend countdown is running. */
    public final ObservableBoolean isCountingDown = new ObservableBoolean(false);
    public final ObservableBoolean isShowTimer = isCountingDown;

    /** The result page (success or failure) shows. */
    public final ObservableBoolean showResult = new ObservableBoolean(false);
    public final ObservableBoolean isShowBindResult = showResult;

    /** Binding failed. */
    public final ObservableBoolean bindFailed = new ObservableBoolean(false);
    public final ObservableBoolean isShowBindFail = bindFailed;
}
