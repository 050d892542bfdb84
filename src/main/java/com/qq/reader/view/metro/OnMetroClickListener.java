package com.qq.reader.view.metro;

import com.qq.reader.common.mark.MetroItem;

/**
 * Callback receiving the MetroItem a user tapped in the grid.
 */
public interface OnMetroClickListener {
	void onClick(MetroItem item);
}
