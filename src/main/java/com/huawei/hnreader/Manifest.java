/*
 * Holds the single custom permission name as a string constant.
 */
package com.huawei.hnreader;

public final class Manifest {

    public static final class permission {
        public static final String permission = "com.qq.reader.theme.permission";
    }
}
