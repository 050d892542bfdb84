/*
 * Looks up module services by route path through ARouter and casts each result to the interface
 * its getter declares. Some getters go through getService and others repeat the same
 * build-and-navigate call inline, but both give the same lookup; if the object found for a path is
 * of another type, the cast throws ClassCastException at the caller.
 */
package com.qq.reader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.adv.IAdvService;
import com.qq.reader.service.audio.IAudioPlayManager;
import com.qq.reader.service.audio.IAudioPlayerFloatWindowsManager;
import com.qq.reader.service.audio.IAudioTimeManager;
import com.qq.reader.service.plugin.ISkinService;

public class ARouterUtils {

    /**
     * Builds a request for the path and resolves it with navigation, returning a plain Object so
     * each typed getter below does its own cast.
     */
    public static Object getService(String path){
        return ARouter.getInstance()
                .build(path)
                .navigation();
    }
    public static IAudioPlayManager getAudioPlayService(){
        return (IAudioPlayManager) getService("/audioBookModule/player/service");
    }
    public static IAudioPlayerFloatWindowsManager getAudioPlayerFloatWindowService(){
        return (IAudioPlayerFloatWindowsManager) getService("/audioBookModule/player/floatwindows");
    }
    public static IAdvService getAdvService(){
        return (IAdvService) ARouter.getInstance()
                .build("/adv/service/manager")
                .navigation();
    }
    public static ISkinService getSkinService() {
        return (ISkinService) ARouter.getInstance().build("/plugin/skin/service")
                .navigation();
    }
    public static IAudioTimeManager getListenTimeService(){
        return (IAudioTimeManager)getService("/audioBookModule/player/reporttime/");
    }
}
