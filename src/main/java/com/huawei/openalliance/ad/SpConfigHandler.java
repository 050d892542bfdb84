/*
 * Stores and serves client configuration for ad loading and display. Most settings live in one
 * private SharedPreferences file, server URLs in a second one, and a landing-page app white list
 * and a web black list in two serialized object files. A single process-wide instance comes from
 * getInstance. Its constructor copies entries from a preferences file opened on the caller's
 * context, parses the JSON config_map into memory, and starts background reads of the two list
 * files and the URL cache. saveAppConfig is the main writer: it copies a server response into the
 * preferences in one commit, refreshes configMap and both lists, and schedules file writes and
 * cache-size updates on BackgroundExecutor. Getters read the preferences or configMap under
 * configLock and fall back to fixed defaults, clamping or rejecting out-of-range values, while the
 * lists and the URL map use their own locks.
 */
package com.huawei.openalliance.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.openalliance.ad.beans.metadata.App;
import com.huawei.openalliance.ad.beans.metadata.LandpageAppWhiteList;
import com.huawei.openalliance.ad.beans.metadata.LandpageWebBlackList;
import com.huawei.openalliance.ad.beans.metadata.Location;
import com.huawei.openalliance.ad.beans.metadata.OaidRecord;
import com.huawei.openalliance.ad.beans.server.AppConfigRsp;
import com.huawei.openalliance.ad.constant.AdLoadMode;
import com.huawei.openalliance.ad.constant.DefBrowserPkgList;
import com.huawei.openalliance.ad.constant.DefSchemeInfo;
import com.huawei.openalliance.ad.constant.DefaultUrlConstant;
import com.huawei.openalliance.ad.utils.BackgroundExecutor;
import com.huawei.openalliance.ad.utils.BlankUtils;
import com.huawei.openalliance.ad.utils.CipherUtils;
import com.huawei.openalliance.ad.utils.CollectionUtils;
import com.huawei.openalliance.ad.utils.ConfigValueUtils;
import com.huawei.openalliance.ad.utils.ContextUtils;
import com.huawei.openalliance.ad.utils.JsonUtils;
import com.huawei.openalliance.ad.utils.KeyUtils;
import com.huawei.openalliance.ad.utils.MapUtils;
import com.huawei.openalliance.ad.utils.ObjectFileUtils;
import com.huawei.openalliance.ad.utils.StringHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从SharedPreferences配置文件中读取配置值的实现类
 */
public class SpConfigHandler implements DownloadConfig {
    /**
     * 全局开关4的默认值
     */
    private static final int DEFAULT_INT_SWITCH_FOUR = 5;

    /**
     * 全局开关5的默认值
     */
    private static final int DEFAULT_INT_SWITCH_FIVE = 1;

    /**
     * 全局开关6的默认值
     */
    private static final int DEFAULT_INT_SWITCH_SIX = 0;

    /**
     * Default returned by getSwitchSevenValue when the global switch string has no value at
     * position 7.
     */
    private static final int DEFAULT_INT_SWITCH_SEVEN = 0;

    /**
     * 全局开关8的默认值
     */
    private static final int DEFAULT_INT_SWITCH_EIGHT = 1;

    /**
     * 全局开关9的默认值
     */
    private static final int DEFAULT_INT_SWITCH_NINE = 0;

    /**
     * 锁
     */
    public final byte[] configLock = new byte[0];

    /**
     * Guards appWhiteList, both the in-memory object and its serialization to configFilePath, so a
     * background file write never sees a half-updated list.
     */
    public final byte[] whiteListLock = new byte[0];

    /**
     * Same role as whiteListLock, for webBlackList and blackConfigPath.
     */
    public final byte[] blackListLock = new byte[0];

    /**
     * Application context resolved once in the constructor; later preference lookups, KeyUtils key
     * retrieval and file storage access go through it.
     */
    public Context appContext;

    /**
     * Main store for nearly every setting here, opened on the application context; every read and
     * write of it in this class happens under configLock.
     */
    public final SharedPreferences prefs;

    /**
     * Preferences of the same name opened on the context passed to the constructor; it stays null
     * if opening throws, so each use checks for null. It is the source for restoreOldConfig and is
     * also read and written for enable_user_info.
     */
    public SharedPreferences oldPrefs;

    /**
     * In-memory copy of server_store, filled lazily by getServerStore and replaced by
     * setServerStore; null means the preference has not been read yet.
     */
    public String serverStore;

    /**
     * In-memory copy of pps_store, handled the same way as serverStore.
     */
    public String ppsStore;

    /**
     * Separate preferences file holding resolved server URLs and base URLs so they survive
     * restarts; its contents are loaded into urlCache at startup.
     */
    public final SharedPreferences urlCachePrefs;

    /**
     * Memory mirror of urlCachePrefs, keyed by composed URL keys; read and written only under
     * urlLock.
     */
    public final Map<String, String> urlCache = new HashMap<String, String>();

    /**
     * File under the app's files directory holding the serialized LandpageAppWhiteList.
     */
    public final String configFilePath;

    /**
     * File under the app's files directory holding the serialized LandpageWebBlackList.
     */
    public final String blackConfigPath;

    public final Map<String, String> extraMap = new HashMap<String, String>();

    /**
     * Guards urlCache, its initial load and the batch write in saveUrlCache.
     */
    public final byte[] urlLock = new byte[0];

    /**
     * Parsed form of the config_map JSON string. It may be null or empty, so every reader checks
     * it before a lookup, and putConfigMap replaces it on each saveAppConfig.
     */
    public Map<String, String> configMap;

    /**
     * Lazily created singleton; assigned only inside getInstance under instanceLock.
     */
    public static DownloadConfig instance;

    /**
     * Monitor that makes creation of instance happen once across threads.
     */
    public static final byte[] instanceLock = new byte[0];

    /**
     * Starts as an empty list and is swapped for the one read from configFilePath when the
     * background load finishes, so lookups made earlier see the empty list.
     */
    public LandpageAppWhiteList appWhiteList;

    /**
     * Same lifecycle as appWhiteList, loaded from blackConfigPath.
     */
    public LandpageWebBlackList webBlackList;

    /**
     * Fallback for getIteAdFs when ite_ad_fs was never stored; taken from the personalization
     * setting at construction time and not updated afterward.
     */
    public boolean iteAdFsDefault = true;

