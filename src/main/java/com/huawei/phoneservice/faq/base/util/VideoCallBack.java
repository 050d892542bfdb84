package com.huawei.phoneservice.faq.base.util;

import java.io.File;

/**
 * Result of downloading a feedback attachment: the local file (null on failure) and whether it
 * came from the cache.
 */
public interface VideoCallBack {
    void setChangeImage(File file, boolean isFromCache);
}
