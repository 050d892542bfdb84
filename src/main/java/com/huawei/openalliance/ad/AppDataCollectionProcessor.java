/*
 * Reports installed-app and app-info data to the ad server. reportInsApps sends the installed app
 * list, and on a successful response stores the server's encoded app list and encoding mode in the
 * installed-app store. reportAppInfos wraps the app infos in one collection from buildCollection
 * and sends it. buildCollection gathers timestamp, country, system versions, channel, UTC offset,
 * OAID, ad id, an optional device id, network, carrier and client info. Both report methods return
 * false on empty input or a failed response, and true only when the server answers with code 200.
 */
package com.huawei.openalliance.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.openalliance.ad.beans.metadata.AppCollectInfo;
import com.huawei.openalliance.ad.beans.metadata.AppCollection;
import com.huawei.openalliance.ad.beans.server.AppDataCollectionRsp;
import com.huawei.openalliance.ad.beans.server.AppInsListConfigRsp;
import com.huawei.openalliance.ad.utils.AdIdUtils;
import com.huawei.openalliance.ad.utils.BlankUtils;
import com.huawei.openalliance.ad.utils.CollectionUtils;
import com.huawei.openalliance.ad.utils.DateUtils;
import com.huawei.openalliance.ad.utils.DeviceIdUtils;
import com.huawei.openalliance.ad.utils.DeviceInfoUtils;
import com.huawei.openalliance.ad.utils.NetworkUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 上报应用数据采集处理类。
 * 
 */
public class AppDataCollectionProcessor implements AppDataCollector
{
    private static final String TAG = "AppDataCollectionProcessor";

    public Context appContext;

    public AdServiceClient serverRequester;

    public AppInsStore insAppsCache;

    public AppDataCollectionProcessor(Context context)
    {
        // The application context is kept so the processor never holds a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.serverRequester = AdServiceClientFactory.getInstance(context);
        this.insAppsCache = AppInsStoreFactory.getInstance(context);
    }

    /**
     * 构造上报对象。
     * 
     * @param eventCode 事件Code
     * @return 上报对象AppCollection
     */
    private AppCollection buildCollection(String eventCode) {
        AppCollection collection = new AppCollection();

        // Upper-casing with Locale.ENGLISH avoids locale-dependent case rules such as the Turkish
        // dotted i; a null country stays null.
        String country = DeviceInfoUtils.getCountry();
        if (country != null) {
            country = country.toUpperCase(Locale.ENGLISH);
        }
        String emuiVersion = DeviceInfoUtils.getEmuiVersion();
        String osVersion = DeviceInfoUtils.getOsVersion();
        String promotionChannel = LocationConfigHolder.getConfig(appContext).getPromotionChannel();

        collection.setTimestamp(System.currentTimeMillis());
        collection.setCountry(country);
        collection.setEmuiVersion(emuiVersion);
        collection.setOsVersion(osVersion);
        collection.setPromotionChannel(promotionChannel);
        collection.setUtcOffset(DateUtils.getUtcOffset());

        // oaid
        fillOaid(collection);

        fillAdIds(collection);

        // The device id is added only when the location config is not restricted and enables
        // device ids; otherwise the field stays unset.
        if (!LocationConfigHolder.isRestricted(appContext) && LocationConfigHolder.getConfig(appContext).isDeviceIdEnabled()) {
            collection.setDeviceId(DeviceIdUtils.getDeviceId(appContext));
        }

        collection.setEventCode(eventCode);

        collection.setNetworkType(String.valueOf(NetworkUtils.getNetworkType(appContext)));

        // The second element of the returned pair is itself a pair of carrier code then carrier
        // name; if it is missing, neither carrier field is set.
        Pair idpInfo = NetworkUtils.getCarrierInfo(appContext);
        if (null != idpInfo && null != idpInfo.second) {
            Pair carrierInfo = (Pair) idpInfo.second;
            collection.setCarrierCode((String) carrierInfo.first);
            collection.setCarrierName((String) carrierInfo.second);
        }

        LocalConfig localConfig = LocationConfigHolder.getConfig(appContext);
        collection.setClientInfo(localConfig.getClientInfo());
        collection.setClientExtra(localConfig.getClientExtra());
        return collection;
    }

    /**
     * The tracking flag inverts the returned boolean, so true gives 0 and false gives 1. Any
     * Throwable, including one from a null result, is caught and only logged, and the report is
     * then built without OAID.
     */
    private void fillOaid(AppCollection mappCollection) {
        try {
            Pair<String, Boolean> idInfo = DeviceIdUtils.getOaidInfo(appContext, true);
            mappCollection.setOaid(idInfo.first);
            mappCollection.setOaidTrackingFlag(idInfo.second ? 0 : 1);
        } catch (Throwable th) {
            AdLogger.warn(TAG, "get oaid exception");
        }
    }

