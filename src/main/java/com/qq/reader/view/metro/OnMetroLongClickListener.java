package com.qq.reader.view.metro;

import com.qq.reader.common.mark.MetroItem;

/**
 * Callback receiving a long-pressed MetroItem; MetroPlusAdapter sends only positive ids.
 */
public interface OnMetroLongClickListener {
	void onLongClick(MetroItem item);
}
