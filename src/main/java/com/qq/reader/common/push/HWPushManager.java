/*
 * Obtains a Huawei push token, encrypts it with a fresh AES key and IV, and starts the upload to
 * the server. init fetches the token on an IO task and hands it to sendRegTokenToServer. That
 * method stores the encrypted token in CommonConfig and the hex key and IV in static fields, then
 * sends a local broadcast. The receiver registered in the constructor catches that broadcast and
 * runs UploadPushTokenManager, which reads the stored token and the static fields.
 * enableReceiveNotifyMsg sets PushConstants.pushState, which the upload also checks, and turns HMS
 * push on or off.
 */
package com.qq.reader.common.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import app.push.PushConstants;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.utils.secrecy.Utils;

import java.util.HashMap;

import support.broadcast.local.LocalBroadcaster;

public class HWPushManager {
    /**
     * A lazily created singleton; getInstance is not synchronized, and only the context from the
     * first call is used.
     */
    public static HWPushManager mHWPushManager;
    public Context mContext;
    public static String TAG = "HWPushManager";
    /**
     * Hex key and IV from the most recent sendRegTokenToServer call; UploadPushToken sends them
     * with the token, so they must be set before the upload runs.
     */
    public static String aesKey = "";
    public static String aesIv = "";

    /** Uploads the token that sendRegTokenToServer keeps and announces (PushConstants.pushTokenAction). */
    public final BroadcastReceiver mUploadPushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new UploadPushTokenManager().uploadPushToken();
        }
    };

    /**
     * A null context skips registering the receiver, so the token broadcast then starts no upload.
     */
    public HWPushManager(Context context) {
        mContext = context;
        if (context != null) {
            LocalBroadcaster.getInstance(context).register(mUploadPushReceiver, new IntentFilter(PushConstants.pushTokenAction));
        }
    }

    public static HWPushManager getInstance(Context context) {
        if (mHWPushManager == null) {
            mHWPushManager = new HWPushManager(context);
        }
        return mHWPushManager;
    }

    /**
     * 此设置只关系到消息栏提示，非推透传消息是否接收
     *
     * @param enableReceiveNotifyMsg
     */
    public void enableReceiveNotifyMsg(boolean enableReceiveNotifyMsg) {
        // Sets pushState to 1 or 0, which also moves it off PushConstants.unsetValue, a condition
        // uploadPushToken requires.
        PushConstants.pushState = enableReceiveNotifyMsg ? 1 : 0;
        if (enableReceiveNotifyMsg && mContext != null) {
            HmsMessaging.getInstance(mContext).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        Log.i(TAG, "turnOnPush Complete");
                    } else {
                        Log.e(TAG, "turnOnPush failed: ret=" + task.getException().getMessage());
                    }
                }
            });
        } else {
            HmsMessaging.getInstance(mContext).turnOffPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        Log.i(TAG, "turnOnPush Complete");
                    } else {
                        Log.e(TAG, "turnOnPush failed: ret=" + task.getException().getMessage());
                    }
                }
            });
        }
    }


    /**
     * Does nothing without a context; getToken blocks, so it runs inside a ReaderIOTask queued on
     * ReaderTaskHandler rather than on the caller's thread.
     */
    public void init() {
        if (mContext == null) {
            return;
        }
        ReaderIOTask ioTask = new ReaderIOTask() {
            @Override
            public void run() {
                super.run();
                try {
                    // The app id comes from the AGConnect configuration bundled with the app.
                    String appId = AGConnectServicesConfig.fromContext(mContext).getString("client/app_id");
                    // input token scope, the type is string
                    String tokenScope = "HCM";
                    String token = HmsInstanceId.getInstance(mContext).getToken(appId, tokenScope);
                    Log.i(TAG, "get token:" + token);
                    // 判断token是否为空
                    if (!TextUtils.isEmpty(token)) {
                        sendRegTokenToServer(token);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "get token failed, " + e);
                }
            }
        };
        ReaderTaskHandler.getInstance().addTask(ioTask);
    }

    public void sendRegTokenToServer(String token) {
        com.tencent.mars.xlog.Log.d(TAG, "HWPushReceiver onToken");
        try {
            if (!TextUtils.isEmpty(token)) {
                // Every call creates a new key and IV, so the stored token and the static aesKey
                // and aesIv are replaced together and always belong to each other.
                HashMap<String, byte[]> keys = AESUtil.getKeys();
                byte[] key = keys.get(AESUtil.DYNAMIC_KEY);
                byte[] iv = keys.get(AESUtil.DYNAMIC_IV);
                String encodeToken = AESUtil.encrypt(token, key, iv);
                // The statics are set only after encrypt succeeds; if it throws, the catch block
                // leaves the previous values and sends no broadcast.
                aesKey = Utils.toHex(key);
                aesIv = Utils.toHex(iv);
                com.tencent.mars.xlog.Log.d(TAG, "HWPushReceiver encodeToken=" + encodeToken);
                //给push模块配置开启上传token的开关
                PushConstants.enabled = true;
                CommonConfig.setHWPushToken(encodeToken);
                Intent intent = new Intent();
                intent.setAction(PushConstants.pushTokenAction);
                intent.putExtra(PushConstants.pushTokenKey, encodeToken);
                intent.setPackage(mContext.getPackageName());
                // The receiver created in this class turns this broadcast into an upload of the
                // token just saved.
                LocalBroadcaster.getInstance(mContext).send(intent);
                com.tencent.mars.xlog.Log.d(UploadPushTokenManager.TAG, "mUploadPushReceiver upload success");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
