/*
 * Privacy activity variant that logs before delegating URL loading to its parent and uses the same
 * layout. It also holds a shared static table that turns Chinese locale keys of the form
 * language-script-region into simplified language tags.
 */
package com.huawei.opendevice.open;

import android.os.Bundle;

import com.huawei.openalliance.ad.R;
import com.huawei.openalliance.ad.AdLog;

import java.util.HashMap;

public class SimplePrivacyActivity
  extends PrivacyActivity
{
  // Maps language-script-region locale keys to simplified language tags
  public static HashMap<String, String> languageMap = new HashMap();
  
  public SimplePrivacyActivity() {}
  
  @Override
  public void getUrl(PrivacyLoadCallback paramPrivacyLoadCallback, ResultCallback2 paramResultCallback)
  {
    AdLog.info("SimplePrivacyActivity", "getUrl");
    // The URL is still built by the parent's PrivacyUrlTask.
    super.getUrl(paramPrivacyLoadCallback, paramResultCallback);
  }
  
  @Override
  public int getLayoutId()
  {
    return R.layout.opendevice_web;
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
  }
  
  /**
   * Keys ending in a hyphen cover an empty region. A Hant script maps to "zh-hk" for the mo and hk
   * regions but "zh-tw" otherwise, while every Hans key maps to "zh-cn".
   */
  static
  {
    languageMap.put("zh-hans-", "zh-cn");
    languageMap.put("zh-hant-", "zh-tw");
    languageMap.put("zh-hans-sg", "zh-cn");
    languageMap.put("zh-hans-mo", "zh-cn");
    languageMap.put("zh-hans-hk", "zh-cn");
    languageMap.put("zh-hans-cn", "zh-cn");
    languageMap.put("zh-hant-mo", "zh-hk");
    languageMap.put("zh-hant-hk", "zh-hk");
    languageMap.put("zh-hant-tw", "zh-tw");
    languageMap.put("zh-", "zh-cn");
    languageMap.put("zh-tw", "zh-tw");
  }
}
