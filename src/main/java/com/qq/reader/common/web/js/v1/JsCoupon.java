/*
 * Handles coupon calls from a web page: jumpToCoupon opens the account coupon screen at a given
 * index, and returnSelectedCoupon broadcasts the chosen coupon and closes the current activity.
 * Both ignore null or empty input.
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class JsCoupon extends JsBridge.JsHandler {
    public Activity mAct;

    public JsCoupon(Activity activity) {
        this.mAct = activity;
    }

    public void jumpToCoupon(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                // A missing or non-numeric index gives 0.
                int index = new JSONObject(jsonStr).optInt("index");
                JumpActivityUtilForApp.goAccountCoupon(false, this.mAct, index);
            } catch (JSONException e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
    }

    public void returnSelectedCoupon(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                Intent intent = new Intent();
                // Receivers of this action get the coupon, limited by the permission passed to
                // sendBroadcast.
                intent.setAction("com.qq.reader.update_buy_dialog");
                // A missing couponId yields an empty string, and Long.valueOf then throws
                // NumberFormatException, which is caught with the JSONException.
                intent.putExtra("couponId", Long.valueOf(json.optString("couponId")));
                // A missing name and couponType give "" and 0, so {"couponId":"12"} yields the
                // extras 12L, "" and 0.
                intent.putExtra("couponName", json.optString("name"));
                intent.putExtra("couponType", json.optInt("couponType"));
                this.mAct.sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
                // Finishing only after the broadcast closes the selection page once the choice has
                // been sent.
                this.mAct.finish();
            } catch (JSONException | NumberFormatException e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
    }
}
