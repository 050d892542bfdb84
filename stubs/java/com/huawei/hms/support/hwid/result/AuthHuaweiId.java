package com.huawei.hms.support.hwid.result;

/**
 * Stand-in for Huawei Mobile Services (HMS core) account kit, which no registry serves.
 * A signed-in Huawei account.
 */
public class AuthHuaweiId {
    private final String uid;
    private final String openId;
    private final String unionId;
    private final String displayName;
    private final String avatarUriString;
    private final String accessToken;
    private final String idToken;

    public AuthHuaweiId(String uid, String openId, String unionId, String displayName,
                        String avatarUriString, String accessToken, String idToken) {
        this.uid = uid;
        this.openId = openId;
        this.unionId = unionId;
        this.displayName = displayName;
        this.avatarUriString = avatarUriString;
        this.accessToken = accessToken;
        this.idToken = idToken;
    }

    public String getUid() {
        return uid;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUriString() {
        return avatarUriString;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getIdToken() {
        return idToken;
    }

    @Override
    public String toString() {
        return "AuthHuaweiId{uid='" + uid + "', displayName='" + displayName + "'}";
    }
}
