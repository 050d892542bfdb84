package com.qq.reader.plugin.skin;

/**
 * 如需对TextView的背景进行换色，只需将View的id加入到该集合中
 *
 */
public class RecolorNormalSet {

	/**
	 * An empty set, so no view background is recolored through this list.
	 */
	public static int[] ids = new int[] {
	};
}
