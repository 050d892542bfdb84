package com.qq.reader.view.metro;

/**
 * Callback for tapping the add cell, the id -100 entry.
 */
public interface OnMetroPlusClickListener {
	void onAdd();
}
