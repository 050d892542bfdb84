/*
 * Router provider contract for login. An implementation answers login state queries, drives the
 * login flow from an activity and receives that activity's results through onActivityResult.
 */
package com.qq.reader.service.login;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qq.reader.common.login.model.LoginUser;

public interface ILoginRouterService extends IProvider {

    public boolean isLogin();

    public boolean tryLogin(Activity activity, Boolean bringAppToFront);

    public String getLoginUIN();

    public LoginUser getLoginUser();

    public void logout();

    public void startLogin(Activity activity);

    public void onActivityResult(Activity act, int id, int resultCode, Intent data);

}
