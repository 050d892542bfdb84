/*
 * Holds a signed-in account's identity strings (uid, open id, access token, two keys, avatar URL
 * and nickname) together with a WalletInfo. Construction first loads each field from the local
 * store through HwAccountManager.getLocalAccountInfo. parseAccountInfo then overlays values from a
 * response map that uses the same key names, and setWalletInfo replaces the wallet created at
 * construction.
 */
package com.qq.reader.common.login;

import java.util.HashMap;

/**
 * 用户Account账号信息
 */

public class AccountInfo {

    public String uid;
    public String openId;
    public String accessToken;
    public String ywKey;
    public String alKey;
    public String headPictureURL;
    public String nickName;

    /**
     * Starts as a fresh WalletInfo, so getWalletInfo returns non-null unless setWalletInfo is
     * given null.
     */
    public WalletInfo walletInfo = new WalletInfo();

    public AccountInfo() {
        parseAccountInfoFromLocal();
    }

    /**
     * 实例化对象后，调用parseAccountInfo方法解析AccountInfo信息
     *
     * @param baseResponse 账号信息
     */
    public void parseAccountInfo(HashMap<String, String> baseResponse) {
        // Only keys present with a non-null value overwrite a field, so a partial response keeps
        // the locally loaded values. For example, a map holding only nick_name changes nickName
        // alone. A null map throws NullPointerException here.
        Object mHeadPictureURL = baseResponse.get("pic_url");
        if (mHeadPictureURL != null) {
            this.headPictureURL = String.valueOf(mHeadPictureURL);
        }

        Object myUid = baseResponse.get("yw_uid");
        if (myUid != null) {
            this.uid = String.valueOf(myUid);
        }

        Object myOpenId = baseResponse.get("open_id");
        if (myOpenId != null) {
            this.openId = String.valueOf(myOpenId);
        }

        Object myNickName = baseResponse.get("nick_name");
        if (myNickName != null) {
            this.nickName = String.valueOf(myNickName);
        }

        Object myAccessToken = baseResponse.get("access_token");
        if (myAccessToken != null) {
            this.accessToken = String.valueOf(myAccessToken);
        }

        Object myYwKey = baseResponse.get("yw_key");
        if (myYwKey != null) {
            this.ywKey = String.valueOf(myYwKey);
        }

        Object myAlKey = baseResponse.get("al_key");
        if (myAlKey != null) {
            this.alKey = String.valueOf(myAlKey);
        }
    }

    /**
     * 将WalletInfo设置进AccountInfo对象中
     *
     * @param walletInfo
     */
    public void setWalletInfo(WalletInfo walletInfo) {
        this.walletInfo = walletInfo;
    }

    /**
     * 从本地解析华为账户相关信息
     */
    public void parseAccountInfoFromLocal() {
        // Each field takes whatever the local store returns for its key, replacing any earlier
        // value, including one set by parseAccountInfo.
        this.uid = HwAccountManager.getLocalAccountInfo("yw_uid");
        this.openId = HwAccountManager.getLocalAccountInfo("open_id");
        this.accessToken = HwAccountManager.getLocalAccountInfo("access_token");
        this.ywKey = HwAccountManager.getLocalAccountInfo("yw_key");
        this.alKey = HwAccountManager.getLocalAccountInfo("al_key");
        this.headPictureURL = HwAccountManager.getLocalAccountInfo("pic_url");
        this.nickName = HwAccountManager.getLocalAccountInfo("nick_name");
    }

    /**
     * 获取用户Uid
     *
     * @return uid
     */
    public String getUid() {
        return uid;
    }

    /**
     * 获取用户openId
     *
     * @return openId
     */
    public String getOpenId() {
        return openId;
    }

    /**
     * 获取用户登录accessToken
     *
     * @return accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * 获取用户ywKey
     *
     * @return ywKey
     */
    public String getYwKey() {
        return ywKey;
    }

    /**
     * 获取用户alKey
     *
     * @return alKey
     */
    public String getAlKey() {
        return alKey;
    }

    /**
     * 获取Account用户头像URL
     *
     * @return headPictureURL
     */
    public String getHeadPictureURL() {
        return headPictureURL;
    }

    /**
     * 获取Account用户昵称Name
     *
     * @return nickName
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * 通过AccountInfo获取用户的WalletInfo对象
     *
     * @return walletInfo
     */
    public WalletInfo getWalletInfo() {
        return walletInfo;
    }
}
