package com.qq.reader.widget.cloudtag;

/**
 * Results are plain float arrays whose length and meaning depend on each implementation.
 */
public interface IShape {
	//return the width and length, such as {50,40} means width is 50 and length is 40
	float[] getWidthAndLength();
	//return the position for the given x,y
	float[] getPosition(float x,float y);
	//return the position for the given coordinates
	float[] getPosition(float[] r);
}
