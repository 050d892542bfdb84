/*
 * Builds the HTTP header map for on-line reading requests from the logged-in user, account
 * settings, device values and the caller's stat_params. Login types 2, 50 and 10 share one set of
 * keys, and 2 and 50 also add usid. Any other type gets a set with skey, pay_host and pay_type
 * instead, and without uid.
 */
package com.qq.reader.cservice.onlineread;

import com.qq.reader.config.AppConfig;
import com.qq.reader.common.account.AccountConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.common.utils.Version;

import java.util.HashMap;

public class OnlineWorkerHeader {

	public static HashMap<String, String> getHeader(String stat_params) {
		String sid = "" + AccountConfig.getSID();
		// A session id of 0 is sent as an empty sid value.
		if (sid.equals("0")) {
			sid = "";
		}
		HashMap<String, String> hashMap = new HashMap<>();
		LoginUser user = BaseLoginManager.Companion.getLoginUser();
		int loginType = user.getLoginType();
		switch (loginType) {
			// Cases 2 and 50 have no break: each puts usid, then falls through into the type 10
			// keys.
			case 2:
				hashMap.put("usid", user.getToken());
			case 50:
				hashMap.put("usid", user.getToken());
			case 10:
				hashMap.put("text_type", "1");
				hashMap.put("sid", sid);
				hashMap.put("qimei", CommonUtility.getQIMEI());
				hashMap.put("safekey", CommonUtility.getSafeVerifyInfo());
				hashMap.put("channel", CommonUtility.getChannelId());
				hashMap.put("vcheck", "1");
				hashMap.put("timi", AccountConfig.getMixQQNum());
				hashMap.put("nosid", "1");
				hashMap.put("uid", user.getUin());
				hashMap.put("c_platform", AppConfig.C_PLATFORM);
				hashMap.put("c_version", Version.cur_version);
				hashMap.put("loginType", loginType+"");
				hashMap.put("ua", CommonUtility.getUA());
				hashMap.put("ywkey", user.getYwKey());
				hashMap.put("qqnum", user.getUin());
				hashMap.put("stat_params", stat_params);
				break;
			// Any login type other than 2, 50 or 10 lands here, and the user token goes out as
			// skey rather than usid.
			default:
				hashMap.put("text_type", "1");
				hashMap.put("sid", sid);
				hashMap.put("qimei", CommonUtility.getQIMEI());
				hashMap.put("pay_host", ServerUrl.SERVER_DATA_RUL);
				hashMap.put("pay_type", "1");
				hashMap.put("safekey", CommonUtility.getSafeVerifyInfo());
				hashMap.put("channel", CommonUtility.getChannelId());
				hashMap.put("vcheck", "1");
				hashMap.put("skey", user.getToken());
				hashMap.put("timi", AccountConfig.getMixQQNum());
				hashMap.put("qqnum", user.getUin());
				hashMap.put("nosid", "1");
				hashMap.put("c_platform", AppConfig.C_PLATFORM);
				hashMap.put("c_version", Version.cur_version);
				hashMap.put("stat_params", stat_params);
				hashMap.put("loginType", loginType+"");
				hashMap.put("ua", CommonUtility.getUA());
				hashMap.put("ywkey", user.getYwKey());
		}
		return hashMap;
	}

}
