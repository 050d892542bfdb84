/*
 * Gives other modules access to login through the ARouter path "/login/loginMoudleService". User,
 * UIN, status and logout delegate to BaseLoginManager and LoginManager. Starting a login and
 * handling activity results depend on the build flavor.
 */
package com.qq.reader.common.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.login.service.LoginService2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.utils.FlavorUtils;

/**
 * Description: 提供给外部模块调用，进行登录操作
 */
@Route(path="/login/loginMoudleService")
public class LoginMoudleService implements LoginService2 {

    @Override
    public String getLoginUIN() {
        return BaseLoginManager.Companion.getLoginUser().getUin();
    }


    @Override
    public LoginUser getLoginUser() {
        return BaseLoginManager.Companion.getLoginUser();
    }

    @Override
    public boolean isLogin() {
        return BaseLoginManager.Companion.isLogin();
    }

    @Override
    public void logout() {
        LoginManager.logout();
    }

    /**
     * Does nothing; setup happens elsewhere through LoginManager.initCallback.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void startLogin(Activity context) {
        // A null activity starts nothing. OPPO and Vivo builds log in by broadcast, and HuaWei
        // builds go through OtherLoginHelper. The two checks are independent, so any other flavor
        // starts no login.
        if (context!=null) {
            if(FlavorUtils.isOPPO()||FlavorUtils.isVivo()) {
                LoginManager.login(context, 3);
            }
            if(FlavorUtils.isHuaWei()) {
                OtherLoginHelper.getInstance(context).login(context, null);
            }
        }
    }

    @Override
    public boolean tryLogin(Activity context, Boolean autoLogin) {
        return LoginManager.tryLogin(context,autoLogin);
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only HuaWei builds forward activity results to OtherLoginHelper; on other flavors the
        // result is dropped.
        if(FlavorUtils.isHuaWei()) {
            OtherLoginHelper.getInstance(activity).onActivityResult(requestCode, resultCode, data);
        }
    }

}
