package com.qq.reader.pluginmodule.download.core.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Quietly closes streams.
 */
public class CloseUtils {

    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
