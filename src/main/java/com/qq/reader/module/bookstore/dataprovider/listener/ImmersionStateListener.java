/*
 * Lets callers query immersion as a flag, as a state of 1 or 0, and as a background alpha.
 */
package com.qq.reader.module.bookstore.dataprovider.listener;

public interface ImmersionStateListener {


    int IMMERSION_STATE_ON = 1;

    int IMMERSION_STATE_OFF = 0;



    boolean isImmersion();

    int getImmersionState();

    float getImmersionBgAlpha();
}
