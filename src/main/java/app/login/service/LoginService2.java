/*
 * Contract the login provider fulfils for LoginHelper: it reports the logged-in user and UIN, logs
 * out, starts or tries a login from an activity, and receives activity results.
 */
package app.login.service;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qq.reader.common.login.model.LoginUser;

public interface LoginService2 extends IProvider {
    public String getLoginUIN();
    public LoginUser getLoginUser();
    public boolean isLogin();
    public void logout();
    public void startLogin(Activity activity);
    public boolean tryLogin(Activity activity, Boolean goFront);
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);
}
