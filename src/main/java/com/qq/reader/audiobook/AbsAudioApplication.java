/*
 * Abstract application base that stores itself in a static field when constructed. In onCreate it
 * runs the base setup, registers login callbacks, adds a header interceptor and initializes MMKV
 * storage. It then starts the route navigator and calls initModules last, so subclass modules are
 * set up after the shared setup.
 */
package com.qq.reader.audiobook;

import android.content.Context;

import app.route.navigation.core.launcher.RouteNavigator;

import app.net.http.HeaderInterceptor;

import com.qq.reader.common.login.LoginManager;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.http.HeadInterceptorManager;
import com.tencent.mars.xlog.Log;
import com.tencent.mmkv.MMKV;

public abstract class AbsAudioApplication extends BaseApplication {

    public static AbsAudioApplication instance;



    public final void initBaseComponents() {
    }

    public AbsAudioApplication() {
        instance = this;
    }

    public static synchronized AbsAudioApplication getInstance() {
        return instance;
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i("AbsAudioApplication", "attachBaseContext");
    }




    @Override
    public void onCreate() {
        super.onCreate();
        initBaseComponents();
        Log.i("AbsAudioApplication", "onCreate");

        // The instance field was set in the constructor, so getInstance() returns this same object
        // here.
        LoginManager.initCallback(AbsAudioApplication.getInstance().getApplicationContext());

        HeadInterceptorManager.getInstance().add(new HeaderInterceptor());
        String rootDir = MMKV.initialize(this);
        Log.d("AbsAudioApplication", "mmkv root: " + rootDir);

        //初始化扩展路由
        RouteNavigator.start(this);

        //初始化公共模块
        initCommonModules();

        //初始化各个模块
        initModules();

    }
    /**
     * 初始化公共组件
     */
    public final void initCommonModules(){
    }

    /**
     * This is the last call in onCreate, made after login, HTTP headers, MMKV and routing are set
     * up.
     */
    public abstract void initModules();

}
