/*
 * Exposes login state, user info, payment pages and coupon selection to a web page through the JS
 * bridge. Getter-style methods return a string straight to the page. The rest answer later by
 * running a JavaScript callback in mWebView, with the page passing the callback's name. call()
 * saves the bridge listener. chargeBookCoin and openVip save a callback name in mCallback. Both
 * must have happened before callFinish can report a result through the listener. Login JSON comes
 * from BaseLoginManager through two payload builders shared by getUserInfo, login and logout.
 */
package com.qq.reader.common.web.js.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.core.utils.crypto.BASE64Coding;
import com.qq.reader.web.js.core.JsBridge;
import com.qq.reader.web.webview.WebView;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JSUser extends JsBridge.JsHandler {
    public static final String NAME = "JSUser";
    public Activity mAct;
    /**
     * Name of the page's JavaScript function that callFinish invokes; it is set from the message
     * argument of chargeBookCoin or openVip.
     */
    public String mCallback;
    public WebView mWebView;
    /**
     * Saved on every bridge call so callFinish can reach the page later through onCustomCallback.
     */
    public JsBridge.JsBridgeListener jsListener;

    public JSUser(Activity activity) {
        this.mAct = activity;
    }

    public JSUser(Activity activity, WebView webView) {
        this.mAct = activity;
        this.mWebView = webView;
    }

    /**
     * Builds {"isLogin":false,"user":{}}, which contains no quotes or backslashes, so callers
     * splice it into a single-quoted JS string without escaping.
     */
    private String getLoginFailJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isLogin", false);
            jsonObject.put("user", new JSONObject());
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        return jsonObject.toString();
    }

    /**
     * If reading the user or building the object throws, the error is logged and the partly filled
     * object is still returned, for example {"isLogin":true} with no user.
     */
    private String getLoginSucJson() {
        JSONObject jsonObject = new JSONObject();
        LoginUser lu = BaseLoginManager.Companion.getLoginUser();
        try {
            jsonObject.put("isLogin", true);

            JSONObject userInfo = new JSONObject();
            // uid and ywkey are Base64-encoded before they reach the page; nickname and avatar are
            // sent as they are.
            userInfo.put("uid", BASE64Coding.encode(lu.getUin()));
            userInfo.put("ywkey", BASE64Coding.encode(lu.getYwKey()));
            userInfo.put("nickname", lu.getNickName());
            userInfo.put("avatarUrl", lu.getAvatarUrl());
            jsonObject.put("user", userInfo);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return jsonObject.toString();
    }

    @Override
    public void call(Context context, String methodName, List<String> args, JsBridge.JsBridgeListener listener) {
        // Stored before delegating so the listener already exists when a dispatched method or a
        // later callFinish needs it.
        jsListener = listener;
        super.call(context, methodName, args, listener);
    }

    /**
     * Does nothing unless a bridge call has set jsListener and a method has set mCallback.
     * Backslashes are escaped before quotes, so the backslash added for a quote is not doubled:
     * a'b becomes cb('a\'b').
     */
    public void callFinish(String value) {
        if (jsListener != null) {
            if (mCallback != null) {
                jsListener.onCustomCallback(mCallback + "('" + value.replace("\\", "\\\\").replace("'", "\\'") + "')");
            }
        }
    }

    // 接口定义
    public void chargeBookCoin(String message, String urlOrCallBack) {
        if (mAct == null) {
            return;
        }
        // The message argument, not urlOrCallBack, becomes the callback name used by callFinish.
        mCallback = message;

        ((ReaderBaseActivity) mAct).disableUseAnimation();
        // Opens the coin-charge page for a result under request code 20001; mAct must be a
        // ReaderBaseActivity or the cast above throws.
        ARouterUtil.goNextForResult(mAct, 20001, "/profilemodule/pay/charge/coin");
    }

    public String getGselect() {
        return CommonConfig.getGselect() + "";
    }

    /**
     * mWebView is only set by the two-argument constructor. The load is posted to the WebView, and
     * the success JSON is escaped because nickname or avatar text can hold quotes.
     */
    public void getUserInfo(String callback) {
        if (BaseLoginManager.Companion.isLogin()) {
            mWebView.post(() -> mWebView.loadUrl("javascript:" + callback + "('" + getLoginSucJson().replace("\\", "\\\\").replace("'", "\\'") + "')"));
        } else {
            mWebView.post(() -> mWebView.loadUrl("javascript:" + callback + "('" + getLoginFailJson() + "')"));
        }
    }

    public String getWebLike() {
        return CommonConfig.getWebUserLike() + "";
    }

    public String isLogin() {
        return BaseLoginManager.Companion.isLogin() ? "1" : "0";
    }

    /**
     * Status 1 sends the success payload. Statuses 2 and 3 both send the failure payload, and any
     * other status sends nothing. The next task is registered after startLogin.
     */
    public void login(String callback) {
        ((ReaderBaseActivity) mAct).startLogin();
        ((ReaderBaseActivity) mAct).setLoginNextTask(status -> {
            Log.d("JSUser", "2isMainProcess:" + SysDeviceUtils.isMainProcess());
            switch (status) {
                case 1:
                    mWebView.post(() -> mWebView.loadUrl("javascript:" + callback + "('" + getLoginSucJson().replace("\\", "\\\\").replace("'", "\\'") + "')"));
                    break;
                case 2:
                    mWebView.post(() -> mWebView.loadUrl("javascript:" + callback + "('" + getLoginFailJson() + "')"));
                    break;
                case 3:
                    mWebView.post(() -> mWebView.loadUrl("javascript:" + callback + "('" + getLoginFailJson() + "')"));
                    break;
            }
        });
    }

    public void logout(String callback) {
        // The failure payload is sent right after logout so the page sees the logged-out state.
        LoginManager.logout();
        mWebView.post(() -> mWebView.loadUrl("javascript:" + callback + "('" + getLoginFailJson() + "')"));
    }

    public void openVip(String message, String urlOrCallBack) {
        mCallback = message;
        // The build flavor decides which monthly-pay page opens; both routes use request code
        // 20002.
        if (FlavorUtils.isOPPO()) {
            ARouterUtil.goNextForResult(mAct, 20002, "/pay/charge/month");
        } else {
            ARouterUtil.goNextForResult(mAct, 20002, "/profilemodule/melsaZa");
        }
    }

    /**
     * Expects JSON such as {"couponId":"12","name":"x","couponType":1}. The selection is broadcast
     * under the app's permission, and then the hosting activity finishes. A missing or non-numeric
     * couponId makes Long.valueOf throw. That exception is logged, and neither the broadcast nor
     * finish happens.
     */
    public void returnSelectedCoupon(String coupon) {
        if (TextUtils.isEmpty(coupon)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(coupon);
            Intent intent = new Intent();
            intent.setAction("com.qq.reader.update_buy_dialog");
            intent.putExtra("couponId", Long.valueOf(json.optString("couponId")));
            intent.putExtra("couponName", json.optString("name"));
            intent.putExtra("couponType", json.optInt("couponType"));
            mAct.sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
            mAct.finish();
        } catch (JSONException | NumberFormatException e) {
            Log.printErrStackTrace(e, null, null);
        }
    }
}
