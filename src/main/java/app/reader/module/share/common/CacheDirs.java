package app.reader.module.share.common;

import com.qq.reader.core.config.AppConstant;

/**
 * Cache directories of the share module.
 */
public final class CacheDirs {
    /** Covers downloaded for sharing, named by the hash of their url. */
    public static final String SHARE_CACHE_DIR = AppConstant.ROOT_PATH + "share/";

    private CacheDirs() {
    }
}
