/*
 * Registers the ad manager class for platform id 30 with AdManager, then installs that manager and
 * the app download proxy on the AdApi client.
 */
package com.ixlefen.cooperate.adsdk.manager;

import android.content.Context;

import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.appdownload.AdAppDownloadProxy;
import com.ixlefen.cooperate.adsdk.interf.AdApiInitRunner;
import com.ixlefen.cooperate.adsdk.model.AdManagerClassBean;

import java.util.ArrayList;
import java.util.List;

public class AdPluginInitAdApiRunner implements AdApiInitRunner {

    /**
     * Plugin mode is detected by whether this class's loader can load the Shadow runtime
     * application class; here the result is only logged.
     */
    public static boolean isPluginMode() {
        try {
            AdPluginInitAdApiRunner.class.getClassLoader().loadClass("com.tencent.shadow.core.runtime.ShadowApplication");
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }

    @Override
    public void init(Context ctx) {
        Log.d("AdApiAdApiInitRunner", "isPluginMode" + isPluginMode());
        AdManagerClassBean adManagerClassBean;
        AdManager adManager = AdManager.getInstance();

        Class clazzZh = null;
        List<AdManagerClassBean> adManagerClassBeans = new ArrayList<>();
        // The manager class is loaded by name. If it cannot be found or AdManager.init fails, the
        // exception is rethrown as a RuntimeException, so setup stops before anything is set on
        // the AdApi client.
        try {
            //华为
            clazzZh = Class.forName("com.ixlefen.cooperate.adsdk.huawei.HuaweiAdManager");
            adManagerClassBean = new AdManagerClassBean();
            // Platform id 30 is paired with the host's app id from AdApi.getAppId(); AdManager
            // receives it through this bean.
            adManagerClassBean.setPlatForm(30);
            adManagerClassBean.setAppId(AdApi.getAppId());
            adManagerClassBean.setManagerClass(clazzZh);
            adManagerClassBeans.add(adManagerClassBean);

            adManager.init(ctx,null, adManagerClassBeans,null).setDebug(false);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        AdApi.withClient().setAdManager(adManager);

        AdApi.withClient().setAppDownloadProxy(AdAppDownloadProxy.getInstance(ctx));
    }

}
