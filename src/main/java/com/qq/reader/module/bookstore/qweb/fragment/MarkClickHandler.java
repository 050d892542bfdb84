/*
 * Callbacks for click and long-click on a mark object.
 */
package com.qq.reader.module.bookstore.qweb.fragment;

public interface MarkClickHandler {

	void onClick(Object markString);

	void onLongClick(Object markString);
}
