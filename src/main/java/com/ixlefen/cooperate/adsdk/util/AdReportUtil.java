/*
 * Builds and sends ad statistics events: show, click, their callbacks, failure, request, response,
 * and video play and load. Most entry points look up the platform's AbsAdManager through AdManager
 * to get an app id, take the position id and strategy id from a strategy bean, and build a string
 * map with getClickReportDataMap, which drops empty values. Each path ends in doReport, which adds
 * the device id to the map and commits an AdReportBean carrying the ad id and the event type. Maps
 * passed in are written to, so they must be modifiable.
 */
package com.ixlefen.cooperate.adsdk.util;

import android.text.TextUtils;

import com.qq.reader.common.utils.CommonUtility;
import com.ixlefen.cooperate.adsdk.manager.AbsAdManager;
import com.ixlefen.cooperate.adsdk.manager.AdManager;
import com.ixlefen.cooperate.adsdk.model.AdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.model.AdReportBean;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.model.AdSelectStrategyBean;
import com.ixlefen.cooperate.constant.AdExt1Type;
import com.ixlefen.cooperate.constant.AdReportConstant;
import com.ixlefen.cooperate.constant.AdType;

import java.util.HashMap;
import java.util.Map;

public class AdReportUtil {

    /**
     * The four thin wrappers below differ only in the AdReportConstant event type they pass to
     * doReport. statMap must be mutable, because doReport writes deviceid into it.
     */
    public static void doShowReport(String adId, Map<String, String> statMap) {
        doReport(adId, statMap, AdReportConstant.TYPE_STAT_SHOWN);
    }

    public static void doClickReport(String adId, Map<String, String> statMap) {
        doReport(adId, statMap, AdReportConstant.TYPE_STAT_CLICK);
    }

    public static void doShowCallbackReport(String adId, Map<String, String> statMap) {
        doReport(adId, statMap, AdReportConstant.TYPE_STAT_SHOW_CALLBACK);
    }

    public static void doClickCallbackReport(String adId, Map<String, String> statMap) {
        doReport(adId, statMap, AdReportConstant.TYPE_STAT_CLICK_CALLBACK);
    }

    /**
     * Failure report for a known strategy. A null strategy falls back to doADFailReportErrorInfo.
     * appid, posid and strategyid are added only when non-empty, while errorcode and errormsg are
     * always put, even when the message is null.
     */
    public static void doADFailReport(long adId, AdConfigDataResponse.PositionsBean.StrategiesBean strategyBean, int errorCode, String errorMsg) {
        if (strategyBean == null) {
            doADFailReportErrorInfo(errorCode, errorMsg);
            return;
        }
        // The app id comes from the manager registered for the strategy's platform. If no manager
        // is registered, the appid key is left out rather than sent empty.
        AbsAdManager absAdManager = AdManager.getInstance().getAbsAdManager(strategyBean.getPlatform());
        String appId = null;
        if (absAdManager != null) {
            appId = absAdManager.getAppId();
        }
        String posId = strategyBean.getPosid();
        String strategyId = String.valueOf(strategyBean.getId());
        Map<String, String> params = new HashMap<>();
        params.put("fd_adid", "" + adId);
        if (!TextUtils.isEmpty(appId)) {
            params.put("appid", appId);
        }
        if (!TextUtils.isEmpty(posId)) {
            params.put("posid", posId);
        }
        if (!TextUtils.isEmpty(strategyId)) {
            params.put("strategyid", strategyId);
        }
        params.put("errorcode", "" + errorCode);
        params.put("errormsg", errorMsg);

        doReport(String.valueOf(adId), params, AdReportConstant.TYPE_STAT_FAIL);
    }

    /**
     * Reports under a placeholder ad id because no strategy is available. The keys here are
     * errCode and errMsg, not the lowercase errorcode and errormsg used by the strategy-based
     * report.
     */
    public static void doADFailReportErrorInfo(int errorCode, String errorMsg) {
        Map<String, String> params = new HashMap<>();
        params.put("errCode", "" + errorCode);
        params.put("errMsg", errorMsg);
        params.put("fd_adid", "unknown");
        doReport("unknown", params, AdReportConstant.TYPE_STAT_FAIL);
    }

