package com.tencent.theme;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent theme (skin) engine, which no registry serves. Skin resources are not swapped:
 * the engine only records the active skin root path; processors only keep their activity.
 */
public class SkinEngine {
    private static final String[] DENSITY_PATHS = {"drawable-xxxhdpi", "drawable-xxhdpi", "drawable-xhdpi", "drawable-hdpi", "drawable-mdpi"};
    private static final int[] DENSITIES = {DisplayMetrics.DENSITY_XXXHIGH, DisplayMetrics.DENSITY_XXHIGH,
            DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_HIGH, DisplayMetrics.DENSITY_MEDIUM};

    private static volatile SkinEngine instance;
    private Context context;
    private String skinRootPath;

    public static synchronized void init(Context context, String skinRootPath) {
        SkinEngine engine = getInstances();
        engine.context = context;
        engine.skinRootPath = skinRootPath;
    }

    public static SkinEngine getInstances() {
        if (instance == null) {
            synchronized (SkinEngine.class) {
                if (instance == null) {
                    instance = new SkinEngine();
                }
            }
        }
        return instance;
    }

    public String getSkinRootPath() {
        return skinRootPath;
    }

    /**
     * @return whether the active skin changed
     */
    public synchronized boolean setSkinRootPath(Context context, String skinRootPath, boolean notify) {
        String old = this.skinRootPath;
        this.context = context;
        this.skinRootPath = skinRootPath;
        return old == null ? skinRootPath != null : !old.equals(skinRootPath);
    }

    /**
     * Drawable folders to look skin images up in, best first: the device's density bucket, then
     * the higher ones, then the lower ones.
     */
    public String[] getDensityPathArray(Context context) {
        int[] order = densityOrder(context);
        String[] out = new String[order.length];
        for (int i = 0; i < order.length; i++) {
            out[i] = DENSITY_PATHS[order[i]];
        }
        return out;
    }

    /**
     * The densities of getDensityPathArray, same order.
     */
    public int[] getStandardDensityArray(Context context) {
        int[] order = densityOrder(context);
        int[] out = new int[order.length];
        for (int i = 0; i < order.length; i++) {
            out[i] = DENSITIES[order[i]];
        }
        return out;
    }

    private static int[] densityOrder(Context context) {
        int dpi = context == null ? DisplayMetrics.DENSITY_XHIGH : context.getResources().getDisplayMetrics().densityDpi;
        int best = DENSITIES.length - 1;
        for (int i = 0; i < DENSITIES.length; i++) {
            if (DENSITIES[i] <= dpi) {
                best = i;
                break;
            }
        }
        List<Integer> order = new ArrayList<>();
        order.add(best);
        for (int i = best - 1; i >= 0; i--) {
            order.add(i);
        }
        for (int i = best + 1; i < DENSITIES.length; i++) {
            order.add(i);
        }
        int[] out = new int[order.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = order.get(i);
        }
        return out;
    }
}
