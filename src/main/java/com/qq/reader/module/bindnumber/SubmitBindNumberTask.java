/*
 * Submits a mobile number together with a verification code by a form-encoded POST to
 * realNameAuth/submit. One timestamp in whole seconds is taken in the constructor and shared by
 * the timestamp header, the body and the signature. The signature is an HmacMD5 digest of
 * timestamp, number, type and code joined by '&', passed through EncodeUtil and then URL-encoded.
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
 * @Description 提交修改或绑定手机号接口
 **/
public class SubmitBindNumberTask extends ReaderProtocolJSONTask {

    private final String TAG = "SubmitBindNumberTask";
    private String mNumber;
    private String mVerifyNumber;
    private int mType;
    private String mSign;
    private long mTimestamp;

    public SubmitBindNumberTask(ProtocolTaskListener listener, String number,String verifyCode ,int type){
        super(listener);
        mUrl = AppConfig.BASE_URL + "realNameAuth/submit";
        this.mNumber = number;
        this.mVerifyNumber = verifyCode;
        this.mType = type;
        mTimestamp = System.currentTimeMillis() / 1000;
        // Note the argument order: the signed string puts the type before the code, so number 123,
        // type 1 and code 4321 at timestamp 100 sign 100&123&1&4321.
        mSign = getSign(mTimestamp,mNumber, mType,verifyCode);
    }

    @Override
    public HashMap<String, String> getBasicHeader() {
        mHeaders.put("timestamp", "" + mTimestamp);
        return mHeaders;
    }

    @Override
    protected String getRequestContent() {
        // There is no empty-number branch here, so a null number or code is concatenated as the
        // text null in both the body and the signed string; the type goes out as stype.
        return "mobileNo=" + mNumber+"&verifyCode="+mVerifyNumber+"&stype="+mType+"&sign="+mSign+"&timestamp="+mTimestamp;
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    private String getSign(long timestamp,String nummber,int type,String verifyNumber) {
        // The code is masked in the log; number and type are printed.
        DebugLog.log(TAG,"getSign timestamp : "+ timestamp +" number : "+ nummber +" type :"+  type+" verifyNumber : ***");
        String mMIV = "HMAC_KEY_PLACEHOLDER";
        String signTest;
        signTest = timestamp + "&" +nummber+ "&"+type+"&"+verifyNumber;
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
        return "";
    }

}
