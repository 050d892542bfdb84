package com.qq.reader.widget.cloudtag;

/**
 * One tag of the 3D tag cloud: its text and its position {x, y, z} in the cloud (z orders the
 * drawing, see TagComaprator).
 */
public class GLTag {
	public String mText;
	public float[] mPosition = new float[3];

	public GLTag(String text) {
		mText = text;
	}
}
