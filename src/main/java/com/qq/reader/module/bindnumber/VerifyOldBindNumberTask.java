/*
 * Checks a verification code by a form-encoded POST to realNameAuth/verifyOldMobile; the body
 * carries only the code, signature and timestamp, and no number is sent. The timestamp is taken
 * once in whole seconds in the constructor and shared by the header, the body and the signature.
 */
package com.qq.reader.module.bindnumber;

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
 * @Description 校验旧的绑定手机号接口
 **/
public class VerifyOldBindNumberTask  extends ReaderProtocolJSONTask {

    private final String TAG = "VerifyOldBindNumberTask";
    private String mVerifyNumber;
    private String mSign;
    private long mTimestamp;

    public VerifyOldBindNumberTask(ProtocolTaskListener listener, String verifyCode){
        super(listener);
        mUrl = AppConfig.BASE_URL + "realNameAuth/verifyOldMobile";
        this.mVerifyNumber = verifyCode;
        mTimestamp = System.currentTimeMillis() / 1000;
        // Signs just timestamp and code, so code 4321 at timestamp 100 signs 100&4321, keyed with
        // HmacMD5 the same way as the other bind-number tasks.
        mSign = getSign(mTimestamp,verifyCode);
    }

    @Override
    public HashMap<String, String> getBasicHeader() {
        // Adds the timestamp to the inherited header map each time it is asked for, alongside
        // whatever headers it already holds.
        mHeaders.put("timestamp", "" + mTimestamp);
        return mHeaders;
    }

    @Override
    protected String getRequestContent() {
        return "verifyCode=" + mVerifyNumber+"&sign="+mSign+"&timestamp="+mTimestamp;
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    private String getSign(long timestamp,String verifyNumber) {
        DebugLog.log(TAG,"getSign timestamp : "+ timestamp+" verifyNumber : ***");
        String mMIV = "HMAC_KEY_PLACEHOLDER";
        String signTest;
        signTest = timestamp + "&"+verifyNumber;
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
        // Reached only after a caught exception; the body then has an empty sign value.
        return "";
    }

}
