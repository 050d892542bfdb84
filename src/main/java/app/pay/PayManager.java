/*
 * Turns a Bundle of payment parameters into a YWPayRequest for the PayApi2 SDK, and passes the
 * SDK's answer back to the caller as a Bundle. payProduct and payContract each choose the SDK
 * environment and logging from HttpDebugConfig, copy fields from the caller's Bundle by fixed
 * keys, and hand the request to the SDK with a callback. Both callbacks go through handleResult,
 * which repacks the response for the caller's PayCallback. getChargeErrorMessage is a separate
 * static helper that builds failure text from an Intent's extras. The class is reached through a
 * static singleton that is created on first use.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.net.http.HttpDebugConfig;
import pay.hotstart.HotStartConfig;
import pay.sdk.PayApi2;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.pay.R;
import com.tencent.mars.xlog.Log;
import com.ixlefen.paylibrary.YWPayCallback;
import com.ixlefen.paylibrary.YWPayResponse;
import com.ixlefen.paylibraryunit.YWPayRequest;

public class PayManager {

  /**
   * Receives the Bundle built by handleResult. VipPayProxy treats a "resultCode" of 0 in it as
   * success.
   */
  public interface PayCallback {
    void call(Bundle bundle);
  }

  /**
   * Created on the first getInstance call. The field is public and writable, so assigning it
   * changes what later getInstance calls return.
   */
  public static PayManager instance = null;

  public static PayManager getInstance() {
    if (null == instance) {
      instance = new PayManager();
    }
    return instance;
  }

  public void init(Context app) {

  }

  /**
   * @param activity 充值页面打开窗口的activity
   * @param bundle   SDK 需要的一些参数
   */
  public void payProduct(Activity activity, Bundle bundle, PayCallback callback) {
    // With a missing or closing Activity the SDK is not called, so the callback never fires for
    // this request.
    if (activity == null || activity.isFinishing()) {
      return;
    }
    // 0 = test server with logging, 1 = formal server without logging
    if(HttpDebugConfig.isDevEnv()) {
      PayApi2.setYwEnv(0);
      PayApi2.setLogEnabled(true);
    } else {
      PayApi2.setYwEnv(1);
      PayApi2.setLogEnabled(false);
    }

    YWPayRequest ywPayRequest = new YWPayRequest();

    String pageKey = bundle.getString("token");
    String ywkey = bundle.getString("ywkey");

    // Bundle getters give 0 or null for absent keys. An omitted parameter therefore reaches the
    // SDK as a zero or null field instead of failing here.
    ywPayRequest.appId =  bundle.getInt("appId");
    ywPayRequest.areaId =bundle.getInt("areaId");
    ywPayRequest.openId = bundle.getString("openId");
    ywPayRequest.userGuid = bundle.getString("uid");
    ywPayRequest.accessToken = pageKey;
    ywPayRequest.ywkey = ywkey;
    ywPayRequest.amount = bundle.getDouble("price");
    ywPayRequest.ywAmount = bundle.getInt("productCount");
    ywPayRequest.source = bundle.getString("source");
    ywPayRequest.sdkSource = bundle.getInt("sdkSource");
    ywPayRequest.productType = bundle.getInt("productType");
    ywPayRequest.appVersion = bundle.getString("appVersion");
    // Only product types 2, 3 and 4 copy gearId, months and days. For any other type those request
    // fields keep their defaults, even if the Bundle holds them. payCharge sends type 1, so it
    // never sets them.
    if (ywPayRequest.productType == 2 || ywPayRequest.productType == 3
        || ywPayRequest.productType == 4) {
      ywPayRequest.gearId = bundle.getInt("gearId");
      ywPayRequest.months = bundle.getInt("months");
      ywPayRequest.days = bundle.getInt("days");
    }

    ywPayRequest.imei = bundle.getString("imei");
    ywPayRequest.deviceType = bundle.getString("deviceType");
    PayApi2.launchPay(activity, ywPayRequest, new YWPayCallback() {
      @Override
      public void payCallback(YWPayResponse response) {
        Log.d("ywpay", "responseResult : "+response.toString());
        handleResult(response, callback);
      }
    });
    // The flag is set as soon as launchPay returns, before the payment result is known.
    HotStartConfig.setIsRunningBgService(true);
  }

  /**
   * Copies six response fields into a new Bundle under the same key names, so callers only deal
   * with Bundle keys. The callback runs on the thread that calls this method.
   */
  public final void handleResult(YWPayResponse response, PayCallback callback) {
    Log.d("charge", "charge coin onGoldChargeResult resultCode : "+response.resultCode+",  message : "+response.resultMsg);
    Bundle tempData = new Bundle();
    tempData.putInt("resultCode", response.resultCode);
    tempData.putString("resultMsg", response.resultMsg);

    tempData.putString("errorCode",response.errorCode);
    tempData.putString("errorMsg",response.errorMsg);
    tempData.putInt("productCode",response.productCode);
    tempData.putString("orderNum",response.orderNum);
    callback.call(tempData);
  }

  /**
   * @param activity 充值页面打开窗口的activity
   * @param bundle   SDK 需要的一些参数
   */
  public void payContract(Activity activity, Bundle bundle, PayCallback callback) {
    // 0 = test server with logging, 1 = formal server without logging
    if(HttpDebugConfig.isDevEnv()) {
      PayApi2.setYwEnv(0);
      PayApi2.setLogEnabled(true);
    } else {
      PayApi2.setYwEnv(1);
      PayApi2.setLogEnabled(false);
    }

    YWPayRequest ywPayRequest = new YWPayRequest();

    String pageKey = bundle.getString("token");
    String ywkey = bundle.getString("ywkey");

    ywPayRequest.appId =  bundle.getInt("appId");
    ywPayRequest.areaId =bundle.getInt("areaId");
    ywPayRequest.userGuid = bundle.getString("uid");
    // contractType is read only on this path. VipPayProxy.payContract always sends "0".
    ywPayRequest.contractType = bundle.getString("contractType");
    ywPayRequest.accessToken = pageKey;
    ywPayRequest.ywkey = ywkey;
    ywPayRequest.source = bundle.getString("source");
    ywPayRequest.sdkSource = bundle.getInt("sdkSource");

    ywPayRequest.imei = bundle.getString("imei");
    ywPayRequest.deviceType = bundle.getString("deviceType");
    // The cancel result reaches the caller through the same handleResult packing that payments
    // use.
    PayApi2.cancelContract(activity, ywPayRequest, new YWPayCallback() {
      @Override
      public void payCallback(YWPayResponse response) {
        Log.d("ywpay", "responseResult : "+response.toString());
        handleResult(response, callback);
      }
    });
  }

  /**
   * Returns the localized charge_failed text, with a non-blank SDK "resultMsg" appended in
   * brackets, e.g. "…[timeout]". If "resultMsg" is missing, null or blank, the plain charge_failed
   * text is returned.
   */
  public static String getChargeErrorMessage(Intent intent) {
    // Resolved first so that the plain text is returned whenever the Intent or its extras are
    // null.
    String err = BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.charge_failed);
    if (null != intent) {
      Bundle result = intent.getExtras();
      if (null != result) {
        // 如果此字段有效，则表示与 SDK 交互时 SDK 抛出的错误
        String msg = result.getString("resultMsg");
        if (null != msg && msg.trim().length() > 0) {
          err = BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.charge_failed) + "[" + msg + "]";
        }
      }
    }

    return err;
  }
}
