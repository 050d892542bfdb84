/*
 * Gives one shared access point to the account's sign-in info and today's signed flag, forwarding
 * every read and write to SignManager so callers of either class see the same state.
 */
package com.qq.reader.module.Signup;

import app.facade.core.sign.contract.SignManager;

import com.qq.reader.module.Signup.bean.SignInfo;

/**
 * Sign-in state of the current account, kept by {@link SignManager}.
 */
public class SignupManager {

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    public static final SignupManager INSTANCE = new SignupManager();

    public static SignupManager getInstance() {
        return INSTANCE;
    }

    public void setSignInfo(SignInfo signInfo) {
        SignManager.getInstance().setSignInfo(signInfo);
    }

    public SignInfo getSignInfo() {
        return SignManager.getInstance().getSignInfo();
    }

    /**
     * Whether today is signed.
     */
    public void setSignState(boolean signed) {
        SignManager.getInstance().setSigned(signed);
    }

    public boolean getSignState() {
        return SignManager.getInstance().isSigned();
    }
}
