package com.qq.reader.module.feed.mypreference;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;

import java.util.ArrayList;

/**
 * Loads the preference items (from the cache) in the background once, so the preference pages
 * find them ready.
 */
public class PreferenceLoader {

    public static void load() {
        if (PreferenceItems.allPrefList != null) {
            return;
        }
        ReaderTaskHandler.getInstance().addTask(new ReaderIOTask() {
            @Override
            public void run() {
                super.run();
                if (PreferenceItems.allPrefList == null) {
                    new PreferenceItems(BaseApplication.Companion.getINSTANCE(), new ArrayList<Long>());
                }
            }
        });
    }
}
