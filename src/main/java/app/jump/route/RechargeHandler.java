/*
 * Maps the "recharge" jump target to the recharge screen via JumpHelper.openRecharge, using no URL
 * parameters.
 */
package app.jump.route;

import android.app.Activity;

import app.jump.JumpHelper;
import app.jump.PushUrlHandler;

import java.util.List;

public class RechargeHandler extends PushUrlHandler {
    public RechargeHandler(Activity context, String pUrl, String pPushMsg) {
        super(context, pUrl, pPushMsg);
    }

    @Override
    public void initSupportedUrls(List<String> machedStrings) {
        machedStrings.add("recharge");
    }

    /**
     * Returns false for any target other than "recharge", so a true result means the recharge
     * screen was launched.
     */
    @Override
    public boolean handle() throws Exception {
        switch (getJumpUrl()) {
            case "recharge" :
                launchRecharge();
                break;

            default:
                return false;
        }
        return true;
    }

    public void launchRecharge() {
        JumpHelper.openRecharge(getActivity());
    }
}
