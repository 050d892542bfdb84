/*
 * Makes skin functions available to other modules as an ARouter service at "/plugin/skin/service".
 * Each call is passed on to the SkinManager singleton, except the current id, which is read from
 * SkinConfig using the application context. init does nothing, and isExistSkin is true only when a
 * local record exists for the id.
 */
package com.qq.reader.pluginmodule.skin;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.pluginmodule.skin.config.SkinConfig;
import com.qq.reader.service.plugin.ISkinService;

@Route(path = "/plugin/skin/service", name = "SkinService")
public class SkinService implements ISkinService {

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isExistSkin(String id) {
        return SkinManager.getInstance().getSkinDataById(id) != null;
    }

    @Override
    public String getCurrentSkinId() {
        return SkinConfig.getCurSkinId(BaseApplication.getInstance());
    }

    @Override
    public void querySkinEnableByNet(Context context) {
        SkinManager.getInstance().querySkinEnableByNet(context);
    }

    @Override
    public void registerSkinActivity(Activity aSkinableActivity) {
        SkinManager.getInstance().registerSkinActivity(aSkinableActivity);
    }

    @Override
    public void release(Activity activity) {
        SkinManager.getInstance().release(activity);
    }
}
