/*
 * Abstract provider for reporting locally recorded listening time. It is resolved once through the
 * router utility and cached in a volatile static field with double-checked locking, so getInstance
 * returns null while no provider is found.
 */
package com.qq.reader.service.audio;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qq.reader.ARouterUtils;

public abstract class IAudioTimeManager implements IProvider {

    private static volatile IAudioTimeManager sInstance = null;

    @Nullable
    public static IAudioTimeManager getInstance(){
        if (sInstance == null){
            synchronized (IAudioTimeManager.class){
                if (sInstance == null){
                    sInstance = ARouterUtils.getListenTimeService();
                }
            }
        }
        return sInstance;
    }

    abstract public void reportLocalLTime();
}
