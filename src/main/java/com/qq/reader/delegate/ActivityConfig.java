/*
 * Implemented by activities to choose a status-bar mode and whether the action bar shows an up
 * button.
 */
package com.qq.reader.delegate;

public interface ActivityConfig {

    int STATUS_DEFAULT = 0;
    int STATUS_IMMERSE = 1;
    int STATUS_TRANSLUCENT = 2;

    int DEFAULT_STATUS_TYPE = STATUS_IMMERSE;

    int getStatusType();

    boolean isHomeAsUpEnabled();
}
