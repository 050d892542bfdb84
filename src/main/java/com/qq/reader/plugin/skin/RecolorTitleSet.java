package com.qq.reader.plugin.skin;

/**
 * 如需对只有TitleBar的标题栏进行换色，只需将View的id加入到该集合中
 */
public class RecolorTitleSet {

    /**
     * The ids are used as given. Duplicates and order have no meaning here.
     */
    public static int[] ids = new int[]{
            2131233123,
            2131233124,
            2131233131,
            2131233132,
            2131233125,
            2131233126,
            2131233127,
            2131233128,
            2131233129,
            2131233130,

    };
}
