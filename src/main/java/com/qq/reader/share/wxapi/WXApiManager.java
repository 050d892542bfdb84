/*
 * Shares web pages to WeChat through one lazily created IWXAPI. The constructor creates the API
 * with the application context and registers the app id once. shareToWXFriend and shareToWXCircle
 * differ only in the scene they pass to share.
 */
package com.qq.reader.share.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.ixlefen.paylibraryunit.pay.ChannelConstant;
import com.qq.reader.core.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares web pages to WeChat (friend or moments) through the WeChat open SDK.
 */
public class WXApiManager {

    private static final int THUMB_SIZE = 150;

    private static WXApiManager instance;
    private final IWXAPI mApi;

    private WXApiManager() {
        mApi = WXAPIFactory.createWXAPI(BaseApplication.Companion.getINSTANCE(), ChannelConstant.WX_APPID, true);
        mApi.registerApp(ChannelConstant.WX_APPID);
    }

    /**
     * synchronized ensures only one IWXAPI is created and registered, even when several threads
     * call this first.
     */
    public static synchronized WXApiManager getInstance() {
        if (instance == null) {
            instance = new WXApiManager();
        }
        return instance;
    }

    public boolean isWXAppInstalled() {
        return mApi.isWXAppInstalled();
    }

    public boolean isWXAppSupported() {
        // Any positive supported-API level counts as supported; 0 or below does not.
        return mApi.getWXAppSupportAPI() > 0;
    }

    public boolean shareToWXFriend(String title, Bitmap thumb, String description, String url) {
        return share(SendMessageToWX.Req.WXSceneSession, title, thumb, description, url);
    }

    public boolean shareToWXCircle(String title, Bitmap thumb, String description, String url) {
        return share(SendMessageToWX.Req.WXSceneTimeline, title, thumb, description, url);
    }

    private boolean share(int scene, String title, Bitmap thumb, String description, String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // The thumbnail is forced to 150 by 150 pixels, so a non-square bitmap is stretched,
            // not cropped. A null thumb sends the message without thumbData.
            Bitmap scaled = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is "webpage" followed by the millisecond clock, so two requests in the same
        // millisecond share a tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // true only reports that the SDK took the request, not that the user finished sharing.
        return mApi.sendReq(req);
    }
}
