package com.qq.reader.view;

import app.reader.dialog2.GuideHost;

/**
 * A screen or dialog that hosts guides and tips: it reports the area (left, top, right, bottom)
 * and highlight of a guide type, runs the guided action and dismisses the guide.
 */
public interface IGuide extends GuideHost {

    @Override
    int[] getArea(int type);

    @Override
    void dismiss(int type);

    void doGuid(int type);

    @Override
    HighLightInfo getHighLightArea(int type);
}
