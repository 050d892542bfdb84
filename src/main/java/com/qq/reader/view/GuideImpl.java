/*
 * IGuide that does nothing: getArea returns an empty array, getHighLightArea returns null, and
 * dismiss and doGuid have no effect.
 */
package com.qq.reader.view;

public class GuideImpl implements IGuide{
    @Override
    public int[] getArea(int type) {
        return new int[0];
    }

    @Override
    public void dismiss(int type) {

    }

    @Override
    public void doGuid(int type) {

    }

    @Override
    public HighLightInfo getHighLightArea(int type) {
        // Callers always get null here, never a highlight area.
        return null;
    }
}
