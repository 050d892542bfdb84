/*
 * Holds the app-supplied services that the reading engine depends on, in one eagerly created
 * process-wide instance. The app assigns the configuration, file access, screen info, bitmap
 * loader and stats reporter through the setters. Engine code reads them back through getInstance
 * and through three helper objects. LayoutSettings and Config are inner classes, so each call
 * reads the singleton's current service fields rather than a copy taken at construction, while
 * Settings holds its own flag. Getters return null until the matching setter has run, whereas the
 * helpers fall back to 0 or null.
 */
package base.kit.core.runtime;

import android.content.Context;

import app.contract.AppConfig;
import app.contract.BitmapLoader;
import app.contract.FileAccess;
import app.contract.ScreenInfo;
import app.contract.StatsReporter;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.BaseApplication;

/**
 * What the reading engine gets from the app: configuration, file access, screen insets, bitmap
 * decoding and event reporting. The app sets them once (ReaderInitializer); the engine reads them
 * through getInstance().
 */
public class AppRuntime {
    private static final AppRuntime sInstance = new AppRuntime();

    /**
     * These fields are volatile so that a value set during app start-up on one thread is seen by
     * engine code reading on another. Each field is published on its own, with no ordering among
     * them.
     */
    public volatile AppConfig appConfig;
    public volatile FileAccess fileAccess;
    public volatile ScreenInfo layoutParamsProvider;
    public volatile BitmapLoader bitmapLoader;
    public volatile StatsReporter statsReporter;
    public final LayoutSettings layoutSettings = new LayoutSettings();
    public final Settings settings = new Settings();
    public final Config config = new Config();

    public static AppRuntime getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return BaseApplication.Companion.getINSTANCE();
    }

    public static Context getAppContext() {
        Context context = getContext();
        // Returns null, instead of throwing, when the application instance is not yet available.
        return context == null ? null : context.getApplicationContext();
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public FileAccess getFileAccess() {
        return fileAccess;
    }

    public void setFileAccess(FileAccess fileAccess) {
        this.fileAccess = fileAccess;
    }

    public ScreenInfo getLayoutParamsProvider() {
        return layoutParamsProvider;
    }

    public void setLayoutParamsProvider(ScreenInfo layoutParamsProvider) {
        this.layoutParamsProvider = layoutParamsProvider;
    }

    public BitmapLoader getBitmapLoader() {
        return bitmapLoader;
    }

    public void setBitmapLoader(BitmapLoader bitmapLoader) {
        this.bitmapLoader = bitmapLoader;
    }

    public StatsReporter getStatsReporter() {
        return statsReporter;
    }

    public void setStatsReporter(StatsReporter statsReporter) {
        this.statsReporter = statsReporter;
    }

    public LayoutSettings getLayoutSettings() {
        return layoutSettings;
    }

    public Settings getSettings() {
        return settings;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Screen size and the page margins, from the registered screen info.
     */
    public class LayoutSettings {
        /**
         * Each margin is the provider's matching inset, or 0 until setLayoutParamsProvider has
         * been called with a non-null value.
         */
        public int getLeftMargin() {
            return layoutParamsProvider == null ? 0 : layoutParamsProvider.getLeftInset();
        }

        public int getRightMargin() {
            return layoutParamsProvider == null ? 0 : layoutParamsProvider.getRightInset();
        }

        public int getTopMargin() {
            return layoutParamsProvider == null ? 0 : layoutParamsProvider.getTopInset();
        }

        public int getBottomMargin() {
            return layoutParamsProvider == null ? 0 : layoutParamsProvider.getBottomInset();
        }

        public int getScreenWidth() {
            // Width prefers the provider. Without one it falls back to the display metrics of the
            // application instance, and to 0 when no context exists yet.
            if (layoutParamsProvider != null) {
                return layoutParamsProvider.getScreenWidth();
            }
            Context context = getContext();
            return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
        }

        public int getScreenHeight() {
            // Height is taken from the display metrics only, whether or not a provider is set, and
            // is 0 when no context exists.
            Context context = getContext();
            return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
        }
    }

    /**
     * Reading settings the engine needs: text size and whether images are fitted to the width.
     */
    public static class Settings {
        public volatile boolean fitToWidth;

        public float getTextSize() {
            // Text size is read from CommonConfig on each call, so a change made there shows up
            // without touching this object.
            return CommonConfig.getTextSize();
        }

        public boolean isFitToWidth() {
            return fitToWidth;
        }

        public void setFitToWidth(boolean fitToWidth) {
            this.fitToWidth = fitToWidth;
        }
    }

    /**
     * Keys of the file layer.
     */
    public class Config {
        /**
         * Key of encrypted book archives (given by the file access as its root path).
         */
        public String getZipKey() {
            return fileAccess == null ? null : fileAccess.getRootPath();
        }
    }
}
