/*
 * Resources that try the plugin first and fall back to the host. Each override asks the plugin
 * resources, catches NotFoundException, then asks the host. A null plugin goes straight to the
 * host. getIdentifier treats 0 as not found, since it throws nothing. The base Resources is built
 * on the plugin's assets when there is a plugin, and on the host's otherwise, with the host's
 * display metrics and configuration. Any method not overridden here uses those assets only, with
 * no fallback.
 */
package com.qq.reader.shadow.lib;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.io.InputStream;

/**
 * Resources of a plugin context: a lookup goes to the plugin's resources first and, when the plugin has
 * no such resource (or no plugin resources were given), to the host's.
 */
public class MixResources extends Resources {

    private final Resources mHostResources;
    private final Resources mPluginResources;

    public MixResources(Resources hostResources, Resources pluginResources) {
        // hostResources must be non-null, because its metrics and configuration are always read.
        // Its assets are used only when pluginResources is null.
        super(pluginResources != null ? pluginResources.getAssets() : hostResources.getAssets(),
                hostResources.getDisplayMetrics(), hostResources.getConfiguration());
        mHostResources = hostResources;
        mPluginResources = pluginResources;
    }

    /**
     * A numeric id defined in both sets resolves to the plugin's resource, even when the caller
     * took the id from the host's R.
     */
    @Override
    public CharSequence getText(int id) throws NotFoundException {
        try {
            // Only NotFoundException falls through to the host; any other exception from the
            // plugin reaches the caller. If the host also lacks the id, its NotFoundException
            // propagates.
            if (mPluginResources != null) return mPluginResources.getText(id);
        } catch (NotFoundException ignored) {
        }
        return mHostResources.getText(id);
    }

    @Override
    public String getString(int id) throws NotFoundException {
        try {
            if (mPluginResources != null) return mPluginResources.getString(id);
        } catch (NotFoundException ignored) {
        }
        return mHostResources.getString(id);
    }

    @Override
    public String getString(int id, Object... formatArgs) throws NotFoundException {
        try {
            // formatArgs go to whichever set holds the id, so the format string may come from
            // either one.
            if (mPluginResources != null) return mPluginResources.getString(id, formatArgs);
        } catch (NotFoundException ignored) {
        }
        return mHostResources.getString(id, formatArgs);
    }

    @Override
    public String[] getStringArray(int id) throws NotFoundException {
        try {
            if (mPluginResources != null) return mPluginResources.getStringArray(id);
        } catch (NotFoundException ignored) {
        }
        return mHostResources.getStringArray(id);
    }

    @Override
    public int getColor(int id) throws NotFoundException {
        try {
            if (mPluginResources != null) return mPluginResources.getColor(id);
        } catch (NotFoundException ignored) {
        }
        return mHostResources.getColor(id);
    }

    @Override
    public ColorStateList getColorStateList(int id) throws NotFoundException {
        try {
            if (mPluginResources != null) return mPluginResources.getColorStateList(id);
        } catch (NotFoundException ignored) {
        }
        return mHostResources.getColorStateList(id);
    }

    @Override
    public Drawable getDrawable(int id) throws NotFoundException {
        try {
            if (mPluginResources != null) return mPluginResources.getDrawable(id);
        } catch (NotFoundException ignored) {
        }
        return mHostResources.getDrawable(id);
    }

    @Override
    public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
        try {
            // The same theme object is passed to the plugin and to the host; it is not rebuilt for
            // the host.
            if (mPluginResources != null) return mPluginResources.getDrawable(id, theme);
        } catch (NotFoundException ignored) {
        }
        return mHostResources.getDrawable(id, theme);
    }

    @Override
    public float getDimension(int id) throws NotFoundException {
        try {
            if (mPluginResources != null) return mPluginResources.getDimension(id);
        } catch (NotFoundException ignored) {
        }
        return mHostResources.getDimension(id);
    }

    @Override
    public int getDimensionPixelSize(int id) throws NotFoundException {
        try {
            if (mPluginResources != null) return mPluginResources.getDimensionPixelSize(id);
        } catch (NotFoundException ignored) {
        }
        return mHostResources.getDimensionPixelSize(id);
    }

    @Override
    public int getDimensionPixelOffset(int id) throws NotFoundException {
        try {
            if (mPluginResources != null) return mPluginResources.getDimensionPixelOffset(id);
        } catch (NotFoundException ignored) {
        }
        return mHostResources.getDimensionPixelOffset(id);
    }

    @Override
    public int getInteger(int id) throws NotFoundException {
        try {
            if (mPluginResources != null) return mPluginResources.getInteger(id);
        } catch (NotFoundException ignored) {
        }
        return mHostResources.getInteger(id);
    }

    @Override
    public boolean getBoolean(int id) throws NotFoundException {
        try {
            if (mPluginResources != null) return mPluginResources.getBoolean(id);
        } catch (NotFoundException ignored) {
        }
        return mHostResources.getBoolean(id);
    }

    @Override
    public XmlResourceParser getLayout(int id) throws NotFoundException {
        try {
            if (mPluginResources != null) return mPluginResources.getLayout(id);
        } catch (NotFoundException ignored) {
        }
        return mHostResources.getLayout(id);
    }

    @Override
    public void getValue(int id, TypedValue outValue, boolean resolveRefs) throws NotFoundException {
        try {
            // The return is needed: without it, the host lookup would run after a plugin success
            // and overwrite outValue.
            if (mPluginResources != null) {
                mPluginResources.getValue(id, outValue, resolveRefs);
                return;
            }
        } catch (NotFoundException ignored) {
        }
        mHostResources.getValue(id, outValue, resolveRefs);
    }

    @Override
    public InputStream openRawResource(int id) throws NotFoundException {
        try {
            // The returned stream is open, and the caller must close it whichever set supplied it.
            if (mPluginResources != null) return mPluginResources.openRawResource(id);
        } catch (NotFoundException ignored) {
        }
        return mHostResources.openRawResource(id);
    }

    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        // 0 is never a valid resource id, so it means not found. If the plugin returns 0 for a
        // name and type, the host's id is returned; any nonzero plugin id wins.
        int id = 0;
        if (mPluginResources != null) {
            id = mPluginResources.getIdentifier(name, defType, defPackage);
        }
        return id != 0 ? id : mHostResources.getIdentifier(name, defType, defPackage);
    }
}
