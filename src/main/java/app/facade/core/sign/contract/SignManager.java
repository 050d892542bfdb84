/*
 * Single shared holder of sign-in state: a signed flag, the latest SignInfo and the prize list,
 * created lazily by getInstance. doRelease drops the instance, so the next getInstance call builds
 * a new one with signed false and no data.
 */
package app.facade.core.sign.contract;

import sign.model.SignPrize;

import com.qq.reader.common.account.BaseAccountSwitch;
import com.qq.reader.module.Signup.bean.SignInfo;

import java.util.ArrayList;

public class SignManager extends BaseAccountSwitch {
    /**
     * SignPresenterImpl.onResume sets this back to false whenever the login state it last saw
     * changes.
     */
    public boolean signed = false;
    /**
     * volatile so a thread that sees a non-null instance also sees it fully built, which the
     * double null check in getInstance depends on.
     */
    public volatile static SignManager instance;
    public SignInfo signInfo = null;
    public ArrayList<SignPrize> signItems;

    public static synchronized SignManager getInstance() {
        if (instance == null) {
            synchronized (SignManager.class) {
                if (instance == null) {
                    instance = new SignManager();
                }
            }

        }
        return instance;
    }


    public void setSignInfo(SignInfo signInfo) {
        this.signInfo = signInfo;
    }

    public SignInfo getSignInfo() {
        return this.signInfo;
    }

    public boolean isSigned() {
        return signed;
    }

    @Override
    public void doRelease() {
        synchronized (SignManager.class) {
            instance = null;
        }
    }

    public ArrayList<SignPrize> getSignItems() {
        return signItems;
    }

    public void setSignItems(ArrayList<SignPrize> signItems) {
        this.signItems = signItems;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }
}
