package com.qq.reader.service.app;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provider behind "/app/appMoudleServiceForHw". The no-argument methods receive no context from
 * their wrappers.
 */
public interface IAppRouterServiceForHw extends IProvider {

    /** 登录中转页面
     */
    void termsLoginForHw(Activity context, IBaseCallBack iBaseCallBack, Runnable runnable);

    /** 登出中转页面
     * @param uin 被登出的uin
     */
    void termsLogoutForHw(Activity context, String uin);


    /**
     * 福利专区 用户协议  resume
     */
    void termsOnResumeForHw();

    void termsOnDestroyForHw();


    /**
     * 点击开始阅读或者同意并继续
     *
     * @param socilMode 登录方式
     * @param callBack 登录成功的话回调
     */
    void termsInfoContinueClicked(Activity context, int status,int socilMode,IBaseCallBack callBack);


    /**
     * 福利专区--赠书 用户头像 change
     * @param isChange 是否更改
     */
    void setHeadPicChange(Activity context, boolean isChange) ;
}
