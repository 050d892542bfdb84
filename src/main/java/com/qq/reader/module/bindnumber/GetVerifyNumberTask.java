/*
 * Asks the server, by a form-encoded POST to realNameAuth/sendVerifyCode, to send a verification
 * code of the given type, optionally to a given mobile number. The constructor takes one timestamp
 * in whole seconds and signs it at once, and the timestamp header, the body and the signature all
 * reuse that value so the server can check them against each other. The signature is an HmacMD5
 * digest of the same fields the body carries, passed through EncodeUtil and then URL-encoded.
 */
package com.qq.reader.module.bindnumber;

import android.text.TextUtils;

import com.qq.reader.config.AppConfig;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.common.utils.codec.EncodeUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description 获取验证码接口
 **/
public class GetVerifyNumberTask extends ReaderProtocolJSONTask {

    private final String TAG = "GetVerifyNumberTask";
    private String mNumber;
    private int mType;
    private String mSign;
    private long mTimestamp;

    public GetVerifyNumberTask(ProtocolTaskListener listener, String number, int type){
        super(listener);
        mUrl = AppConfig.BASE_URL + "realNameAuth/sendVerifyCode";
        this.mNumber = number;
        this.mType = type;
        // Seconds, not milliseconds; for example 1234567 ms becomes 1234.
        mTimestamp = System.currentTimeMillis() / 1000;
        mSign = getSign(mTimestamp,mNumber, mType);
    }

    @Override
    public HashMap<String, String> getBasicHeader() {
        mHeaders.put("timestamp", "" + mTimestamp);
        return mHeaders;
    }

    @Override
    protected String getRequestContent() {
        // An empty or null number drops mobileNo from the body, matching the shorter string
        // getSign signs in that case; for example type 2 at timestamp 100 signs 100&2 and sends
        // vtype=2&sign=...&timestamp=100.
        if (TextUtils.isEmpty(mNumber)) {
            return "vtype="+mType+"&sign="+mSign+"&timestamp="+mTimestamp;
        }
        return "mobileNo=" + mNumber+"&vtype="+mType+"&sign="+mSign+"&timestamp="+mTimestamp;
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    private String getSign(long timestamp,String nummber,int type) {
        DebugLog.log(TAG,"getSign timestamp : "+ timestamp +" number : "+ nummber +" type :"+  type);
        String mMIV = "HMAC_KEY_PLACEHOLDER";
        String signTest;
        if (TextUtils.isEmpty(nummber)) {
            signTest = timestamp + "&" + type;
        }else {
            signTest = timestamp + "&" + nummber + "&" + type;
        }
        byte[] input = signTest.getBytes();
        Mac mac;
        try {
            mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(mMIV.getBytes("utf-8"), "HmacMD5"));
            return URLEncoder.encode(EncodeUtil.encode(mac.doFinal(input)),"utf-8");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        // Reached only when a crypto or encoding exception was caught; the request then carries an
        // empty sign value.
        return "";
    }
}
