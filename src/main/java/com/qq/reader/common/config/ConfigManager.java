/*
 * Lazily creates one shared instance. Each fetchConfig call queues a preload-config request for
 * the logged-in user and copies the popup show limit from the response into AppStateManager. A
 * failure is only logged and leaves the stored limit unchanged.
 */
package com.qq.reader.common.config;

import android.content.Context;

import app.login.service.LoginHelper;
import app.net.http.AppStateManager;

import com.qq.reader.common.readertask.protocol.PreloadConfigTask;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderResponseTaskListener;
import com.tencent.mars.xlog.Log;

public class ConfigManager {
  public final String TAG;

  /**
   * volatile lets the double-checked locking in getInstance hand other threads a fully constructed
   * object.
   */
  public static volatile ConfigManager instance;
  public ConfigManager() {
    TAG = ConfigManager.class.getName();
  }

  public static ConfigManager getInstance() {
    if(instance == null) {
      synchronized (ConfigManager.class) {
        if(instance == null) {
          instance = new ConfigManager();
        }
      }
    }
    return instance;
  }

  public void fetchConfig(Context context) {
    String uin = LoginHelper.getLoginUin(context);

    PreloadConfigTask<ConfigResponse> headTask = new PreloadConfigTask<>(
        ConfigResponse.class,
        new ReaderResponseTaskListener<ConfigResponse>() {
          @Override
          public void onResponse(ConfigResponse response) {
            // This falls back to 0 when the response lacks data or nativePopUp, so such a response
            // still overwrites the stored limit with 0.
            int showLimit = response.showLimit();
            AppStateManager.setShowLimit(showLimit);
            Log.i(TAG, "onResponse->showLimit:" + showLimit);
          }

          @Override
          public void onFailed(int errorCode, String errorMsg) {
            Log.i(TAG, "onFailed->errorCode:" + errorCode + ";errorMsg:" + errorMsg);
          }
        },
        uin
    );

    ReaderTaskHandler.getInstance().addTask(headTask);
  }
}
