package com.qq.reader.plugin.skin;

/**
 * 如需对被按下的View的背景进行换色，只需将View的id加入到该集合中
 *
 */
public class RecolorPressSet {
    /**
     * An empty set, so no pressed-state background is recolored through this list.
     */
    public static int[] ids = new int[] {
    };
}
