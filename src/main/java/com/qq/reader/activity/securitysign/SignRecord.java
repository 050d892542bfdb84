package com.qq.reader.activity.securitysign;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's agreement signing records (one SignInfo per agreement), as stored locally and sent to
 * the agreement service.
 */
public class SignRecord {

    public List<SignInfo> signInfo = new ArrayList<>();

    public List<SignInfo> getSignInfo() {
        return signInfo;
    }

    public void addSignInfo(SignInfo info) {
        if (signInfo == null) {
            signInfo = new ArrayList<>();
        }
        signInfo.add(info);
    }

    public void addAllSignInfo(List<SignInfo> infos) {
        if (signInfo == null) {
            signInfo = new ArrayList<>();
        }
        if (infos != null) {
            signInfo.addAll(infos);
        }
    }
}
