/*
 * Static facade over the IAppRouterServiceForHw provider at /app/appMoudleServiceForHw. Each
 * method looks the provider up through ARouter with the given Activity, casts it, and forwards the
 * call. When the lookup returns null, the method does nothing.
 */
package com.qq.reader.service.app;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class AppRouterServiceForHw {


    /** 登录中转页面
     */
    public static void termsLoginForHw(Activity context, IBaseCallBack iBaseCallBack, Runnable runnable){
        // The callback and the Runnable are handed over as they are; with no provider, neither is
        // ever run.
        IAppRouterServiceForHw appRouterService = (IAppRouterServiceForHw) ARouter.getInstance().build("/app/appMoudleServiceForHw").navigation(context);
        if (appRouterService != null) {
            appRouterService.termsLoginForHw(context,iBaseCallBack,runnable);
        }
    }

    /** 登出中转页面
     * @param uin 被登出的uin
     */
    public static void termsLogoutForHw(Activity context, String uin){
        IAppRouterServiceForHw appRouterService = (IAppRouterServiceForHw) ARouter.getInstance().build("/app/appMoudleServiceForHw").navigation(context);
        if (appRouterService != null) {
            appRouterService.termsLogoutForHw(context,uin);
        }
    }


    /**
     * 福利专区 用户协议  resume
     */
    public static void termsOnResumeForHw(Activity context){
        // The Activity is used only for the lookup; the resume hook itself takes no arguments.
        IAppRouterServiceForHw appRouterService = (IAppRouterServiceForHw) ARouter.getInstance().build("/app/appMoudleServiceForHw").navigation(context);
        if (appRouterService != null) {
            appRouterService.termsOnResumeForHw();
        }
    }

    public static void termsOnDestroyForHw(Activity context){
        // Destroy counterpart of the resume hook; it also drops the Activity after the lookup.
        IAppRouterServiceForHw appRouterService = (IAppRouterServiceForHw) ARouter.getInstance().build("/app/appMoudleServiceForHw").navigation(context);
        if (appRouterService != null) {
            appRouterService.termsOnDestroyForHw();
        }
    }


    /**
     * 点击开始阅读或者同意并继续
     *
     * @param socilMode 登录方式
     * @param callBack 登录成功的话回调
     */
    public static void termsInfoContinueClicked(Activity context, int status,int socilMode,IBaseCallBack callBack){
        // callBack can only be reached through the provider, so it never fires when the lookup
        // fails.
        IAppRouterServiceForHw appRouterService = (IAppRouterServiceForHw) ARouter.getInstance().build("/app/appMoudleServiceForHw").navigation(context);
        if (appRouterService != null) {
            appRouterService.termsInfoContinueClicked(context,status,socilMode,callBack);
        }
    }


    /**
     * 福利专区--赠书 用户头像 change
     * @param isChange 是否更改
     */
    public static void setHeadPicChange(Activity context, boolean isChange){
        // Forwards the change flag together with the Activity.
        IAppRouterServiceForHw appRouterService = (IAppRouterServiceForHw) ARouter.getInstance().build("/app/appMoudleServiceForHw").navigation(context);
        if (appRouterService != null) {
            appRouterService.setHeadPicChange(context,isChange);
        }
    }
}
