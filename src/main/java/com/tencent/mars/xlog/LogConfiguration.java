/*
 * Holds the log level, log mode, cache directory and log directory, assembled through the nested
 * Builder, whose build() fills unset values with the class defaults before copying them into a new
 * LogConfiguration.
 */
package com.tencent.mars.xlog;

import android.content.Context;

public class LogConfiguration {

    public static final String DEFAULT_NAME_PREFIX = "log";
    public static final String DEFAULT_LOG_CACHE_DIR = "";
    public static final byte DEFAULT_DEBUG_LOG_LEVEL = 0;
    public static final byte DEFAULT_FILE_LOG_LEVEL = 2;
    public static final byte DEFAULT_LOG_MODE = 0;

    public String cacheDir;

    public String logDir;

    public byte logLevel;

    public byte logMode;

    /**
     * Takes the builder's values as they stand, so defaults are applied only when construction
     * goes through build().
     */
    public LogConfiguration(Builder builder) {
        this.logLevel = builder.logLevel;
        this.logMode = builder.logMode;
        this.cacheDir = builder.cacheDir;
        this.logDir = builder.logDir;
    }

    /**
     * The context is not read, and the result matches an empty Builder's build(): level
     * DEFAULT_FILE_LOG_LEVEL, mode DEFAULT_LOG_MODE, cacheDir DEFAULT_LOG_CACHE_DIR and logDir
     * null.
     */
    public static LogConfiguration createDefault(Context context) {
        Builder builder = new Builder();
        return builder.build();
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public String getLogDir() {
        return logDir;
    }

    public byte getLogLevel() {
        return logLevel;
    }

    public byte getLogMode() {
        return logMode;
    }

    public static class Builder {

        // -1 marks a value that was not set and gets its default in build()
        public byte logLevel = -1;
        public byte logMode = -1;
        public String cacheDir;
        public String logDir;

        /**
         * A level or mode explicitly set to -1 also counts as unset, while logDir has no default
         * and stays null. The builder's own fields are rewritten, so it keeps these defaults
         * afterwards.
         */
        private void checkNullFiled() {
            if (logLevel == -1) {
                logLevel = DEFAULT_FILE_LOG_LEVEL;
            }
            if (logMode == -1) {
                logMode = DEFAULT_LOG_MODE;
            }

            // Both null and a zero-length string are replaced.
            if (null == cacheDir || cacheDir.length() == 0) {
                cacheDir = DEFAULT_LOG_CACHE_DIR;
            }
        }

        public LogConfiguration build() {
            checkNullFiled();
            return new LogConfiguration(this);
        }

        public Builder setCacheDir(String cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder setLogDir(String logDir) {
            this.logDir = logDir;
            return this;
        }

        public Builder setLogLevel(byte logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setLogMode(byte logMode) {
            this.logMode = logMode;
            return this;
        }
    }
}
