/*
 * Opens the installed app named in a content record's metadata. On success it records the "app"
 * destination, tells the download utilities the app was opened, and reports result 1 to its
 * handler. On failure it passes the request to the next action in the chain.
 */
package com.huawei.openalliance.ad;

import android.content.Context;

import com.huawei.openalliance.ad.beans.metadata.ApkInfo;
import com.huawei.openalliance.ad.beans.metadata.MetaData;
import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.download.app.AppDownloadUtils;
import com.huawei.openalliance.ad.utils.JsonUtils;
import com.huawei.openalliance.ad.utils.PackageUtils;

public class AppEnterAction extends ContentAction {

    public ActionHandler handler;

    /**
     * The handler is tagged with a resource looked up from the record's ad type, and it keeps the
     * record for result reporting.
     */
    public AppEnterAction(Context context, ContentRecord record) {
        super(context, record);
        String appTag = AdResourceHelper.get(context, record.getAdType());
        handler = new ContentActionHandler(context, appTag);
        handler.setContentRecord(record);
    }

    @Override
    public boolean handle() {
        AdLogger.info("AppEnterAction", "handle app enter action");
        boolean entered = false;
        String contentJson = record.getMetaDataJson();
        MetaData meta = JsonUtils.fromJson(contentJson, MetaData.class);
        if (meta != null) {
            ApkInfo apkInfo = meta.getApkInfo();
            if (apkInfo != null) {
                String pkg = apkInfo.getPackageName();
                // Missing metadata or APK info leaves entered false, so the request falls through
                // to handleNext.
                entered = PackageUtils.openApp(context, pkg);
            }
        }
        if (entered) {
            recordDestination("app");
            AppDownloadUtils.onAppOpened(context, record.getAppLaunchInfo());
            handler.handleResult(1);
            return true;
        }
        return handleNext();
    }
}
