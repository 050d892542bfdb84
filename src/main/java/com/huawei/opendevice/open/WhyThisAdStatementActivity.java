package com.huawei.opendevice.open;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.openalliance.ad.R;
import com.huawei.openalliance.ad.LocationConfigHolder;
import com.huawei.openalliance.ad.beans.inner.CountryCodeBean;
import com.huawei.openalliance.ad.ServerConfig;
import com.huawei.openalliance.ad.AdLogger;
import com.huawei.openalliance.ad.utils.DateFormatUtils;
import com.huawei.openalliance.ad.utils.SharedPreferencesUtil;
import com.huawei.openalliance.ad.utils.BlankUtils;
import com.huawei.openalliance.ad.utils.DeviceUtil;
import com.huawei.openalliance.ad.utils.BackgroundExecutor;

import java.util.Locale;

public class WhyThisAdStatementActivity extends BaseWebActivity {
    private static final String EVENT_WHY_THIS_AD = "hwpps://ad";

    public Context appContext;

    @Override
    public String getCurrentPageUrl() {
        return null;
    }

    @Override
    public void loadPrivacyConfig(PrivacyLoadCallback privacyLoadCallback,
        ResultCallback privacyCloseCallback) {
        // Both callbacks are invoked from the task's run method, on whatever thread
        // BackgroundExecutor uses.
        BackgroundExecutor.execute(new PrivacyUrlTask(this, privacyLoadCallback, privacyCloseCallback));
    }

    @Override
    public int getTitleId() {
        // Outside China the ad choices title is used; in China the base class decides.
        LocationConfigHolder locationHolder = LocationConfigHolder.getInstance(getContext());
        if (!locationHolder.isInChina()) {
            return R.string.hiad_choices_whythisad;
        }

        return super.getTitleId();
    }

    @Override
    public void onUrlLoaded(String url) {
    }

    @Override
    public void onLoadResult(String resultCode, String resultDesc, String url) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.opendevice_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this.getApplicationContext();
        // Both checks must pass to redirect. super.onCreate has already run, so the activity
        // finishes right after opening the link.
        boolean showed = LocationConfigHolder.shouldOpenInHms(this.appContext);
        boolean hasResponseCmpPrivacy = DateFormatUtils.canOpenHmsLink(this.appContext);
        // Hand the page over to the hwpps link and close this one
        if (showed && hasResponseCmpPrivacy) {
            DateFormatUtils.openLink(this.appContext, EVENT_WHY_THIS_AD);
            this.finish();
        }
    }

    @Override
    public String getPageName() {
        return "whyThisAdThird";
    }

    @Override
    public void onReload() {
    }

    public static class PrivacyUrlTask implements Runnable {
        public Context context;

        public ResultCallback listener;

        public PrivacyLoadCallback callback;

        /**
         * Sent as the version parameter and stored in the result.
         */
        private static final String PRIVACY_VERSION = "20210414";

        public PrivacyInfo result;

        public PrivacyUrlTask(Context context, PrivacyLoadCallback callback,
            ResultCallback listener) {
            // Only version, locale and script are filled in later, so the listener receives fetch
            // and expiry times of -1 and a null URL.
            result = new PrivacyInfo();
            this.context = context.getApplicationContext();
            this.callback = callback;
            this.listener = listener;
        }

        @Override
        public void run() {
            LocationConfigHolder locationHolder = LocationConfigHolder.getInstance(context);
            boolean isChina = locationHolder.isInChina();
            CountryCodeBean bean = new CountryCodeBean(context);
            String countryCode = bean.getCountryCode();
            SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(this.context);
            // The country code is saved to preferences before any URL work.
            sp.setCountryCode(countryCode);
            AdLogger.log("WhyThisAdStatementActivity", "config privacy url: isChina: %s", isChina);
            ServerConfig spHandler = ServerConfig.getInstance(context);
            String serverPrivacyUrl = spHandler.getServerUrl(this.context, "privacyServer");
            String defUrl = BlankUtils.getString(context, "hiad_privacyServer");
            // The page part ends with country=CN in China and country=OVERSEA elsewhere.
            String privacyPageUrl =
                BlankUtils.getString(this.context, "haid_third_ad_info") + "country=" +
                ((isChina) ? "CN" : "OVERSEA");
            privacyPageUrl = buildPrivacyUrl(serverPrivacyUrl, defUrl, PRIVACY_VERSION,
                privacyPageUrl);
            if (!TextUtils.isEmpty(privacyPageUrl)) {
                callback.onUrlReady(privacyPageUrl);
            } else {
                callback.onLoadFailed();
            }

            // The listener is optional, and the load callback has already been called by this
            // point.
            if (listener != null) {
                listener.onResult(result);
            }
        }

        private String buildPrivacyUrl(String serverPrivacyUrl, String defUrl, String version,
            String privacyPageUrl) {
            // An empty server URL falls back to the hiad_privacyServer string.
            String privacyUrl = serverPrivacyUrl;
            if (TextUtils.isEmpty(privacyUrl)) {
                privacyUrl = defUrl;
            }
            privacyUrl = privacyUrl + privacyPageUrl;
            // The language tag is the lower-cased language and country joined by a dash, so a
            // default locale of en_US gives en-us.
            String language =
                Locale.getDefault().getLanguage().toLowerCase(Locale.getDefault())
                    + '-'
                    + Locale.getDefault()
                        .getCountry()
                        .toLowerCase(Locale.getDefault());
            String script = DeviceUtil.getLocaleScript(context);
            if (result != null) {
                result.setVersion(version);
                result.setLocale(language);
                result.setScript(script);
            }
            // For example, base B plus page part P with locale en_US gives B + P +
            // &language=en-us&version=20210414&script= followed by the device script value.
            privacyUrl += "&language=" + language + "&version=" + version + "&script=" + script;
            return privacyUrl;
        }
    }
}