    /**
     * The ad id is filled only when it is available and its info is non-null; limit-ad-tracking
     * true yields flag "0" and false yields "1".
     */
    private void fillAdIds(AppCollection mappCollection) {
        if (AdIdUtils.isAdIdAvailable(appContext)) {
            AdIdUtils.AdIdInfo adIds = AdIdUtils.getAdIdInfo(appContext);
            if (adIds != null) {
                mappCollection.setAdId(adIds.getId());
                String adIdTrackingEnable = adIds.isLimitAdTracking() ? "0" : "1";
                mappCollection.setAdIdTrackingFlag(adIdTrackingEnable);
            }
        }
    }

    /**
     * 上报已安装应用列表。
     * 
     * @param insApps 应用列表
     * @param eventCode 事件Code
     * @return 是否上报成功
     */
    @Override
    public boolean reportInsApps(List<String> insApps, String eventCode) {
        AdLogger.debug(TAG, "insApps size:%d, eventType:%s", insApps == null ? 0 : insApps.size(), eventCode);
        if (CollectionUtils.isEmpty(insApps)) {
            AdLogger.warn(TAG, "insApps empty");
            return false;
        }

        // The raw app list is sent. Success needs a non-null response with code 200, with both an
        // encoded list and an encoding mode present.
        AppInsListConfigRsp insAppsResponse = serverRequester.requestInsAppsConfig(insApps);
        if (insAppsResponse == null
                || (200 != insAppsResponse.getRetcode())
                || insAppsResponse.getInsAppsEncoded() == null
                || insAppsResponse.getEncodingMode() == null) {
            AdLogger.debug(TAG, "report insApps data collection failed");
            return false;
        }

        // 成功上报到服务器后，更新应用列表和编码模式
        if (!CollectionUtils.isEmpty(insAppsResponse.getInsAppsEncoded())) {
            List<String> insAppsEncodedList = new ArrayList<String>();
            for (String insApp : insAppsResponse.getInsAppsEncoded()) {
                insAppsEncodedList.add(insApp);
            }
            String appList = BlankUtils.join(insAppsEncodedList, ",");
            insAppsCache.saveInsAppsEncoded(appList);
        } else {
            insAppsCache.saveInsAppsEncoded("");
        }
        String encodingMode = BlankUtils.valueOf(insAppsResponse.getEncodingMode());
        // If the encoding mode converts to empty text, mode 1 is stored instead.
        if (TextUtils.isEmpty(encodingMode)) {
            insAppsCache.saveEncodingMode(BlankUtils.valueOf(1));
        } else {
            insAppsCache.saveEncodingMode(encodingMode);
        }
        return true;
    }

    /**
     * 上报应用信息。
     * 
     * @param appInfos 上报应用列表
     * @param requestId 请求ID
     * @param fullReport 是否全量上报
     * @param eventCode 事件Code
     * @param eventTime 触发上报事件的时间
     * @return 是否上报成功
     */
    @Override
    public boolean reportAppInfos(List<AppCollectInfo> appInfos, String requestId, boolean fullReport,
            String eventCode, long eventTime) {
        AdLogger.debug(TAG, "appInfos size:%d, eventType:%s", appInfos == null ? 0 : appInfos.size(), eventCode);
        if (CollectionUtils.isEmpty(appInfos)) {
            AdLogger.warn(TAG, "apinfos empty");
            return false;
        }
        AppCollection collection = buildCollection(eventCode);
        // The report type is "All" for a full report and "Inc" otherwise.
        collection.setReportType(fullReport ? "All" : "Inc");
        collection.setAppInfos(appInfos);
        collection.setRequestId(requestId);
        // 生成[0, Integer.MAX_VALUE)之间的随机数
        int random = new SecureRandom().nextInt(Integer.MAX_VALUE);
        collection.setRandomId(BlankUtils.valueOf(random));
        // The server call takes a list, but each report sends exactly one collection.
        List<AppCollection> appCollections = new ArrayList<AppCollection>();
        appCollections.add(collection);
        AppDataCollectionRsp dataCollectionRsp = serverRequester.reportAppDataCollection(appCollections);

        // check the server response
        if (dataCollectionRsp == null || 200 != dataCollectionRsp.getRetcode()) {
            // No response, or any code other than 200, returns false without retrying.
            AdLogger.debug(TAG, "report app data collection failed");
            return false;
        }
        return true;
    }
}
