package com.qq.reader.common.login;

import android.graphics.Bitmap;

public interface ReaderVerifyLoginListener {

    /**
     * 验证码校验结果回调
     * @param result 验证结果
     * @param img 验证码图片
     * @param fullSt 验证成功时返回的fullSt
     * @param errorMsg 错误的时候提示的错误消息
     */
    public void onCheckVerifyAndGetSt(int result, Bitmap img, String fullSt,String errorMsg);

    /**
     * Delivers a refreshed captcha picture together with its width.
     */
    public void onRefreshPictureData(Bitmap verifyImg,int width);
}
