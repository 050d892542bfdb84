package com.huawei.phoneservice.feedback.photolibrary;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Kinds of media the feedback attaches, told apart by the file suffix of a url or path.
 */
public final class MimeType {
    private static final Set<String> IMAGE_SUFFIXES = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp"));
    private static final Set<String> VIDEO_SUFFIXES = new HashSet<>(Arrays.asList(
            "mp4", "3gp", "3gpp", "mkv", "webm", "ts", "avi", "mov", "mpeg", "mpg", "m4v"));

    private MimeType() {
    }

    /**
     * Lower-case suffix of the url's file name (no query, no dot); "" when it has none.
     */
    public static String getSuffixFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase(Locale.ENGLISH);
    }

    public static boolean isImageFromUrl(String url) {
        return IMAGE_SUFFIXES.contains(getSuffixFromUrl(url));
    }

    public static boolean isVideoFromUrl(String url) {
        return VIDEO_SUFFIXES.contains(getSuffixFromUrl(url));
    }

    /**
     * Mime type of a suffix ("mp4" -> "video/mp4"); null when the suffix is not a known medium.
     */
    public static String getMimeTypeFromSuffix(String suffix) {
        if (suffix == null) {
            return null;
        }
        String s = suffix.toLowerCase(Locale.ENGLISH);
        if (IMAGE_SUFFIXES.contains(s)) {
            return "image/" + ("jpg".equals(s) ? "jpeg" : s);
        }
        if (VIDEO_SUFFIXES.contains(s)) {
            return "video/" + s;
        }
        return null;
    }
}
