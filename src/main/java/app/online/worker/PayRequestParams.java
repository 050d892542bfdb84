/*
 * Builds the parameter map for a pay request from the logged-in user and the account
 * configuration, with the given string sent as stat_params. The login type picks the layout. Types
 * 2 and 50 add the user token as usid, type 10 adds nothing extra, and these three then get a
 * common set with the uin as both uid and qqnum. Any other type returns early with a set that
 * sends the token as skey and the uin as qqnum, plus pay_host and pay_type.
 */
package app.online.worker;

import app.net.http.AppConfig;

import com.qq.reader.common.account.AccountConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.BaseUser;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.common.utils.Version;

import java.util.HashMap;

public class PayRequestParams {
    public static HashMap<String, String> buildPayParams(String string) {
        // The SID is turned into text, and a value of "0" is sent as an empty string.
        String sid = AccountConfig.getSID() + "";
        if (sid.equals("0")) {
            sid = "";
        }
        HashMap<String, String> result = new HashMap<>();
        BaseUser user = BaseLoginManager.Companion.getLoginUser();
        int loginType = user.getLoginType();
        // Login types 2, 10 and 50 break out to the common block below; every other type returns
        // from the default branch.
        switch (loginType) {
            case 2:
                result.put("usid", user.getToken());
                result.put("usid", user.getToken());
                break;
            case 10:
                break;
            case 50:
                result.put("usid", user.getToken());
                break;
            default:
                result.put("text_type", "1");
                result.put("sid", sid);
                result.put("qimei", CommonUtility.getQIMEI());
                result.put("pay_host", ServerUrl.SERVER_DATA_RUL);
                result.put("pay_type", "1");
                result.put("channel", CommonUtility.getChannelId());
                result.put("vcheck", "1");
                result.put("skey", user.getToken());
                result.put("timi", AccountConfig.getMixQQNum());
                result.put("qqnum", user.getUin());
                result.put("nosid", "1");
                result.put("c_platform", AppConfig.platform);
                result.put("c_version", Version.cur_version);
                result.put("stat_params", string);
                result.put("loginType", String.valueOf(loginType));
                result.put("ua", CommonUtility.getUA());
                result.put("ywkey", user.getYwKey());
                return result;
        }
        // Common parameters for login types 2, 10 and 50. Unlike the default branch, there is no
        // skey, pay_host or pay_type here.
        result.put("text_type", "1");
        result.put("sid", sid);
        result.put("qimei", CommonUtility.getQIMEI());
        result.put("channel", CommonUtility.getChannelId());
        result.put("vcheck", "1");
        result.put("timi", AccountConfig.getMixQQNum());
        result.put("nosid", "1");
        result.put("uid", user.getUin());
        result.put("c_platform", AppConfig.platform);
        result.put("c_version", Version.cur_version);
        result.put("loginType", String.valueOf(loginType));
        result.put("ua", CommonUtility.getUA());
        result.put("ywkey", user.getYwKey());
        result.put("qqnum", user.getUin());
        result.put("stat_params", string);
        return result;
    }
}
