/*
 * A routing interceptor at priority 7 that only inspects routes whose int extra is 100000, and
 * decides from the web page named in their extras whether they may pass. For a "todaytask.html"
 * page and a logged-out user, the route is interrupted and a broadcast asks for login.
 * "task/optask", other pages and untagged routes all continue. init must run first, because
 * process uses the context it stores.
 */
package com.qq.reader.common.login.interceptor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.qq.reader.common.login.define.LoginConstant;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.utils.CommonConstant;
import com.tencent.mars.xlog.Log;

@Interceptor(priority = 7)
public class LoginInterceptor implements IInterceptor {
    /**
     * Stored by init; process uses its application context to send the login broadcast.
     */
    public Context mContext;
    @Override
    public void init(Context context) {
        mContext = context;
        Log.d("testInterceptor", LoginInterceptor.class.getName() + " has init.");
    }
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // 登录拦截器
        if (postcard.getExtra() == 100000) {
            // A tagged route with no extras has no target page to check, so it continues
            // unchanged.
            Bundle extras = postcard.getExtras();
            if (extras == null) {
                callback.onContinue(postcard);
                return;
            }
             // A missing value gives null, which matches neither branch and falls through to the
             // final continue.
             String target = extras.getString("com.qq.reader.WebContent");
            // A substring match, so any address containing "todaytask.html", with or without a
            // query string, takes this branch.
            if(target != null && target.contains("todaytask.html")) {
                Log.d("LoginInterceptor",target.contains("todaytask.html")+"=todaytask");
                // 走绿色通道(不进入兜底拦截器)
                if(BaseLoginManager.Companion.isLogin())
                    callback.onContinue(postcard);
                else {
                    // The route is interrupted on this path, so it does not proceed from this
                    // interceptor. The broadcast asks for login instead.
                    Intent it = new Intent(LoginConstant.BROADCASTRECEIVER_COOP_SDK_LOGIN);
                    // Sent with a permission, so only receivers holding
                    // CommonConstant.BROADCAST_PERMISSION get it. The route is then interrupted
                    // with a RuntimeException.
                    mContext.getApplicationContext().sendBroadcast(it, CommonConstant.BROADCAST_PERMISSION);
                    callback.onInterrupt(new RuntimeException("login required"));
                }
            } else if(target!= null && target.contains("task/optask")) {
                // Both branches continue. Login state here only decides whether the debug line is
                // logged; a logged-out route goes on to later interceptors.
                if (BaseLoginManager.Companion.isLogin()) {
                    callback.onContinue(postcard);
                } else {
                    //进入兜底拦截器
                    callback.onContinue(postcard);
                    Log.d("LoginInterceptor",target.contains("task/optask")+"=optask");

                }
            } else {
                Log.d("LoginInterceptor","green Channel");
                // 走绿色通道(不进入兜底拦截器)
                callback.onContinue(postcard);
            }

        } else {
            // 走绿色通道(不进入兜底拦截器)
            callback.onContinue(postcard);
        }
    }
}
