/*
 * Settings screen base that adds nothing to its parent: view setup is empty and creation only
 * delegates upward.
 */
package com.huawei.opendevice.open;

import android.os.Bundle;

import com.huawei.openalliance.ad.activity.BaseActivity;

public class BaseSettingActivity extends BaseActivity {
  @Override
  public void initViews() {}
  

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
  }
}
