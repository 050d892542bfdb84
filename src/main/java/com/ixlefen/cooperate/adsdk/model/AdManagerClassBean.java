/*
 * Pairs a platform number and an app id with a manager Class. IAbsAdHandler.init and
 * IAbsAdGameHandler.init take lists of these, and IAbsZtAdHandler.init takes a single one.
 */
package com.ixlefen.cooperate.adsdk.model;

import com.qq.reader.common.gsonbean.BaseBean;

public class AdManagerClassBean extends BaseBean {
    public String appId;
    public Class managerClass;
    public int platForm;

    public AdManagerClassBean() {
    }

    public String getAppId() {
        return this.appId;
    }

    public Class getManagerClass() {
        return this.managerClass;
    }

    public int getPlatForm() {
        return this.platForm;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setManagerClass(Class managerClass) {
        this.managerClass = managerClass;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    /**
     * Sets all three fields; the no-argument constructor leaves platForm at 0 and the others null.
     */
    public AdManagerClassBean(int platForm, String appId, Class managerClass) {
        this.platForm = platForm;
        this.appId = appId;
        this.managerClass = managerClass;
    }
}
