package com.qq.reader.widget.cloudtag;

import java.util.Comparator;

public class TagComaprator implements Comparator<GLTag> {
	@Override
	public int compare(GLTag lhs, GLTag rhs) {
		// Orders tags by ascending z, which is index 2 of mPosition. Equal z values return 0.
		if(lhs.mPosition[2]<rhs.mPosition[2]) return -1;
		if(lhs.mPosition[2]>rhs.mPosition[2]) return 1;
		return 0;
	}
}
