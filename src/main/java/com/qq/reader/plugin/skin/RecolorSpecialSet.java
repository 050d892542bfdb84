package com.qq.reader.plugin.skin;

/**
 * 如需对TextView的指定Drawable进行换色，请将View的id加入到该集合中
 *
 */
public class RecolorSpecialSet {
    /**
     * The ids are used as given. Order has no meaning in this class.
     */
    public static int[] ids = new int[] {
        2131233115, 2131233116, 2131233122, 2131233138, 2131233139, 2131233140, 2131233141,
        2131233142, 2131233143, 2131233118, 2131233136, 2131233137, 2131233134,
    };
}
