package com.qq.reader.module.bookstore.dataprovider.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Helpers of the data providers and their items.
 */
public class ProviderUtility {

    private ProviderUtility() {
    }

    /**
     * The activity behind a context (unwrapping context wrappers), null when there is none.
     */
    public static Activity getActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
