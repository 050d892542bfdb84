/*
 * Hands a number and a message to the device's SMS app through an ACTION_SENDTO intent.
 */
package com.qq.reader.common.web.js.v1;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

/**
 * "sendvip": opens the SMS composer with a number and a text (SMS-based VIP opening).
 */
public class JSSendSMS extends JsBridge.JsHandler {
    public Activity mAct;

    public JSSendSMS(Activity act) {
        mAct = act;
    }

    public void send(String number, String content) {
        if (mAct == null) {
            return;
        }
        try {
            // The smsto: scheme carries the number and sms_body prefills the text; a failure to
            // start, such as no SMS app, is logged rather than thrown.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
            intent.putExtra("sms_body", content);
            mAct.startActivity(intent);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }
}