    /**
     * Works like doADFailReport with three differences: it sends nothing for a null strategy, it
     * takes the error code as a string, and it omits errcode and errmsg when they are empty.
     */
    public static void doSplashFailReport(long adId, AdConfigDataResponse.PositionsBean.StrategiesBean strategyBean,
                                          String errorCode, String errorMsg) {
        if (strategyBean == null) {
            return;
        }
        AbsAdManager absAdManager = AdManager.getInstance().getAbsAdManager(strategyBean.getPlatform());
        String appId = null;
        if (absAdManager != null) {
            appId = absAdManager.getAppId();
        }
        String posId = strategyBean.getPosid();
        String strategyId = String.valueOf(strategyBean.getId());
        Map<String, String> params = new HashMap<>();
        params.put("fd_adid", String.valueOf(adId));
        if (!TextUtils.isEmpty(appId)) {
            params.put("appid", appId);
        }
        if (!TextUtils.isEmpty(posId)) {
            params.put("posid", posId);
        }
        if (!TextUtils.isEmpty(strategyId)) {
            params.put("strategyid", strategyId);
        }
        if (!TextUtils.isEmpty(errorCode)) {
            params.put("errcode", errorCode);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            params.put("errmsg", errorMsg);
        }
        doReport(String.valueOf(adId), params, AdReportConstant.TYPE_STAT_FAIL);
    }

    /**
     * Builds a show map from the selected strategy and reports that same map as both a show and a
     * show-callback event. The selected strategy is cast to the concrete StrategiesBean, so it
     * must be that type. A null selection makes getShowReportDataMap return null, and then nothing
     * is sent. strategyBean and its positions bean must be non-null.
     */
    public static void doSingleIconShowReport(AdSelectStrategyBean strategyBean, String bid, String adType,
                                              String realAdId, String pos) {
        Map<String, String> params = getShowReportDataMap(strategyBean.getPositionsBean().getId(),
                (AdConfigDataResponse.PositionsBean.StrategiesBean) strategyBean.getSelectedStrategy(), adType, bid);
        if (params == null) {
            return;
        }
        if (!TextUtils.isEmpty(realAdId)) {
            params.put("realadid", realAdId);
        }
        // pos is put even when null, unlike realadid, which is skipped when empty.
        params.put("pos", pos);
        doShowReport("" + strategyBean.getPositionsBean().getId(), params);
        // This second report reuses the map the first one already tagged, and doReport puts
        // deviceid into it again, overwriting the earlier value.
        doShowCallbackReport("" + strategyBean.getPositionsBean().getId(), params);
    }

    /**
     * Reports a rewarded video playback under TYPE_STAT_JILI_SHOW with the finish flag appended.
     * ext1 and bid are not sent. A null bean sends nothing.
     */
    public static void doVideoPlayReport(long adId, AdConfigDataResponse.PositionsBean.StrategiesBean bean,
                                         String adType, int finish) {
        if (bean == null) {
            return;
        }
        AbsAdManager absAdManager = AdManager.getInstance().getAbsAdManager(bean.getPlatform());
        String appId = null;
        if (absAdManager != null) {
            appId = absAdManager.getAppId();
        }
        String posId = bean.getPosid();
        String strategyId = String.valueOf(bean.getId()+"");
        Map<String, String> params = getClickReportDataMap(String.valueOf(adId),
                null, adType, appId, posId, strategyId, null);
        params.put("finish", "" + finish);
        doReport(String.valueOf(adId), params, AdReportConstant.TYPE_STAT_JILI_SHOW);
    }

    /**
     * Builds the same map as doVideoPlayReport, but appends the caller's load duration as time and
     * reports it under TYPE_STAT_VIDEO_LOAD_TIME.
     */
    public static void doVideoLoadReport(long adId,
                                         AdConfigDataResponse.PositionsBean.StrategiesBean bean,
                                         String adType, long time) {
        if (bean == null) {
            return;
        }
        AbsAdManager absAdManager = AdManager.getInstance().getAbsAdManager(bean.getPlatform());
        String appId = null;
        if (absAdManager != null) {
            appId = absAdManager.getAppId();
        }
        String posId = bean.getPosid();
        String strategyId = String.valueOf(bean.getId()+"");
        Map<String, String> params = getClickReportDataMap(String.valueOf(adId),
                null, adType, appId, posId, strategyId, null);
        params.put("time", "" + time);
        doReport(String.valueOf(adId), params, AdReportConstant.TYPE_STAT_VIDEO_LOAD_TIME);
    }

    /**
     * Passes the caller's event type and map straight to doReport, so the map must be mutable.
     */
    public static void doHandleApkReport(String adId, int eventType, Map<String, String> params) {
        doReport(adId, params, eventType);
    }

