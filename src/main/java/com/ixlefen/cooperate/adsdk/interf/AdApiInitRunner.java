package com.ixlefen.cooperate.adsdk.interf;

import android.content.Context;

/**
 * Single-method hook that is handed a Context to run its setup.
 */
public interface AdApiInitRunner {

    /**
     * 初始化
     *
     * @param context context
     */
    void init(Context context);
}
