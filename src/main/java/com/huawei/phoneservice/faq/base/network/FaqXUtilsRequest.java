package com.huawei.phoneservice.faq.base.network;

import org.xutilsfaqedition.x;

import java.io.File;

/**
 * File locations of the FAQ SDK's request layer.
 */
public final class FaqXUtilsRequest {

    /** Folder for files the SDK downloads or prepares for upload (e.g. compressed images). */
    public static final String DOWNLOAD_DIR = x.app().getCacheDir().getAbsolutePath() + File.separator + "faq_download";

    private FaqXUtilsRequest() {
    }
}
