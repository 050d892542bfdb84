/*
 * Chooses and loads the privacy statement page. getPageName names the page after the region: the
 * China check first, otherwise a site code derived from the device country. getUrl hands a
 * PrivacyUrlTask to AsyncExec. The task builds the address from server or config values, country
 * and locale, then reports it through PrivacyLoadCallback and passes the collected PrivacyInfo to
 * the optional ResultCallback2. The error, retry and URL notification hooks do nothing here.
 */
package com.huawei.opendevice.open;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.openalliance.ad.R;
import com.huawei.openalliance.ad.CountryChecker;
import com.huawei.openalliance.ad.beans.inner.CountryCodeBean;
import com.huawei.openalliance.ad.constant.CountryConfig;
import com.huawei.openalliance.ad.ServerConfig;
import com.huawei.openalliance.ad.AdLog;
import com.huawei.openalliance.ad.utils.SharedPreferencesUtil;
import com.huawei.openalliance.ad.utils.ConfigUtil;
import com.huawei.openalliance.ad.utils.DeviceUtil;
import com.huawei.openalliance.ad.utils.AsyncExec;

import java.util.Locale;

public class PrivacyActivity extends BaseWebActivity
{
  public PrivacyActivity() {}
  
  /**
   * Checks the country against each CountryConfig group in turn, and the first match wins. A
   * country in none of them gives "UNKNOWN" and a warning log.
   */
  private String getSiteCode(String paramString, String[] paramArrayOfString)
  {
    if (CountryConfig.isDR1(paramString, paramArrayOfString)) {
      return "CN";
    }
    if (CountryConfig.isDR2(paramString, paramArrayOfString)) {
      return "HK";
    }
    if (CountryConfig.isDR3(paramString, paramArrayOfString)) {
      return "EU";
    }
    if (CountryConfig.isDR4(paramString, paramArrayOfString)) {
      return "RU";
    }
    AdLog.warn("PrivacyActivity", "getSiteCode error, countryCode not belong to any site.");
    return "UNKNOWN";
  }
  
  @Override
  public void getUrl(PrivacyLoadCallback paramPrivacyLoadCallback, ResultCallback2 paramResultCallback)
  {
    // The task gets this activity but stores only its application context.
    AsyncExec.execute(new PrivacyUrlTask(this, paramPrivacyLoadCallback, paramResultCallback));
  }
  
  @Override
  public int getLayoutId()
  {
    return R.layout.opendevice_web;
  }
  
  @Override
  public String getCurrentPageUrl()
  {
    return null;
  }
  
  @Override
  public String getPageName()
  {
    if (CountryChecker.getInstance(this).isChina()) {
      return "privacyThirdCN";
    }
    // Outside China the page name is "privacy" plus the site code, e.g. "privacyEU" or, for an
    // unmatched country, "privacyUNKNOWN".
    return "privacy" + getSiteCode(new CountryCodeBean(this).getCountryCode(), null);
  }
  
  @Override
  public void onLoadError(String paramString1, String paramString2, String paramString3) {}
  
  @Override
  public void onPrivacyUrl(String paramString) {}
  
  @Override
  public void onRetry() {}
  
  /**
   * Builds the privacy page address in run and fills params with the version, locale and script
   * used, so the listener sees the same values as the URL.
   */
  public static class PrivacyUrlTask
    implements Runnable
  {
    public PrivacyInfo params = new PrivacyInfo();
    public Context context;
    public PrivacyLoadCallback callback;
    public ResultCallback2 listener;
    
    public PrivacyUrlTask(Context paramContext, PrivacyLoadCallback paramPrivacyLoadCallback, ResultCallback2 paramResultCallback)
    {
      // The application context is kept so that the queued task holds no reference to the
      // activity.
      context = paramContext.getApplicationContext();
      callback = paramPrivacyLoadCallback;
      listener = paramResultCallback;
    }
    
    // Appends language, version and script query parameters to the privacy page address
    private String buildUrl(String paramString1, String paramString2, String paramString3, String paramString4)
    {
      // An empty server address falls back to the configured one.
      if (TextUtils.isEmpty(paramString1)) {
        paramString1 = paramString2;
      }
      // The fourth argument is the path already joined with the country code.
      paramString1 = paramString1 + paramString4;
      paramString2 = Locale.getDefault().getLanguage().toLowerCase(Locale.getDefault());
      paramString4 = Locale.getDefault().getCountry().toLowerCase(Locale.getDefault());
      // Locale tag in lower case, e.g. language "en" and country "GB" give "en-gb". An empty
      // country gives "en-".
      paramString2 += "-" + paramString4;
      paramString4 = DeviceUtil.getLocaleScript(context);
      Object localObject = params;
      // params is public and could be replaced, so it is checked before being filled.
      if (localObject != null)
      {
        ((PrivacyInfo)localObject).setVersion(paramString3);
        params.setLocale(paramString2);
        params.setScript(paramString4);
      }
      // Worked trace: base "B", path+country "PDE", locale "de-de", version "V", script "S" give
      // "BPDE&language=de-de&version=V&script=S".
      paramString2 = paramString1 + "&language=" + paramString2 + "&version=" + paramString3 + "&script=" + DeviceUtil.getLocaleScript(context);
      return paramString2;
    }
    
    @Override
    public void run()
    {
      boolean bool = CountryChecker.getInstance(context).isChina();
      String str1 = new CountryCodeBean(context).getCountryCode();
      Object localObject = SharedPreferencesUtil.getInstance(context);
      ((SharedPreferencesUtil)localObject).setCountryCode(str1);
      AdLog.info("PrivacyActivity", "config privacy url: isChina: %s", new Object[] { Boolean.valueOf(bool) });
      // The ServerConfig address is preferred, and the config value in localObject is only its
      // fallback inside buildUrl.
      String str2 = ServerConfig.getInstance(context).getServerUrl(context, "privacyServer");
      localObject = ConfigUtil.getConfigValue(context, "hiad_privacyServer");
      String str4;
      String str3;
      // China and other regions differ in the default country used when the lookup returns
      // "UNKNOWN", in the config key for the path, and in the fixed version string.
      if (bool)
      {
        str4 = str1;
        if ("UNKNOWN".equalsIgnoreCase(str1)) {
          str4 = "CN";
        }
        str3 = ConfigUtil.getConfigValue(context, "hiad_privacyPath");
        str1 = "20210407";
      }
      else
      {
        str4 = str1;
        if ("UNKNOWN".equalsIgnoreCase(str1)) {
          str4 = "EU";
        }
        str3 = ConfigUtil.getConfigValue(context, "hiad_thirdPrivacyOverseaPath");
        str1 = "20210414";
      }
      localObject = buildUrl(str2, (String)localObject, str1, str3 + str4);
      if (!TextUtils.isEmpty((CharSequence)localObject)) {
        callback.onUrlReady((String)localObject);
      } else {
        callback.onLoadFailed();
      }
      // The listener is optional and, when present, is called after either outcome with the filled
      // params.
      if (listener != null) {
        listener.onResult(params);
      }
    }
  }
}
