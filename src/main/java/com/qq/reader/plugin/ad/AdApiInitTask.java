/*
 * Starts the ad client. Loading the class tags the plugin system with "AdApi" once. scheduleInit
 * queues the start-up as a ReaderIOTask on ReaderTaskHandler, and the task calls initAdApi through
 * the static helper.
 */
package com.qq.reader.plugin.ad;

import android.content.Context;

import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.shadow.host.Plugins;
import com.ixlefen.cooperate.ad.api.AdApi;

/**
 * 广告初始化
 */
public  class AdApiInitTask {
    private static final String TAG = "AdApi";

    static {
        // A static initializer runs once, when the class is first loaded and before any instance
        // method.
        Plugins.withTag(TAG);
    }

    public static void initAdApiOn(AdApiInitTask task,Context context) {
        task.initAdApi(context);
    }

    public final void initAdApi(Context context) {

        // A null listener is passed, so nothing here hears when the load succeeds.
        AdApi.withClient()
                .onLoadSuccess(null);

    }

    public void scheduleInit(final Context context){
        // The work is handed to ReaderTaskHandler instead of being run on the calling thread.
        ReaderTaskHandler.getInstance().addTask(new ReaderIOTask(){
            @Override
            public void run(){
                initAdApiOn(AdApiInitTask.this,context);
            }
        });
    }

}
