/*
 * LayoutInflater subclass built from an existing inflater. When it is constructed with an IPlugin,
 * cloneInContext wraps the new context in an AdContext. Calls then go to the plugin's context,
 * while getBaseContext still returns the caller's context. Without a plugin, contexts pass through
 * unchanged. onCreateView logs each tag name before doing the default work, and the inflate
 * overrides only delegate to the superclass.
 */
package com.qq.reader.shadow.lib;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qq.reader.shadow.host_lib.IPlugin;

public class LibLayoutInflater extends LayoutInflater {

    /**
     * Null when the Context constructor is used, and toAdContext then leaves contexts unwrapped.
     * Because cloneInContext uses that constructor, a clone's mPlugin is null as well.
     */
    public IPlugin mPlugin = null;

    public LibLayoutInflater(LayoutInflater original, Context context) {
        super(original, context);
    }

    public LibLayoutInflater(LayoutInflater original, IPlugin plugin) {
        super(original, plugin.getContext());
        mPlugin = plugin;
    }

    public static final String[] sClassPrefixList = {
            "android.widget.",
            "android.webkit.",
            "android.app."
    };

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        // The context is wrapped before the clone is built, so the clone's context is an AdContext
        // whenever this inflater has a plugin.
        return new LibLayoutInflater(this, toAdContext(newContext));
    }

    @Override
    public View inflate(int resource, ViewGroup root) {

        return super.inflate(resource, root);
    }

    @Override
    public View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        // Logs every tag name passed here before the default lookup runs.
        Log.e("AdApi_info", "name:" + name);
        return super.onCreateView(name, attrs);
    }

    @Override
    public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
        return super.inflate(resource, root, attachToRoot);
    }

    /**
     * Returns newContext unchanged when there is no plugin or when it is already an AdContext,
     * which avoids wrapping twice. Otherwise it wraps newContext around the plugin's context.
     */
    public Context toAdContext(Context newContext) {
        Context result = newContext;
        if (mPlugin != null) {
            if (newContext instanceof AdContext) {
                result = newContext;
            } else {
                result = new AdContext(mPlugin.getContext(), newContext);
            }
        } else {
            result = newContext;
        }
        return result;
    }
    /**
     * ContextWrapper whose delegated calls go to ctx, the plugin context, while getBaseContext
     * reports newContext instead of ctx.
     */
    public static class AdContext extends ContextWrapper {
        public Context mBaseContext;
        public AdContext(Context ctx, Context newContext) {
            super(ctx);
            mBaseContext = newContext;
            super.getApplicationContext();
        }

        @Override
        public Context getBaseContext() {
            return mBaseContext;
        }

    }
}
