/*
 * Holds custom permission names as string constants so code can refer to them by name. The nested
 * constant named permission holds the theme permission.
 */
package com.qq.reader;

public final class Manifest {
    public static final class permission {
        public static final String PROCESS_PUSH_MSG = "com.huawei.hnreader.permission.PROCESS_PUSH_MSG";
        public static final String permission = "com.qq.reader.theme.permission";
        public static final String PUSH_PROVIDER = "com.huawei.hnreader.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.huawei.hnreader.permission.PUSH_WRITE_PROVIDER";
    }
}
