package com.qihoo360.replugin.utils;

import java.io.File;

/**
 * Stand-in for Qihoo RePlugin (plugin framework), which no registry serves. Plugin APKs cannot be loaded on this
 * host: nothing installs, no plugin is installed or running, and plugin activities cannot be started.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes a file or a directory tree; never throws.
     *
     * @return whether it is gone
     */
    public static boolean deleteQuietly(File file) {
        if (file == null) {
            return false;
        }
        try {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        deleteQuietly(child);
                    }
                }
            }
            return file.delete() || !file.exists();
        } catch (Exception e) {
            return false;
        }
    }
}
