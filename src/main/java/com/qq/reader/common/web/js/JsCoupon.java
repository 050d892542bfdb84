/*
 * Handles coupon calls from a web page. returnSelectedCoupon parses a JSON coupon, sends it as a
 * local broadcast with the update_buy_dialog action and then finishes the activity. jumpToCoupon
 * reads an index and passes it to JumpUtils.jumpToIndex.
 */
package com.qq.reader.common.web.js;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.qq.reader.common.utils.JumpUtils;
import com.qq.reader.web.js.core.JsBridge;

import org.json.JSONException;
import org.json.JSONObject;

public class JsCoupon extends JsBridge.JsHandler {

    private Activity activity;

    public JsCoupon(Activity activity) {
        this.activity = activity;

    }

    public void returnSelectedCoupon(String coupon) {
        // Empty input is ignored. A JSON or number error is printed, and because finish comes last
        // the activity stays open. A missing couponId gives "" and fails in Long.valueOf. For
        // example, {"couponId":"12","name":"A","couponType":2} broadcasts couponId 12L.
        if (!TextUtils.isEmpty(coupon)) {
            try {
                JSONObject jobj = new JSONObject(coupon);
                Intent intent = new Intent();
                intent.setAction("com.qq.reader.update_buy_dialog");
                intent.putExtra("couponId", Long.valueOf(jobj.optString("couponId")));
                intent.putExtra("couponName", jobj.optString("name"));
                intent.putExtra("couponType", jobj.optInt("couponType"));
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                activity.finish();
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }

    public void jumpToCoupon(String coupon){
        if (!TextUtils.isEmpty(coupon)){
            try {
                JSONObject jobj = new JSONObject(coupon);
                // A missing index falls back to optInt's default of 0.
                JumpUtils.jumpToIndex(activity,jobj.optInt("index"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
