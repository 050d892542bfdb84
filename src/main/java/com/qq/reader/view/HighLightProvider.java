package com.qq.reader.view;

/**
 * Supplies the highlight regions of a guide and closes it.
 */
public interface HighLightProvider {

    HighLightArea getHighLightArea(int id);

    void dismiss(int id);
}