    public SpConfigHandler(Context context) {
        // Long-lived stores below are opened on this application-level context, while oldPrefs
        // uses the raw context argument.
        appContext = ContextUtils.getAppContext(context.getApplicationContext());
        iteAdFsDefault = LocationConfigHolder.getInstance(context).isPersonalizedAllowed();
        prefs = appContext.getSharedPreferences("HiAdSharedPreferences", Context.MODE_PRIVATE);
        // Opening on the caller's context can throw; the catch leaves oldPrefs null, so migration
        // and the enable_user_info mirror are skipped rather than failing construction.
        try {
            oldPrefs = context.getSharedPreferences("HiAdSharedPreferences", Context.MODE_PRIVATE);
        } catch (Throwable throwable) {
            oldPrefs = null;
            AdLogger.warn("SpHandler", "create sp error.");
        }
        // Must run before config_map is read below, so a config_map copied from the old file is
        // already in prefs when configMap is parsed.
        restoreOldConfig();
        urlCachePrefs = appContext.getSharedPreferences("HiAd_url_cache_sp", Context.MODE_PRIVATE);
        // Both paths are set before the background readers start, because those runnables read
        // these final fields.
        configFilePath = appContext.getFilesDir() + File.separator + "hiad" + File.separator + "sp.config";
        blackConfigPath = appContext.getFilesDir() + File.separator + "hiad" + File.separator + "black.config";

        // When config_map was never stored the string is empty; the getters guard against a null
        // or empty map, so a missing config_map just yields their defaults.
        configMap = JsonUtils.fromJson(getConfigMapString(), Map.class);

        // Empty lists are installed first so that lookups made before the file reads finish have
        // an object to query.
        synchronized (whiteListLock) {
            appWhiteList = new LandpageAppWhiteList();
        }
        synchronized (blackListLock) {
            webBlackList = new LandpageWebBlackList();
        }
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The file is read off the caller's thread; only an object of the expected type
                // replaces the default, so a missing or foreign file keeps the empty list.
                Serializable item = ObjectFileUtils.read(configFilePath);
                if (item != null && item instanceof LandpageAppWhiteList) {
                    synchronized (whiteListLock) {
                        appWhiteList = (LandpageAppWhiteList) item;
                    }
                }
            }
        });
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Serializable item = ObjectFileUtils.read(blackConfigPath);
                if (item != null && item instanceof LandpageWebBlackList) {
                    synchronized (blackListLock) {
                        webBlackList = (LandpageWebBlackList) item;
                    }
                }
            }
        });
        // Loads the persisted URL map into urlCache; until it completes, getServerUrl may miss and
        // fall back to composed or default URLs.
        BackgroundExecutor.submit(new Runnable() {
            @Override
            public void run() {
                loadUrlCacheFromSp();
                if (urlCache.isEmpty()) {
                    AdLogger.warn("SpHandler", "load nothing from SP");
                }
            }
        });
    }

    /**
     * Alias of getInstance.
     */
    public static DownloadConfig obtain(Context context) {
        return getInstance(context);
    }

    /**
     * 获取单例
     *
     * @param context 传入的Context
     * @return 单例对象
     */
    public static DownloadConfig getInstance(Context context) {
        // The first context passed wins; later calls ignore their argument and return the same
        // object.
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new SpConfigHandler(context);
            }
            return instance;
        }
    }

    @Override
    public long getConfigRefreshLastTime() {
        synchronized (configLock) {
            return prefs.getLong("config_refresh_last_time", 0L);
        }
    }

    @Override
    public int getValiditySplashEvent() {
        synchronized (configLock) {
            // Stored in minutes, returned in milliseconds: the default 2880 gives 2880 * 60000 =
            // 172,800,000 ms, two days. The int product stays in range only for stored values up
            // to 35791.
            int minutes = prefs.getInt("validity_splash_event", 2880);
            return minutes * 60000;
        }
    }

    @Override
    public int getValidityClickSkip() {
        synchronized (configLock) {
            // Returned as stored, with no unit conversion, unlike the two event validity getters.
            return prefs.getInt("validity_click_skip", 30);
        }
    }

    @Override
    public int getValidityNativeEvent() {
        synchronized (configLock) {
            // Same minutes-to-milliseconds conversion as getValiditySplashEvent, with the same
            // 2880-minute default.
            int minutes = prefs.getInt("validity_native_event", 2880);
            return minutes * 60000;
        }
    }

    @Override
    public int getDiskCacheSize() {
        synchronized (configLock) {
            // Default 800 when no positive size was ever saved; setDiskCacheSize ignores zero or
            // negative values.
            return prefs.getInt("disk_cache_size", 800);
        }
    }

    /**
     * Constant result; no stored setting is consulted.
     */
    @Override
    public boolean isAlwaysEnabled() {
        return true;
    }

    /**
     * Raw global_switch string, empty when never set. ConfigValueUtils.getSwitchValue picks a
     * position from it, and the callers treat a null result as not configured and apply their own
     * defaults.
     */
    private String getGlobalSwitchString() {
        synchronized (configLock) {
            return prefs.getString("global_switch", "");
        }
    }

    @Override
    public boolean isSwitchOneOn() {
        // Only an explicit 1 turns this on; a missing position means off.
        Integer method = ConfigValueUtils.getSwitchValue(getGlobalSwitchString(), 1);
        return method != null && 1 == method.intValue();
    }

    @Override
    public boolean isLocationCollectedOn() {
        synchronized (configLock) {
            // Written by saveAppConfig; anything other than 1, including the absent default 0,
            // means off.
            return 1 == prefs.getInt("location_collected_switch", 0);
        }
    }

    @Override
    public String getApiWhiteList() {
        synchronized (configLock) {
            return prefs.getString("api_white_list", "");
        }
    }

    @Override
    public boolean isSwitchTwoOn() {
        // Same rule as switch one: on only for an explicit 1.
        Integer method = ConfigValueUtils.getSwitchValue(getGlobalSwitchString(), 2);
        return method != null && method.intValue() == 1;
    }


    @Override
    public boolean isSwitchThreeOn() {
        Integer intv = ConfigValueUtils.getSwitchValue(getGlobalSwitchString(), 3);
        // Unlike switches one and two, a missing value counts as on; a present value other than 1
        // turns it off.
        return intv == null || intv.intValue() == 1;
    }

    @Override
    public int getSwitchFiveValue() {
        Integer intv = ConfigValueUtils.getSwitchValue(getGlobalSwitchString(), 5);
        // Falls back to DEFAULT_INT_SWITCH_FIVE, 1, when position 5 is absent; any present value
        // is returned as is.
        return intv == null ? DEFAULT_INT_SWITCH_FIVE : intv.intValue();
    }

    @Override
    public int getSwitchSixValue() {
        Integer intv = ConfigValueUtils.getSwitchValue(getGlobalSwitchString(), 6);
        // Default 0 when position 6 is absent.
        return intv == null ? DEFAULT_INT_SWITCH_SIX : intv.intValue();
    }

    @Override
    public int getSwitchSevenValue() {
        Integer intv = ConfigValueUtils.getSwitchValue(getGlobalSwitchString(), 7);
        // Default 0 when position 7 is absent.
        return intv == null ? DEFAULT_INT_SWITCH_SEVEN : intv.intValue();
    }

    @Override
    public int getSwitchFourValue() {
        Integer intv = ConfigValueUtils.getSwitchValue(getGlobalSwitchString(), 4);
        // Default 5 when position 4 is absent.
        return intv == null ? DEFAULT_INT_SWITCH_FOUR : intv.intValue();
    }

    @Override
    public Set<String> getDefBrowserPkgList() {
        synchronized (configLock) {
            // The key is spelled def_broswer_pkg_list, matching the write in saveAppConfig; when
            // never stored, DefBrowserPkgList.CONTENT is returned. SharedPreferences requires
            // callers not to modify the returned set.
            return prefs.getStringSet("def_broswer_pkg_list", DefBrowserPkgList.CONTENT);
        }
    }

    @Override
    public int getAdPreloadInterval() {
        synchronized (configLock) {
            return prefs.getInt("ad_preload_interval", 0);
        }
    }

    @Override
    public String getRdValue() {
        synchronized (configLock) {
            // Returns null, not an empty string, when never set.
            return prefs.getString("r_d", null);
        }
    }

    @Override
    public boolean isNoWifiRemindDue() {
        synchronized (configLock) {
            // Due when more than ad_no_wifi_block_time days (default 7, i.e. 604,800,000 ms)
            // separate now from the last remind time, and due at once when no time is stored.
            // Math.abs also makes a clock set back by more than that window count as due; the day
            // product is computed in long.
            long curTime = System.currentTimeMillis();
            long lastRemindTime = prefs.getLong("ad_no_wifi_remind_time", 0L);
            int blockDays = prefs.getInt("ad_no_wifi_block_time", 7);
            return Math.abs(curTime - lastRemindTime) > (86400000L * blockDays);
        }
    }

    @Override
    public long getPreloadSplashReqTimeInterval() {
        synchronized (configLock) {
            return prefs.getLong("preload_splash_req_time_interval", 600000L); //默认间隔10分钟
        }
    }

    @Override
    public long getMinBannerInterval() {
        synchronized (configLock) {
            // Together with the default and maximum below this bounds banner refresh;
            // saveAppConfig writes the minimum and maximum only when the response supplies them.
            return prefs.getLong("min_banner_interval", 30L);
        }
    }

    @Override
    public long getDefaultBannerInterval() {
        synchronized (configLock) {
            // Read with getInt because saveAppConfig stores this key through putIntIfNonNull, then
            // widened to long; getLong on an int-typed entry would throw ClassCastException.
            return prefs.getInt("default_banner_interval", 60);
        }
    }

    @Override
    public long getMaxBannerInterval() {
        synchronized (configLock) {
            return prefs.getLong("max_banner_interval", 120L);
        }
    }

    @Override
    public long getLastSyncConfirmTime() {
        synchronized (configLock) {
            return prefs.getLong("last_sync_confirm_time", 0L);
        }
    }


    @Override
    public boolean isNeedNotifyKitWhenRequest() {
        synchronized (configLock) {
            // Defaults to on; only a stored value other than 1 disables it.
            return 1 == prefs.getInt("need_notify_kit_when_request", 1);
        }
    }

    @Override
    public Set<String> getSchemeInfo() {
        synchronized (configLock) {
            // Storing null in saveAppConfig or setSchemeInfo removes the key, so this then falls
            // back to DefSchemeInfo.SCHEME_INFO.
            return prefs.getStringSet("scheme_info", DefSchemeInfo.SCHEME_INFO);
        }
    }

    @Override
    public int getSplashCacheNum() {
        synchronized (configLock) {
            // Default 10; saveAppConfig stores this value and also pushes it to the file storages
            // as their maximum count.
            return prefs.getInt("splash_cache_num", 10);
        }
    }

    /**
     * 获取服务器地址，优先使用缓存
     *
     * @param context 上下文
     * @param key 地址键
     * @return 服务器地址
     */
    @Override
    public String getServerUrl(Context context, final String key) {
        // An empty key returns "" without touching the cache.
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        String countryCode = LocationConfigHolder.getInstance(context).getCountryCode();
        // Cache key joins the logical key, the app version and the country code, so a version or
        // country change forces a fresh lookup; key "k", version "v2" and country "DE" give
        // "kv2DE".
        String urlKey = key + BlankUtils.getAppVersion(context) + countryCode;
        AdLogger.debug("SpHandler", "countryCode: %s", countryCode);
        String serverUrl = "";
        // The resolve-and-store sequence runs entirely under urlLock, so two threads cannot both
        // compute and write the same entry.
        synchronized (urlLock) {
            serverUrl = urlCache.get(urlKey);
            // An empty cached value counts as a miss, so a stored "" is recomputed on every call.
            if (TextUtils.isEmpty(serverUrl)) {
                UrlConfigHelper urlHelper = UrlConfigHelper.getInstance(context);
                String baseUrlKey = urlHelper.getBaseUrlKey(key);
                AdLogger.info("SpHandler", "baseUrlKey:" + baseUrlKey);
                // Base URLs come from saveUrlCache and are keyed by base key plus country code
                // only, without the app version.
                String baseUrl = urlCache.get(baseUrlKey + countryCode);
                String urlSuffix = urlHelper.getUrlSuffix(key);
                // Composition needs both a base and a suffix; otherwise the built-in default is
                // used unless LocationConfigHolder disables server URLs, in which case serverUrl
                // stays "".
                if (!TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(urlSuffix)) {
                    serverUrl = baseUrl + urlSuffix;
                } else if (!LocationConfigHolder.getInstance(context).isServerUrlDisabled()) {
                    AdLogger.warn("SpHandler", "there is no url in SP, use default");
                    serverUrl = DefaultUrlConstant.getUrl(context, key);
                }
                // Stored in memory now and in urlCachePrefs asynchronously through saveStringToSp,
                // even when the result is "".
                urlCache.put(urlKey, serverUrl);
                saveStringToSp(urlKey, serverUrl);
            }
            AdLogger.debug("SpHandler", "serverUrl= %s", StringHelper.convert(serverUrl));
            return serverUrl;
        }
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void setSplashSkipArea(int splashSkipArea) {
        synchronized (configLock) {
            // commit blocks until the value is written; the lint warning about synchronous commits
            // is suppressed for it.
            prefs.edit().putInt("splash_skip_area", splashSkipArea).commit();
        }
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void setLastCleanDiskTime(long lastCleanDiskTime) {
        synchronized (configLock) {
            prefs.edit().putLong("last_clean_disk_time", lastCleanDiskTime).commit();
        }
    }

    @Override
    public void saveLocation(Location location) {
        synchronized (configLock) {
            // The location is serialized to JSON, encrypted with the key from KeyUtils and stored
            // under lkl; getSavedLocation reverses both steps with the same key.
            String locationString = CipherUtils.encrypt(JsonUtils.toJson(location), KeyUtils.getKey(appContext));
            prefs.edit().putString("lkl", locationString).commit();
        }
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void saveAppConfig(AppConfigRsp appConfig) {
        synchronized (configLock) {
            // Every field goes into one editor committed once at the end, all under configLock, so
            // readers holding the lock see either the old or the new set.
            SharedPreferences.Editor editor = prefs.edit();
            // Plain puts overwrite unconditionally, while the IfNonNull helpers keep the
            // previously stored value when the response leaves a field null.
            editor.putLong("location_expire_time", appConfig.getLocationExpireTime());
            editor.putLong("location_refresh_interval_time", appConfig.getLocationRefreshIntervalTime());
            editor.putInt("location_collected_switch", appConfig.getLocationCollectedSwitch());

            editor.putInt("splash_show_time", appConfig.getSplashShowTime());
            putIntIfNonNull(editor, "splash_show_mode", appConfig.getSplashShowMode());
            editor.putInt("splash_skip_area", appConfig.getSplashSkipArea());
            editor.putInt("slogan_show_time", appConfig.getSloganShowTime());
            editor.putLong("splash_show_time_interval", appConfig.getSplashShowTimeInterval());
            editor.putLong("slogan_real_min_show_time", appConfig.getSloganRealMinShowTime());
            editor.putInt("splash_app_day_impfc", appConfig.getSplashAppDayImpfc());

            // Each of these hands the currently stored value to the response object, which decides
            // what is written; the getters take configLock again, which Java monitors allow on the
            // same thread.
            editor.putString("reduce_disturb_rule", appConfig.processReduceDisturbRule(getReduceDisturbRule()));
            editor.putInt("gif_time_upper_limit", appConfig.checkGifTimeUpperLimit(getGifTimeUpperLimit()));
            editor.putInt("gif_time_lower_limit_frame", appConfig.checkGifTimeLowerLimitFrame(getGifTimeLowerLimitFrame()));
            editor.putInt("gif_size_upper_limit", appConfig.checkGifSizeUpperLimit(getGifSizeUpperLimit()));
            editor.putInt("img_size_upper_limit", appConfig.checkImgSizeUpperLimit(getImgSizeUpperLimit()));
            editor.putFloat("limit_of_container_aspect_ratio", (float) appConfig.getLimitOfContainerAspectRatio());
            putIntIfNonNull(editor, "show_landing_page_menu", appConfig.getShowLandingPageMenu());
            putIntIfNonNull(editor, "landpage_app_prompt", appConfig.getLandpageAppPrompt());
            putIntIfNonNull(editor, "config_refresh_interval", appConfig.getConfigRefreshInterval());
            // Stamps the save time, which getConfigRefreshLastTime reports.
            editor.putLong("config_refresh_last_time", System.currentTimeMillis());

            putIntIfNonNull(editor, "validity_splash_event", appConfig.getValiditySplashEvent());
            putIntIfNonNull(editor, "validity_click_skip", appConfig.getValidityClickSkip());
            putIntIfNonNull(editor, "validity_lock_event", appConfig.getValidityLockEvent());
            putIntIfNonNull(editor, "validity_native_event", appConfig.getValidityNativeEvent());
            putIntIfNonNull(editor, "exsplash_delete_mode", appConfig.getExsplashDeleteMode());
            putIntIfNonNull(editor, "splash_cache_num", appConfig.getSplashCacheNum());

            // global_switch is overwritten directly here, whereas setGlobalSwitch ignores empty
            // strings.
            editor.putString("global_switch", appConfig.getGlobalSwitch());
            editor.putString("support_hms_sdk_vercode", appConfig.getSupportHmsSdkVercode());
            editor.putLong("preload_splash_req_time_interval", appConfig.getPreloadSplashReqTimeInterval());
            //banner
            putLongIfNonNull(editor, "min_banner_interval", appConfig.getMinBannerInterval());
            putLongIfNonNull(editor, "max_banner_interval", appConfig.getMaxBannerInterval());
            //api白名单
            putApiWhiteList(editor, appConfig.getApiWhiteList());
            putIntIfNonNull(editor, "need_notify_kit_when_request", appConfig.getNeedNotifyKitWhenRequest());
            putLongIfNonNull(editor, "diskcache_valid_time", appConfig.getDiskCacheValidTime());
            editor.putString("app_list", appConfig.getAppList());
            editor.putString("test_country_code", appConfig.getTestCountryCode());

            // Also replaces the in-memory configMap before the commit below, so configMap getters
            // see the new map as soon as this returns.
            putConfigMap(editor, appConfig.getConfigMap());
            putIntIfNonNull(editor, "support_gzip", appConfig.getSupportGzip());
            putIntIfNonNull(editor, "default_banner_interval", appConfig.getDefaultBannerInterval());
            putIntIfNonNull(editor, "reward_gain_time_percent", appConfig.getRewardGainTimePercent());

            putIntIfNonNull(editor, "ite_ad_close_tm", appConfig.getIteAdCloseTm());
            putIntIfNonNull(editor, "ite_ad_fs", appConfig.getIteAdFs());

            putIntIfNonNull(editor, "reward_close_btn_percent", appConfig.getRewardCloseBtnPercent());

            List<String> browserList = appConfig.getDefBrowserPkgList();
            // An empty or missing browser list leaves the stored set untouched, so
            // getDefBrowserPkgList keeps the earlier set or its default.
            if (!CollectionUtils.isEmpty(browserList)) {
                editor.putStringSet("def_broswer_pkg_list", new HashSet<String>(browserList));
            }

            List<String> schemeList = appConfig.getSchemeInfo();
            if (!CollectionUtils.isEmpty(schemeList)) {
                editor.putStringSet("scheme_info", new HashSet<String>(schemeList));
            } else {
                // A null value removes the key, so getSchemeInfo returns to its built-in default.
                editor.putStringSet("scheme_info", null);
            }

            // Committed synchronously while still holding configLock.
            editor.commit();
        }
        // The lists are updated after the preference commit, each under its own lock and outside
        // configLock.
        synchronized (whiteListLock) {
            appWhiteList.setItems(appConfig.getAppWhiteList());
        }
        synchronized (blackListLock) {
            webBlackList.setItems(appConfig.getWebBlackList());
        }
        // Files are written off the calling thread; each runnable takes the list's lock, so it
        // serializes a list that no setter is changing at that moment.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (whiteListLock) {
                    ObjectFileUtils.write(
                            appWhiteList, configFilePath);
                }
            }
        });
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (blackListLock) {
                    ObjectFileUtils.write(
                            webBlackList, blackConfigPath);
                }
            }
        });

        // Runs only when the response carries a disk cache size; the value is stored via
        // setDiskCacheSize and then applied to the normal and ar storages.
        final Integer size = appConfig.getDiskCacheSize();
        if (size != null) {
            BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    setDiskCacheSize(size);
                    // The stored value is scaled by 1024 * 1024, so 800 becomes 838,860,800; the
                    // cast to long before multiplying keeps large values from overflowing int.
                    long sizeKb = (long) size * 1024 * 1024L;
                    FileStorage fileStorage = FileStorageFactory.getFileStorage(appContext,
                            "normal");
                    long oldSize = fileStorage.getCacheSize();
                    // A storage reporting 0 or less is left alone; only a positive size that
                    // differs from the new one is replaced.
                    if (oldSize > 0 && oldSize != sizeKb) {
                        fileStorage.setCacheSize(sizeKb);
                    }

                    FileStorage fileStorageAr = FileStorageFactory.getFileStorage(appContext,
                            "ar");
                    long oldSizeAr = fileStorageAr.getCacheSize();
                    if (oldSizeAr > 0 && oldSizeAr != sizeKb) {
                        fileStorageAr.setCacheSize(sizeKb);
                    }
                }
            });
        }

        // Same pattern for the cache count: each storage with a positive, different current count
        // takes the new maximum.
        final Integer maxNum = appConfig.getSplashCacheNum();
        if (maxNum != null) {
            BackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    FileStorage fileStorage = FileStorageFactory.getFileStorage(appContext,
                            "normal");
                    int oldMaxNum = fileStorage.getCacheNum();
                    if (oldMaxNum > 0 && oldMaxNum != maxNum.intValue()) {
                        fileStorage.setCacheNum(maxNum);
                    }

                    FileStorage fileStorageAr = FileStorageFactory.getFileStorage(appContext,
                            "ar");
                    int oldMaxNumAr = fileStorageAr.getCacheNum();
                    if (oldMaxNumAr > 0 && oldMaxNumAr != maxNum.intValue()) {
                        fileStorageAr.setCacheNum(maxNum);
                    }
                }
            });
        }
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void setTodayDate(String todayDate) {
        synchronized (configLock) {
            prefs.edit().putString("today_date", todayDate).commit();
        }
    }

    @Override
    public void saveOaidRecord(String oaid, OaidRecord oaidRecord) {
        // The key is logged only when debug logging is enabled.
        if (AdLogger.isDebugEnabled()) {
            AdLogger.debug("SpHandler", "saveOaidRecord, key: %s", oaid);
        }
        // Both key and record are required; the record is stored as JSON under the oaid string
        // itself as the preference key, beside the other settings.
        if (TextUtils.isEmpty(oaid) || oaidRecord == null) {
            return;
        }
        String oaidString = JsonUtils.toJson(oaidRecord);
        // A record that serializes to an empty string is not stored.
        if (TextUtils.isEmpty(oaidString)) {
            AdLogger.warn("SpHandler", "oaid record is null");
            return;
        }
        synchronized (configLock) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(oaid, oaidString);
            editor.commit();
        }
    }

    @Override
    public void setAppWhiteListEntry(final String key, final boolean val) {
        // The memory update and the scheduling happen under the lock; the runnable locks again
        // when it runs, so it writes the list as it is then, including any later changes.
        synchronized (whiteListLock) {
            appWhiteList.putItem(key, val);
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (whiteListLock) {
                        ObjectFileUtils.write(
                                appWhiteList, configFilePath);
                    }
                }
            });
        }
    }

    @Override
    public void setWebBlackListItems(List<String> blackList) {
        synchronized (blackListLock) {
            if (blackList != null) {
                // Joins the items with commas into the list's string form; a null argument keeps
                // the current items. Only memory changes here; the file is written again by
                // saveAppConfig.
                webBlackList.setItems(CollectionUtils.join(blackList, ","));
            }
        }
    }

    @Override
    public void setAppWhiteListItems(List<String> apList, Map<String, Boolean> whiteListItemValues) {
        synchronized (whiteListLock) {
            if (apList != null) {
                // Item names are replaced first, then the per-item flags are merged; a null
                // argument leaves that part as is. This method does not write configFilePath.
                appWhiteList.setItems(CollectionUtils.join(apList, ","));
            }
            if (whiteListItemValues != null) {
                appWhiteList.putItems(whiteListItemValues);
            }
        }
    }

    private void loadUrlCacheFromSp() {
        synchronized (urlLock) {
            // Each value is cast to String, matching how saveUrlCache and saveStringToSp write
            // this file.
            Map<String, ?> urlData = urlCachePrefs.getAll();
            for (Map.Entry<String, ?> entry : urlData.entrySet()) {
                String key = entry.getKey();
                String value = (String) entry.getValue();
                urlCache.put(key, value);
            }
        }
    }

    @Override
    public void saveUrlCache(Map<String, String> cache) {
        // Null or empty input writes nothing and skips the commit.
        if (cache == null || cache.isEmpty()) {
            return;
        }
        synchronized (urlLock) {
            SharedPreferences.Editor editor = urlCachePrefs.edit();
            // Each entry goes both to the memory map and to the pending editor; one synchronous
            // commit covers the batch and its result is logged.
            for (Map.Entry<String, String> entry : cache.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
                urlCache.put(entry.getKey(), entry.getValue());
                if (AdLogger.isDebugEnabled()) {
                    AdLogger.debug("SpHandler", "save base url to SP: %s", StringHelper.convert(entry.getValue()));
                }
            }
            boolean succeed = editor.commit();
            AdLogger.info("SpHandler", "save result: " + succeed);
        }
    }

    @Override
    public void setSchemeInfo(Set<String> schemeList) {
        // A null or empty set removes scheme_info, restoring the default set on read.
        synchronized (configLock) {
            SharedPreferences.Editor editor = prefs.edit();
            if (!CollectionUtils.isEmpty(schemeList)) {
                editor.putStringSet("scheme_info", schemeList);
            } else {
                editor.putStringSet("scheme_info", null);
            }
            editor.commit();
        }
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void setEnableUserInfo(boolean enabled) {
        synchronized (configLock) {
            // Written to both files because isUserInfoEnabled ORs them; when oldPrefs is null only
            // the main file is set.
            prefs.edit().putBoolean("enable_user_info", enabled).commit();
            if (oldPrefs != null) {
                oldPrefs.edit().putBoolean("enable_user_info", enabled).commit();
            }
        }
    }

    @Override
    public boolean isClctDyncDataEnabled() {
        synchronized (configLock) {
            // An explicit "1" or "0" in configMap decides; any other value, a missing key or no
            // map falls back to whether personalization is allowed.
            if (!MapUtils.isEmpty(configMap)) {
                String switchState = configMap.get("clctDyncData");
                if (TextUtils.equals(switchState, "1")) {
                    return true;
                } else if (TextUtils.equals(switchState, "0")) {
                    return false;
                }
            }
            return LocationConfigHolder.getInstance(appContext).isPersonalizedAllowed();
        }
    }

    @Override
    public boolean isClctStatDataEnabled() {
        // Same three-way rule as isClctDyncDataEnabled, with key clctStatData.
        synchronized (configLock) {
            if (!MapUtils.isEmpty(configMap)) {
                String switchState = configMap.get("clctStatData");
                if (TextUtils.equals(switchState, "1")) {
                    return true;
                } else if (TextUtils.equals(switchState, "0")) {
                    return false;
                }
            }
            return LocationConfigHolder.getInstance(appContext).isPersonalizedAllowed();
        }
    }

    @Override
    public int getCacheRefreshInterval() {
        synchronized (configLock) {
            // Default 600000 ms, ten minutes. A positive cacheRefreshIntvl is read as seconds, so
            // "300" gives 300 * 1000 = 300000 ms; zero, negative or unparsable values keep the
            // default.
            Long interval = 600000L;
            if (!MapUtils.isEmpty(configMap) && configMap.get("cacheRefreshIntvl") != null) {
                Long intervalStr = BlankUtils.parseLong(configMap.get("cacheRefreshIntvl"));
                if (intervalStr != null && intervalStr > 0) {
                    interval = intervalStr * 1000;
                }
            }
            return interval.intValue();
        }
    }

    @Override
    public boolean isRptRepeatedEventEnabled() {
        synchronized (configLock) {
            // Enabled unless the value is exactly "0": no map, an empty map or a missing key all
            // give true, because a null value also differs from "0".
            String switchState = "1";
            if (!MapUtils.isEmpty(configMap)) {
                switchState = configMap.get("rptRepeatedEvt");
            }
            if (!TextUtils.equals(switchState, "0")) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int getPreloadArInterval() {
        synchronized (configLock) {
            Integer val = null;
            if (configMap != null) {
                val = BlankUtils.parseInteger(configMap.get("preloadArInterval"));
            }
            // Negative or unparsable values fall back to 10; 0 is accepted.
            return val != null && val >= 0 ? val : 10;
        }
    }

    @Override
    public int getPreloadPlacementArInterval() {
        synchronized (configLock) {
            Integer val = null;
            if (configMap != null) {
                val = BlankUtils.parseInteger(configMap.get("preloadPlacementArInterval"));
            }
            // Default 0 for a missing, negative or unparsable value.
            return val != null && val >= 0 ? val : 0;
        }
    }

    @Override
    public int getSplashInteractCfg() {
        synchronized (configLock) {
            Integer val = null;
            if (configMap != null) {
                val = BlankUtils.parseInteger(configMap.get("splashInteractCfg"));
            }
            // Only 0, 1 and 2 are accepted; anything else, such as 3 or -1, gives 0.
            if (val != null && val >= 0 &&
                    (val == 0
                            || val == 1
                            || val == 2)) {
                return val;
            }

            return 0;
        }
    }

    @Override
    public String getClickDesc() {
        synchronized (configLock) {
            String val = null;
            if (configMap != null) {
                // Null when the map or the key is absent.
                val = BlankUtils.toStringOrNull(configMap.get("clickDesc"));
            }
            return val;
        }
    }

    @Override
    public int getClickExtraArea() {
        synchronized (configLock) {
            Integer val = null;
            if (configMap != null) {
                val = BlankUtils.parseInteger(configMap.get("clickExtraArea"));
            }
            // Accepted range is 0 to 24 inclusive; 25 or -1 gives the default 3.
            return val != null && val >= 0 && val <= 24 ?
                    val : 3;
        }
    }

    @Override
    public String getSwipeDesc() {
        synchronized (configLock) {
            String val = null;
            if (configMap != null) {
                val = BlankUtils.toStringOrNull(configMap.get("swipeDesc"));
            }
            return val;
        }
    }

    @Override
    public int getSwipeDp() {
        synchronized (configLock) {
            Integer val = null;
            if (configMap != null) {
                val = BlankUtils.parseInteger(configMap.get("swipeDp"));
            }
            // Must be strictly positive; 0 gives the default 100.
            return val != null && val > 0 ?
                    val : 100;
        }
    }

    @Override
    public String getTwistDesc() {
        synchronized (configLock) {
            String val = null;
            if (configMap != null) {
                val = BlankUtils.toStringOrNull(configMap.get("twistDesc"));
            }
            return val;
        }
    }

    @Override
    public int getTwistDegree() {
        synchronized (configLock) {
            Integer val = null;
            if (configMap != null) {
                val = BlankUtils.parseInteger(configMap.get("twistDegree"));
            }
            // Must be strictly positive; default 15.
            return val != null && val > 0 ?
                    val : 15;
        }
    }

    @Override
    public int getTwistAcc() {
        synchronized (configLock) {
            Integer val = null;
            if (configMap != null) {
                val = BlankUtils.parseInteger(configMap.get("twistAcc"));
            }
            // Must be strictly positive; default 5.
            return val != null && val > 0 ?
                    val : 5;
        }
    }

    @Override
    public boolean isRptEndCardClickEnabled() {
        synchronized (configLock) {
            // Only an explicit "0" disables; a missing map or key or any other value means
            // enabled.
            if (configMap != null) {
                String switchState = configMap.get("rptEndCardClick");
                if (TextUtils.equals(switchState, "1")) {
                    return true;
                } else if (TextUtils.equals(switchState, "0")) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public String getPlacementCfgReqAdid() {
        synchronized (configLock) {
            return prefs.getString("placement_cfg_req_adid", "");
        }
    }

    @Override
    public Location getSavedLocation() {
        synchronized (configLock) {
            // A missing lkl entry means no saved location and returns null; otherwise the value is
            // decrypted with the key saveLocation used and parsed back into a Location.
            String locationEncrypted = prefs.getString("lkl", "");
            if (TextUtils.isEmpty(locationEncrypted)) {
                return null;
            }
            String locationString = CipherUtils.decrypt(locationEncrypted, KeyUtils.getKey(appContext));
            return JsonUtils.fromJson(locationString, Location.class);
        }
    }

    @Override
    public int getScheRefreshInterval() {
        synchronized (configLock) {
            // Default 24 when absent; 0 is accepted, and only negative or unparsable values are
            // ignored.
            int interval = 24;
            if (!MapUtils.isEmpty(configMap) && configMap.get("scheRefreshIntvl") != null) {
                Integer i = BlankUtils.parseInteger(configMap.get("scheRefreshIntvl"));
                if (i != null && i >= 0) {
                    interval = i;
                }
            }
            return interval;
        }
    }

    @Override
    public int getInsAppsFilterSwitch() {
        synchronized (configLock) {
            // Default 0; any nonnegative parsed value is returned as is.
            int swithState = 0;
            if (!MapUtils.isEmpty(configMap) && configMap.get("insAppsFilterSwitch") != null) {
                Integer i = BlankUtils.parseInteger(configMap.get("insAppsFilterSwitch"));
                if (i != null && i >= 0) {
                    swithState = i;
                }
            }
            return swithState;
        }
    }

    @Override
    public int getReqQaidInterval() {
        synchronized (configLock) {
            // Default 30; 0 is accepted, negative or unparsable values are not.
            synchronized (configLock) {
                Integer val = null;
                if (configMap != null) {
                    val = BlankUtils.parseInteger(configMap.get("reqQaidInterval"));
                }
                return val != null && val >= 0 ? val : 30;
            }
        }
    }

    @Override
    public long getLastReportInsappTime() {
        synchronized (configLock) {
            return prefs.getLong("last_report_insapp_time", 0L);
        }
    }

    @Override
    public int getRewardGainTimePercent() {
        synchronized (configLock) {
            // Clamped to at least 1, so a stored 0 or negative percent becomes 1; default 90.
            return Math.max(prefs.getInt("reward_gain_time_percent", 90), 1);
        }
    }

    @Override
    public int getIteAdCloseTm() {
        synchronized (configLock) {
            // Negative stored values fall back to 3; 0 is accepted.
            int tm = prefs.getInt("ite_ad_close_tm", 3);
            return tm >= 0 ? tm : 3;
        }
    }

    @Override
    public int getIteAdFs() {
        synchronized (configLock) {
            // When ite_ad_fs was never stored, the constructor-time personalization flag supplies
            // 1 or 0.
            int fs = iteAdFsDefault ? 1 : 0;
            return prefs.getInt("ite_ad_fs", fs);
        }
    }

    @Override
    public long getLastPreloadNativeTime() {
        synchronized (configLock) {
            return prefs.getLong("last_preload_native_time", 0L);
        }
    }

    @Override
    public long getLastPreloadInterstitialTime() {
        synchronized (configLock) {
            return prefs.getLong("last_preload_interstitial_time", 0L);
        }
    }

    @Override
    public int getSwitchEightValue() {
        // Default 1 when position 8 is absent.
        Integer intv = ConfigValueUtils.getSwitchValue(getGlobalSwitchString(), 8);
        return intv == null ? DEFAULT_INT_SWITCH_EIGHT : intv.intValue();
    }

    @Override
    public String getCountryCode() {
        synchronized (configLock) {
            // Null when never set; setCountryCode never stores an empty string.
            return prefs.getString("country_code", null);
        }
    }

    @Override
    public float getLimitOfContainerAspectRatio() {
        synchronized (configLock) {
            // Stored by saveAppConfig as a float cast from the response value.
            return prefs.getFloat("limit_of_container_aspect_ratio", 0.05F);
        }
    }

    @Override
    public int getExsplashDeleteMode() {
        synchronized (configLock) {
            return prefs.getInt("exsplash_delete_mode", 2);
        }
    }

    @Override
    public int getSwitchNineValue() {
        // Default 0 when position 9 is absent.
        Integer intv = ConfigValueUtils.getSwitchValue(getGlobalSwitchString(), 9);
        return intv == null ? DEFAULT_INT_SWITCH_NINE : intv.intValue();
    }

    @Override
    public Long getDiskCacheValidTime() {
        synchronized (configLock) {
            // Boxed on return; never null, since getLong has a default.
            return prefs.getLong("diskcache_valid_time", 5760L);
        }
    }

    @Override
    public Long getExsplashSloganStartTime() {
        synchronized (configLock) {
            return prefs.getLong("exsplash_slogan_start_time", 0L);
        }
    }

    @Override
    public int getExsplashSloganShowTime() {
        synchronized (configLock) {
            return prefs.getInt("exsplash_slogan_show_time", 0);
        }
    }

    @Override
    public int getExsplashRedundancyTime() {
        synchronized (configLock) {
            // Defaults to 100; setExsplashRedundancyTime stores only positive values.
            return prefs.getInt("exsplash_redundancy_time", 100);
        }
    }

    /**
     * Skipping the put for null means a field the response omits leaves the previous stored value
     * in place.
     */
    private void putLongIfNonNull(SharedPreferences.Editor editor,
                                  String name, Long value) {
        if (value != null) {
            editor.putLong(name, value);
        }
    }

    private void putIntIfNonNull(SharedPreferences.Editor editor,
                                 String name, Integer value) {
        if (value != null) {
            editor.putInt(name, value);
        }
    }

    private void putStringIfNonNull(SharedPreferences.Editor editor,
                                    String name, String value) {
        if (value != null) {
            editor.putString(name, value);
        }
    }

    /**
     * Non-empty input is parsed, stored in normalized form and also parsed into configMap; invalid
     * JSON changes neither the stored value nor configMap. Empty input removes config_map and sets
     * configMap to null.
     */
    private void putConfigMap(SharedPreferences.Editor editor, String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                putStringIfNonNull(editor, "config_map", jsonObject.toString());
                configMap = JsonUtils.fromJson(jsonObject.toString(), Map.class);
            } catch (JSONException e) {
                AdLogger.error("SpHandler", "putConfigMap JSONException");
            }
        } else {
            editor.remove("config_map");
            configMap = null;
        }
    }

    private String getConfigMapString() {
        synchronized (configLock) {
            return prefs.getString("config_map", "");
        }
    }

    /**
     * Wraps the object under an apiWhiteList property, so input {"a":1} is stored as
     * {"apiWhiteList":{"a":1}}; empty or invalid input leaves the stored value unchanged.
     */
    private void putApiWhiteList(SharedPreferences.Editor editor, String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                JSONObject json = new JSONObject();
                json.put("apiWhiteList", jsonObject);
                putStringIfNonNull(editor, "api_white_list", json.toString());
            } catch (JSONException e) {
                AdLogger.error("SpHandler", "putApiWhiteList JSONException");
            }
        }
    }

    /**
     * Asynchronous write; getServerUrl has already updated urlCache, so only persistence is
     * deferred.
     */
    private void saveStringToSp(final String key, final String value) {
        BackgroundExecutor.submit(new Runnable() {
            @Override
            public void run() {
                urlCachePrefs.edit().putString(key, value).commit();
            }
        });
    }

    private void restoreOldConfig() {
        // The has_restore_config flag in the main file makes the copy happen once.
        if (hasRestoredConfig()) {
            return;
        }
        try {
            // With no old file or no entries the flag stays unset, so the check repeats at the
            // next construction.
            if (oldPrefs == null) {
                if (AdLogger.isDebugEnabled()) {
                    AdLogger.debug("SpHandler", "there is no old config file");
                }
                return;
            }
            Map<String, ?> oldEntries = oldPrefs.getAll();
            if (oldEntries == null || oldEntries.isEmpty()) {
                if (AdLogger.isDebugEnabled()) {
                    AdLogger.debug("SpHandler", "there is no old config file");
                }
                return;
            }
            Set<? extends Map.Entry<String, ?>> items = oldEntries.entrySet();
            if (items != null && !items.isEmpty()) {
                SharedPreferences.Editor editor = prefs.edit();
                for (Map.Entry<String, ?> item : items) {
                    copyEntry(item, editor);
                }
                // All entries are committed together before the flag is set; if anything throws,
                // the flag stays false and the copy is tried again next time.
                editor.commit();
            }
            setHasRestoredConfig(true);
        } catch (Throwable t) {
            AdLogger.warn("SpHandler", "restore config error:"
                    + t.getClass().getSimpleName());
        }
    }

    /**
     * Copies one value by its runtime type into the matching editor call; values of other types
     * are skipped, and sets are copied into a new HashSet first.
     */
    private void copyEntry(Map.Entry<String, ?> item, SharedPreferences.Editor editor) {
        if (item == null || editor == null) {
            return;
        }
        Object val = item.getValue();
        String key = item.getKey();
        if (val instanceof Integer) {
            editor.putInt(key, (Integer) val);
        } else if (val instanceof Boolean) {
            editor.putBoolean(key, (Boolean) val);
        } else if (val instanceof Long) {
            editor.putLong(key, (Long) val);
        } else if (val instanceof Float) {
            editor.putFloat(key, (Float) val);
        } else if (val instanceof String) {
            editor.putString(key, (String) val);
        } else if (val instanceof Set) {
            editor.putStringSet(key, new HashSet((Set) val));
        }
    }

    private boolean hasRestoredConfig() {
        synchronized (configLock) {
            return prefs.getBoolean("has_restore_config", false);
        }
    }

    private void setHasRestoredConfig(boolean restored) {
        synchronized (configLock) {
            prefs.edit().putBoolean("has_restore_config", restored).commit();
        }
    }

    @Override
    public long getDeviceConnectListLastTime() {
        synchronized (configLock) {
            return prefs.getLong("device_connect_list_last_time",
                    0L);
        }
    }

    @Override
    public boolean isDevCntListClctEnabled() {
        synchronized (configLock) {
            // Off unless configMap says "1"; unlike the collection switches above there is no
            // personalization fallback.
            if (!MapUtils.isEmpty(configMap)) {
                String switchState = configMap.get("devCntListClctSwitch");
                if (TextUtils.equals(switchState, "1")) {
                    return true;
                } else if (TextUtils.equals(switchState, "0")) {
                    return false;
                }
            }
            return false;
        }
    }

    @Override
    public boolean isClctAddressEnabled() {
        synchronized (configLock) {
            if (!MapUtils.isEmpty(configMap)) {
                // Same rule: off unless configMap says "1".
                String switchState = configMap.get("clctAddressSwitch");
                if (TextUtils.equals(switchState, "1")) {
                    return true;
                } else if (TextUtils.equals(switchState, "0")) {
                    return false;
                }
            }
            return false;
        }
    }

    @Override
    public int getDevCntListClctIntval() {
        synchronized (configLock) {
            Integer val = null;
            if (!MapUtils.isEmpty(configMap)) {
                val = BlankUtils.parseInteger(configMap.get("devCntListClctIntval"));
            }
            // Must be positive; default 60.
            return val != null && val > 0 ? val : 60;
        }
    }

    @Override
    public int getDevCntListMaxSize() {
        synchronized (configLock) {
            Integer val = null;
            if (!MapUtils.isEmpty(configMap)) {
                val = BlankUtils.parseInteger(configMap.get("devCntListMaxSize"));
            }
            // Clamped to 0..50, so "80" gives 50 and "-3" gives 0; a missing or unparsable value
            // gives 20.
            return val != null ? Math.max(0, Math.min(val.intValue(), 50)) : 20;
        }
    }

    @Override
    public boolean isClctSdkAppListEnabled() {
        synchronized (configLock) {
            if (!MapUtils.isEmpty(configMap)) {
                // Four explicit values: "1" on, "0" off, "2" follows isAdSwitchDisabled and "3"
                // its negation; any other case uses the personalization setting.
                String switchState = configMap.get("clctSdkAppListSwitchNew");
                if (TextUtils.equals(switchState, "1")) {
                    return true;
                } else if (TextUtils.equals(switchState, "0")) {
                    return false;
                } else if (TextUtils.equals(switchState, "2")) {
                    return LocationConfigHolder.isAdSwitchDisabled(appContext);
                } else if (TextUtils.equals(switchState, "3")) {
                    return !LocationConfigHolder.isAdSwitchDisabled(appContext);
                }
            }
            return LocationConfigHolder.getInstance(appContext).isPersonalizedAllowed();
        }
    }

    @Override
    public int getClctSdkApplistIntval() {
        synchronized (configLock) {
            synchronized (configLock) {
                Integer val = null;
                if (!MapUtils.isEmpty(configMap)) {
                    val = BlankUtils.parseInteger(configMap.get("clctSdkApplistIntval"));
                }
                // Must be positive; default 1440.
                return val != null && val > 0 ? val : 1440;
            }
        }
    }

    @Override
    public int getClctSdkAllApplistIntval() {
        synchronized (configLock) {
            synchronized (configLock) {
                Integer val = null;
                if (!MapUtils.isEmpty(configMap)) {
                    val = BlankUtils.parseInteger(configMap.get("clctSdkAllApplistIntval"));
                }
                // Must be positive; default 30.
                return val != null && val > 0 ? val : 30;
            }
        }
    }

    @Override
    public int getClctSdkApplistDelay() {
        synchronized (configLock) {
            synchronized (configLock) {
                Integer val = null;
                if (!MapUtils.isEmpty(configMap)) {
                    val = BlankUtils.parseInteger(configMap.get("clctSdkApplistDelay"));
                }
                // Must be positive; default 5.
                return val != null && val > 0 ? val : 5;
            }
        }
    }

    public long getOaidRptTimeIntval() {
        synchronized (configLock) {
            synchronized (configLock) {
                Long val = null;
                if (configMap != null) {
                    val = BlankUtils.parseLong(configMap.get("oaidRptTimeIntval"));
                }
                // Default 10080; isOaidReportDue multiplies this by 60000, so the default gives
                // 604,800,000 ms.
                return val != null && val > 0 ? val : 10080L;
            }
        }
    }

    @Override
    public String getAppAdLimitKey() {
        synchronized (configLock) {
            // Returns "1" or "0" from app_ad_limit_key only when personalization is allowed and
            // the ad switch is not disabled; otherwise null.
            boolean isPersonalizedAllowed = LocationConfigHolder.getInstance(appContext).isPersonalizedAllowed();
            boolean isUserLimit = LocationConfigHolder.isAdSwitchDisabled(appContext);
            if (isPersonalizedAllowed && !isUserLimit) {
                return prefs.getBoolean("app_ad_limit_key", false) ?
                        "1" : "0";
            }
            return null;
        }
    }

    @Override
    public long getLastQueryUaTime() {
        synchronized (configLock) {
            return prefs.getLong("last_query_ua_time", 0L);
        }
    }

    @Override
    public List<App> getAppList() {
        synchronized (configLock) {
            List<App> appInfos = null;
            // app_list is a comma-separated string; each non-empty piece becomes an App, and
            // pieces whose App has an empty package name are dropped.
            String appinfosStr = prefs.getString("app_list", "");
            if (!TextUtils.isEmpty(appinfosStr)) {
                // The HashSet drops duplicates as App's equality defines them, so the returned
                // list does not keep the order of the stored string.
                Set<App> appInfosSet = new HashSet<App>();
                String[] appInfosStrs = appinfosStr.split(",");
                int appInfosStrsLen = appInfosStrs.length;
                if (appInfosStrsLen > 0) {
                    for (int i = 0; i < appInfosStrsLen; i++) {
                        if (!TextUtils.isEmpty(appInfosStrs[i])) {
                            App appInfo = new App(appContext, appInfosStrs[i]);
                            if (!TextUtils.isEmpty(appInfo.getPackageName())) {
                                appInfosSet.add(appInfo);
                            }
                        }
                    }
                }
                int appInfosSetSize = appInfosSet.size();
                if (appInfosSetSize > 0) {
                    appInfos = new ArrayList<App>();
                    appInfos.addAll(appInfosSet);
                }
            }
            // Null rather than an empty list when nothing usable remains.
            return appInfos;
        }
    }

    @Override
    public String getTestCountryCode() {
        synchronized (configLock) {
            return prefs.getString("test_country_code", "");
        }
    }

    @Override
    public boolean isSupportGzip() {
        synchronized (configLock) {
            // On only for a stored 1; default off.
            return 1 == prefs.getInt("support_gzip",
                    0);
        }
    }

    @Override
    public int getTestDeviceConfigRefreshInterval() {
        synchronized (configLock) {
            synchronized (configLock) {
                Integer val = null;
                if (configMap != null) {
                    val = BlankUtils.parseInteger(configMap.get("testDeviceConfigRefreshInterval"));
                }
                // Must be positive; default 10.
                return val != null && val > 0 ? val :
                        10;
            }
        }
    }

    @Override
    public boolean isClctWifiEnabled() {
        synchronized (configLock) {
            if (!MapUtils.isEmpty(configMap)) {
                // Same three-way rule as isClctDyncDataEnabled, with key clctWifi.
                String switchState = configMap.get("clctWifi");
                if (TextUtils.equals(switchState, "1")) {
                    return true;
                } else if (TextUtils.equals(switchState, "0")) {
                    return false;
                }
            }
            return LocationConfigHolder.getInstance(appContext).isPersonalizedAllowed();
        }
    }

    @Override
    public long getLocationRefreshIntervalTime() {
        synchronized (configLock) {
            // Floor of 300000 ms: a stored 60000 is raised to 300000; default 1800000.
            return Math.max(prefs.getLong("location_refresh_interval_time",
                    1800000L),
                    300000L);
        }
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void setCacheSloganShowTimeDef(int time) {
        synchronized (configLock) {
            prefs.edit().putInt("cache_slogan_show_time_def", time).commit();
        }
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void setNoShowAdTime(long time) {
        synchronized (configLock) {
            prefs.edit().putLong("no_show_ad_time", time).commit();
        }
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void setServerStore(String serverStore) {
        // Empty values are ignored and keep the previous store; the field and the preference are
        // updated together under configLock.
        if (TextUtils.isEmpty(serverStore)) {
            return;
        }
        synchronized (configLock) {
            this.serverStore = serverStore;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("server_store", serverStore);
            editor.commit();
        }
    }

    @Override
    public void setEnableSharePd(boolean enabled) {
        synchronized (configLock) {
            prefs.edit().putBoolean("enable_share_pd", enabled).commit();
        }
    }

    @Override
    public long getLastPreloadPlacementTime() {
        synchronized (configLock) {
            return prefs.getLong("last_preload_placement_time", 0L);
        }
    }

    @Override
    public long getLastReqOaidTime() {
        synchronized (configLock) {
            return prefs.getLong("last_req_oaid_time", 0L);
        }
    }

    @Override
    public int getSplashShowTime() {
        synchronized (configLock) {
            return prefs.getInt("splash_show_time", 3000);
        }
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void setTodaysShowTimes(int showTimes) {
        synchronized (configLock) {
            prefs.edit().putInt("today_show_times", showTimes).commit();
        }
    }

    @Override
    public void setLastSyncConfirmTime(long timeStamp) {
        synchronized (configLock) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("last_sync_confirm_time", timeStamp);
            // apply writes asynchronously, unlike the commit calls elsewhere in this class.
            editor.apply();
        }
    }


    @Override
    public void setPpsStore(String ppsStore) {
        // Same rules as setServerStore, for pps_store and the ppsStore field.
        if (TextUtils.isEmpty(ppsStore)) {
            return;
        }
        synchronized (configLock) {
            this.ppsStore = ppsStore;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("pps_store", ppsStore);
            editor.commit();
        }
    }

    @Override
    public void setAppAdLimitKey(boolean value) {
        synchronized (configLock) {
            prefs.edit().putBoolean("app_ad_limit_key", value).commit();
        }
    }

    @Override
    public long getCacheSizeLimit(int mediaType) {
        // Media type 4 uses the GIF limit (default 104857600) and 2 the image limit (default
        // 52428800); any other type gets 52428800.
        if (4 == mediaType) {
            return getGifSizeUpperLimit();
        } else if (2 == mediaType) {
            return getImgSizeUpperLimit();
        } else {
            return 52428800L;
        }
    }

    @Override
    public AdLoadMode getAdLoadMode() {
        synchronized (configLock) {
            // Reads splash_show_mode, then default_splash_mode, then 1. Mode 2 maps to REAL, 3 to
            // REAL_NEW, and any other value, including 1, to CACHE.
            int mode = prefs.getInt("splash_show_mode", getDefaultSplashMode());
            AdLoadMode showMode = AdLoadMode.CACHE;
            if (2 == mode) {
                showMode = AdLoadMode.REAL;
            } else if (3 == mode) {
                showMode = AdLoadMode.REAL_NEW;
            }
            return showMode;
        }
    }

    private int getDefaultSplashMode() {
        synchronized (configLock) {
            return prefs.getInt("default_splash_mode", 1);
        }
    }

    @Override
    public void setExsplashSloganStartTime(long sloganStartTime) {
        synchronized (configLock) {
            // Non-positive times are ignored.
            if (sloganStartTime > 0L) {
                prefs.edit().putLong("exsplash_slogan_start_time", sloganStartTime).commit();
            }
        }
    }

    @Override
    public boolean isAppInWhiteList(String pkgName) {
        synchronized (whiteListLock) {
            // With no list object every package counts as allowed.
            if (appWhiteList != null) {
                return appWhiteList.containsItem(pkgName);
            }
            return true;
        }
    }

    @Override
    public int getSplashSkipArea() {
        synchronized (configLock) {
            return prefs.getInt("splash_skip_area", 0);
        }
    }

    public void setDiskCacheSize(int size) {
        // Zero or negative sizes are ignored, so the 800 default or an earlier value remains.
        if (size <= 0) {
            return;
        }
        synchronized (configLock) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("disk_cache_size", size);
            editor.commit();
        }
    }

    @Override
    public void setDeviceConnectListLastTime(long timeStamp) {
        synchronized (configLock) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("device_connect_list_last_time", timeStamp);
            editor.commit();
        }
    }

    @Override
    public boolean isInWebBlackList(String pkgName) {
        synchronized (blackListLock) {
            // With no list object nothing counts as blocked.
            if (webBlackList != null) {
                return webBlackList.containsItem(pkgName);
            }
            return false;
        }
    }

    @Override
    public long getLastCleanDiskTime() {
        synchronized (configLock) {
            return prefs.getLong("last_clean_disk_time", 0L);
        }
    }

    @Override
    public Boolean getAppWhiteListValue(String pkgName) {
        synchronized (whiteListLock) {
            return appWhiteList.getItemValue(pkgName);
        }
    }

    @Override
    public void setAdPreloadInterval(final int interval) {
        synchronized (configLock) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("ad_preload_interval", interval);
            editor.commit();
        }
    }

    @Override
    public boolean isOaidReportDue(long lastReportTime) {
        // A time of 0 or less means never reported, so a report is due now.
        if (lastReportTime <= 0L) {
            return true;
        }
        long currTime = System.currentTimeMillis();
        // The interval is in minutes: with the default 10080 a report is due once 604,800,000 ms
        // have passed; a last time in the future gives a negative gap and so is not due.
        if (getOaidRptTimeIntval() * 60000L > currTime - lastReportTime) {
            return false;
        }
        return true;
    }

    public int getCacheSloganShowTimeDef() {
        synchronized (configLock) {
            return prefs.getInt("cache_slogan_show_time_def", 0);
        }
    }

    @Override
    public void setExsplashSloganShowTime(int sloganShowTime) {
        synchronized (configLock) {
            // Only positive values are stored.
            if (sloganShowTime > 0) {
                prefs.edit().putInt("exsplash_slogan_show_time", sloganShowTime).commit();
            }
        }
    }

    @Override
    public void setLastQueryUaTime(long time) {
        synchronized (configLock) {
            prefs.edit().putLong("last_query_ua_time", time).commit();
        }
    }

    @Override
    public void setRdValue(String rdValue) {
        synchronized (configLock) {
            prefs.edit().putString("r_d", rdValue).commit();
        }
    }

    @Override
    public int getSloganShowTime() {
        synchronized (configLock) {
            // In CACHE mode the default is cache_slogan_show_time_def, itself 0 when unset; in the
            // other modes it is 2000.
            AdLoadMode loadMode = getAdLoadMode();
            int defSloganShowtime = (AdLoadMode.CACHE == loadMode) ?
                    getCacheSloganShowTimeDef() : 2000;
            return prefs.getInt("slogan_show_time", defSloganShowtime);
        }
    }

    @Override
    public void setExsplashRedundancyTime(int redundancyTime) {
        synchronized (configLock) {
            // Only positive values are stored.
            if (redundancyTime > 0) {
                prefs.edit().putInt("exsplash_redundancy_time", redundancyTime).commit();
            }
        }
    }

    @Override
    public void setLastReportInsappTime(long timeStamp) {
        synchronized (configLock) {
            prefs.edit().putLong("last_report_insapp_time", timeStamp).commit();
        }
    }

    @Override
    public void setCountryCode(String countryCode) {
        synchronized (configLock) {
            // Empty codes are ignored.
            if (!TextUtils.isEmpty(countryCode)) {
                prefs.edit().putString("country_code", countryCode).commit();
            }
        }
    }

    @Override
    public long getSplashShowTimeInterval() {
        synchronized (configLock) {
            return prefs.getLong("splash_show_time_interval", 0L);
        }
    }

    @Override
    public void setLandpageAppPrompt(int landpageAppPrompt) {
        synchronized (configLock) {
            // Negative values are ignored; 0 and above are stored.
            if (landpageAppPrompt >= 0) {
                SharedPreferences.Editor editor = prefs.edit();
                putIntIfNonNull(editor, "landpage_app_prompt", landpageAppPrompt);
                editor.commit();
            }
        }
    }

    @Override
    public void setLastPreloadNativeTime(long timeStamp) {
        synchronized (configLock) {
            prefs.edit().putLong("last_preload_native_time", timeStamp).commit();
        }
    }

    @Override
    public void setLinkedContentId(String linkedContentId) {
        synchronized (configLock) {
            // Empty ids are ignored.
            if (!TextUtils.isEmpty(linkedContentId)) {
                prefs.edit().putString("linked_content_id", linkedContentId).commit();
            }
        }
    }

    @Override
    public long getSloganRealMinShowTime() {
        synchronized (configLock) {
            return prefs.getLong("slogan_real_min_show_time", 300L);
        }
    }


    @Override
    public void setDefaultSplashMode(int splashShowMode) {
        synchronized (configLock) {
            prefs.edit().putInt("default_splash_mode", splashShowMode).commit();
        }
    }

    @Override
    public void setLastPreloadInterstitialTime(long timeStamp) {
        synchronized (configLock) {
            prefs.edit().putLong("last_preload_interstitial_time", timeStamp).commit();
        }
    }

    @Override
    public void setGlobalSwitch(String globalSwitch) {
        synchronized (configLock) {
            // Empty strings are ignored here, unlike in saveAppConfig.
            if (!TextUtils.isEmpty(globalSwitch)) {
                prefs.edit().putString("global_switch", globalSwitch).commit();
            }
        }
    }

    @Override
    public int getSplashAppDayImpfc() {
        synchronized (configLock) {
            return prefs.getInt("splash_app_day_impfc", 0);
        }
    }

    @Override
    public OaidRecord getOaidRecord(String oaid) {
        if (AdLogger.isDebugEnabled()) {
            AdLogger.debug("SpHandler", "getOaidRecord, key: %s", oaid);
        }
        if (TextUtils.isEmpty(oaid)) {
            return null;
        }
        synchronized (configLock) {
            // Read from the main preferences with the oaid string as key, as saveOaidRecord wrote
            // it; a missing record logs a warning and returns null.
            String oaidRecordStr = prefs.getString(oaid, "");
            if (!TextUtils.isEmpty(oaidRecordStr)) {
                OaidRecord record = JsonUtils.fromJson(oaidRecordStr, OaidRecord.class);
                return record;
            } else {
                AdLogger.warn("SpHandler", "oaid record do not exist for: " + oaid);
                return null;
            }
        }
    }

    @Override
    public void setLastPreloadPlacementTime(long timeStamp) {
        synchronized (configLock) {
            prefs.edit().putLong("last_preload_placement_time", timeStamp).commit();
        }
    }

    @Override
    public int getTodayShowTimes() {
        synchronized (configLock) {
            return prefs.getInt("today_show_times", 0);
        }
    }

    @Override
    public void setLastReqOaidTime(long timeStamp) {
        synchronized (configLock) {
            prefs.edit().putLong("last_req_oaid_time", timeStamp).commit();
        }
    }

    @Override
    public void setPlacementCfgReqAdid(String requestAdIds) {
        synchronized (configLock) {
            prefs.edit().putString("placement_cfg_req_adid", requestAdIds).commit();
        }
    }

    @Override
    public String getTodayDate() {
        synchronized (configLock) {
            return prefs.getString("today_date", "");
        }
    }

    @Override
    public String getReduceDisturbRule() {
        synchronized (configLock) {
            // Null when absent; saveAppConfig passes it to processReduceDisturbRule.
            return prefs.getString("reduce_disturb_rule", null);
        }
    }

    public int getGifTimeUpperLimit() {
        synchronized (configLock) {
            // The GIF and image limits are read before a save and passed through the response's
            // check methods, so the stored value depends on both the old value and the response.
            return prefs.getInt("gif_time_upper_limit", 8000);
        }

    }

    public int getGifTimeLowerLimitFrame() {
        synchronized (configLock) {
            return prefs.getInt("gif_time_lower_limit_frame", 100);
        }
    }

    @Override
    public int getGifSizeUpperLimit() {
        synchronized (configLock) {
            // Also returned by getCacheSizeLimit for media type 4.
            return prefs.getInt("gif_size_upper_limit", 104857600);
        }
    }

    @Override
    public int getImgSizeUpperLimit() {
        synchronized (configLock) {
            return prefs.getInt("img_size_upper_limit", 52428800);
        }
    }

    @Override
    public boolean isUserInfoEnabled() {
        synchronized (configLock) {
            // True if either file has the flag set; a missing oldPrefs counts as false.
            boolean oldConfig = false;
            if (oldPrefs != null) {
                oldConfig = oldPrefs.getBoolean("enable_user_info", false);
            }
            return oldConfig || prefs.getBoolean("enable_user_info", false);
        }
    }

    @Override
    public boolean isSharePdEnabled() {
        synchronized (configLock) {
            // Defaults to true when never set.
            return prefs.getBoolean("enable_share_pd", true);
        }
    }

    @Override
    public long getNoShowAdTime() {
        synchronized (configLock) {
            return prefs.getLong("no_show_ad_time", 0L);
        }
    }

    @Override
    public String getServerStore() {
        synchronized (configLock) {
            // The first call reads the preference and caches it, an empty string included, so
            // later calls skip the file; setServerStore keeps the field in step with the file.
            if (serverStore != null) {
                return serverStore;
            }
            serverStore = prefs.getString("server_store", "");
            return serverStore;
        }
    }

    @Override
    public String getPpsStore() {
        synchronized (configLock) {
            // Same lazy caching as getServerStore, for pps_store.
            if (ppsStore != null) {
                return ppsStore;
            }
            ppsStore = prefs.getString("pps_store", "");
            return ppsStore;
        }
    }

    @Override
    public boolean isShowLandingPageMenu() {
        synchronized (configLock) {
            // On only for a stored 1; default off.
            return 1 == prefs.getInt("show_landing_page_menu", 0);
        }
    }

    @Override
    public boolean isLandpageAppPrompt() {
        synchronized (configLock) {
            return 1 == prefs.getInt("landpage_app_prompt",
                    0);
        }
    }

    @Override
    public int getConfigRefreshInterval() {
        synchronized (configLock) {
            // Default 360 when never set.
            return prefs.getInt("config_refresh_interval", 360);
        }
    }
}