    /**
     * Core map builder shared by most reports. Each argument becomes its key (fd_adid, ext1,
     * adtype, appid, posid, strategyid, bid) only when non-null and non-empty, so callers pass
     * null for fields they don't want. It returns a new modifiable HashMap, which may be empty.
     */
    public static Map<String, String> getClickReportDataMap(String adId, String extra1,
                                                            String adType, String appId,
                                                            String posId, String strategyId, String bId) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(adId)) {
            params.put("fd_adid", adId);
        }
        if (!TextUtils.isEmpty(extra1)) {
            params.put("ext1", extra1);
        }
        if (!TextUtils.isEmpty(adType)) {
            params.put("adtype", adType);
        }
        if (!TextUtils.isEmpty(appId)) {
            params.put("appid", appId);
        }
        if (!TextUtils.isEmpty(posId)) {
            params.put("posid", posId);
        }
        if (!TextUtils.isEmpty(strategyId)) {
            params.put("strategyid", strategyId);
        }
        if (!TextUtils.isEmpty(bId)) {
            params.put("bid", bId);
        }

        return params;
    }

    /**
     * Final step of every report. It writes deviceid into the caller's map, replacing any earlier
     * value, so an unmodifiable map would throw here. The ad id becomes the bean's position id and
     * eventType its stat type, and commit() then hands the bean off.
     */
    public static void doReport(String adId, Map<String, String> params, int eventType) {
        params.put("deviceid", CommonUtility.getQIMEI());//fd 加qimei
        AdReportBean adReportBean = new AdReportBean.Builder()
                .setPositionId(adId)
                .setStatType(eventType)
                .setStatMap(params)
                .build();
        adReportBean.commit();
    }


    /**
     * Maps an ad type to the decimal string of its AdExt1Type code for the ext1 field. Null or any
     * unlisted type yields null, which getClickReportDataMap then omits. The string switch matches
     * exactly and is case-sensitive.
     */
    public static String getAdExt1(String adSource) {
        if (adSource == null) {
            return null;
        }
        String extra1 = null;
        switch (adSource) {
            case AdType.AD_TYPE_DEEPLINK:
                extra1 = String.valueOf(AdExt1Type.AD_EXT1_TYPE_DEEPLINK);
                break;
            case AdType.AD_TYPE_PAGE:
                extra1 = String.valueOf(AdExt1Type.AD_EXT1_TYPE_PAGE);
                break;
            case AdType.AD_TYPE_DOWNLOAD:
                extra1 = String.valueOf(AdExt1Type.AD_EXT1_TYPE_DOWNLOAD);
                break;
            default:
                //什么都不做
                break;
        }

        return extra1;
    }

    /**
     * Click map for a strategy. Unlike the show variant, it also derives ext1 from adType through
     * getAdExt1. strategyBean is dereferenced without a null check, so callers must pass a
     * non-null one.
     */
    public static Map<String, String> getClickReportDataMap(long adId,
                                                            AdConfigDataResponse.PositionsBean.StrategiesBean
                                                                    strategyBean,
                                                            String adType, String bid) {
        AbsAdManager absAdManager = AdManager.getInstance().getAbsAdManager(strategyBean.getPlatform());
        String appId = null;
        if (absAdManager != null) {
            appId = absAdManager.getAppId();
        }
        String posId = strategyBean.getPosid();
        String strategyId = String.valueOf(strategyBean.getId()+"");
        String extra1 = getAdExt1(adType);
        return getClickReportDataMap(String.valueOf(adId),
                extra1, adType, appId, posId, strategyId, bid);
    }

    /**
     * Show map: the same fields as the click map except ext1. It returns null for a null strategy,
     * so callers must check the result before adding keys.
     */
    public static Map<String, String> getShowReportDataMap(long adId, AdConfigDataResponse.PositionsBean.StrategiesBean strategyBean, String adType, String bid) {
        if (strategyBean == null) {
            return null;
        }
        AbsAdManager absAdManager = AdManager.getInstance().getAbsAdManager(strategyBean.getPlatform());
        String appId = null;
        if (absAdManager != null) {
            appId = absAdManager.getAppId();
        }
        String posId = strategyBean.getPosid();
        String strategyId = String.valueOf(strategyBean.getId()+"");
        return getClickReportDataMap(String.valueOf(adId),
                null, adType, appId, posId, strategyId, bid);
    }

    /**
     * The request event carries only the ids, the app id and bid, with no adtype or ext1. A null
     * strategy sends nothing.
     */
    public static void doRequestReport(long adId, AdConfigDataResponse.PositionsBean.StrategiesBean
            strategyBean, String bid) {
        if (strategyBean == null) {
            return;
        }
        AbsAdManager absAdManager = AdManager.getInstance().getAbsAdManager(strategyBean.getPlatform());
        String appId = null;
        if (absAdManager != null) {
            appId = absAdManager.getAppId();
        }
        String posId = strategyBean.getPosid();
        String strategyId = String.valueOf(strategyBean.getId()+"");
        Map<String, String> params = getClickReportDataMap(String.valueOf(adId),
                null, null, appId, posId, strategyId, bid);
        doReport(String.valueOf(adId), params, AdReportConstant.TYPE_STAT_REQUEST);
    }

    public static void doZtRequestReport(AdRequestParam adRequestParam, String appId,
                                         String posId) {
    }

    /**
     * The three doResponseReport overloads build the same show-style map. The longer ones add
     * realadid when it is non-empty, and the last one also puts pos, even when null.
     */
    public static void doResponseReport(long adId,
                                        AdConfigDataResponse.PositionsBean.StrategiesBean
                                                strategyBean, String bid, String adType) {
        if (strategyBean == null) {
            return;
        }
        AbsAdManager absAdManager = AdManager.getInstance().getAbsAdManager(strategyBean.getPlatform());
        String appId = null;
        if (absAdManager != null) {
            appId = absAdManager.getAppId();
        }
        String posId = strategyBean.getPosid();
        String strategyId = strategyBean.getId() + "";
        Map<String, String> params = getClickReportDataMap(String.valueOf(adId),
                null, adType, appId, posId, strategyId, bid);
        doReport(String.valueOf(adId), params, AdReportConstant.TYPE_STAT_RESPONSE);
    }

    public static void doResponseReport(long adId, AdConfigDataResponse.PositionsBean.StrategiesBean strategyBean,
                                        String bid, String adType, String realAdId) {
        if (strategyBean == null) {
            return;
        }
        AbsAdManager absAdManager = AdManager.getInstance().getAbsAdManager(strategyBean.getPlatform());
        String appId = null;
        if (absAdManager != null) {
            appId = absAdManager.getAppId();
        }
        String posId = strategyBean.getPosid();
        String strategyId = strategyBean.getId() + "";
        Map<String, String> params = getClickReportDataMap(String.valueOf(adId), null, adType, appId, posId, strategyId, bid);
        if (!TextUtils.isEmpty(realAdId)) {
            params.put("realadid", realAdId);
        }

        doReport(String.valueOf(adId), params, AdReportConstant.TYPE_STAT_RESPONSE);
    }

    public static void doResponseReport(long adId, AdConfigDataResponse.PositionsBean.StrategiesBean strategyBean,
                                        String bid, String adType, String realAdId, String pos) {
        if (strategyBean == null) {
            return;
        }
        AbsAdManager absAdManager = AdManager.getInstance().getAbsAdManager(strategyBean.getPlatform());
        String appId = null;
        if (absAdManager != null) {
            appId = absAdManager.getAppId();
        }
        String posId = strategyBean.getPosid();
        String strategyId = strategyBean.getId() + "";
        Map<String, String> params = getClickReportDataMap(String.valueOf(adId), null, adType, appId, posId, strategyId, bid);
        if (!TextUtils.isEmpty(realAdId)) {
            params.put("realadid", realAdId);
        }
        params.put("pos", pos);

        doReport(String.valueOf(adId), params, AdReportConstant.TYPE_STAT_RESPONSE);
    }

    /**
     * Response report for the request-parameter path. The ad position from adRequestParam serves
     * as both fd_adid and the report id, the book id is sent as bid, and posid is never set.
     */
    public static void doZtResponseReport(AdRequestParam adRequestParam, String appId,
                                          String strategyId, String adType) {
        if (adRequestParam == null) {
            return;
        }
        Map<String, String> params = getClickReportDataMap(String.valueOf(
                adRequestParam.getAdPosition()), null, adType, appId, null, strategyId,
                adRequestParam.getBookId());
        doReport(String.valueOf(adRequestParam.getAdPosition()), params,
                AdReportConstant.TYPE_STAT_RESPONSE);
    }

}
