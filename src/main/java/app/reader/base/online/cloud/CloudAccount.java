package app.reader.base.online.cloud;

import com.qq.reader.common.login.model.BaseLoginManager;

/**
 * The account the cloud shelf belongs to.
 */
public final class CloudAccount {
    private CloudAccount() {
    }

    /**
     * uin of the logged-in user, 0 when nobody is logged in.
     */
    public static long getUin() {
        if (!BaseLoginManager.Companion.isLogin()) {
            return 0L;
        }
        try {
            return Long.parseLong(BaseLoginManager.Companion.getLoginUser().getUin());
        } catch (Exception e) {
            return 0L;
        }
    }
}
