/*
 * Router provider contract for skins. Activities register and release themselves, skins are looked
 * up by id, the current skin id is reported, and availability is queried over the network.
 */
package com.qq.reader.service.plugin;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISkinService extends IProvider {

    public void registerSkinActivity(Activity activity);

    public void release(Activity activity);

    public boolean isExistSkin(String skinId);

    public void querySkinEnableByNet(Context context);

    public String getCurrentSkinId();

}
