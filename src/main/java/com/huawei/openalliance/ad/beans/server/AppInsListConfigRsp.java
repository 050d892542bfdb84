/*
 * Response bean holding a return code, an encoded app list, two more string lists and the encoding
 * mode of the app list; some fields are reached only as public fields, with no getter.
 */
package com.huawei.openalliance.ad.beans.server;

import com.huawei.openalliance.ad.annotations.EncodedField;
import com.huawei.openalliance.ad.beans.base.RspBean;

import java.util.List;

public class AppInsListConfigRsp extends RspBean {
    /**
     * 返回码
     */
    public int retcode = -1;

    /**
     * 应用列表
     */
    @EncodedField
    public List<String> insAppsEncoded;

    /**
     * 监测列表
     */
    public List<String> mntApps;

    /**
     * 目标activity列表
     */
    public List<String> tgtActs;

    /**
     * Defaults to 1, but the field is a boxed Integer, so getEncodingMode returns null if it is
     * ever set to null.
     */
    public Integer encodingMode = 1;

    /**
     * get返回码
     */
    public int getRetcode() {
        // Returns -1 unless something has assigned the public field, because that is its initial
        // value.
        return retcode;
    }

    /**
     * 获取应用列表
     */
    public List<String> getInsAppsEncoded() {
        return insAppsEncoded;
    }

    /**
     * 应用列表编码方式
     */
    public Integer getEncodingMode() {
        return encodingMode;
    }

}
