/*
 * Holds one mutable static int for the feed header animation, zero until assigned.
 */
package com.qq.reader.common.define;

public class DebugUIConfig {
	public static int feed_head_animation;
}
