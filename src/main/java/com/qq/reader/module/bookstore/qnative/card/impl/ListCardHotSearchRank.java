/*
 * Variant of ListCard4Book whose rows are CommentSubItem instances, with click and exposure
 * helpers that both report under the fixed page search_top.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import app.book.list.BaseCard2;
import app.book.list.CommentSubItem;

import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;

public class ListCardHotSearchRank extends ListCard4Book {
	public String mPageName = "";
	public ListCardHotSearchRank(String cardId, String pageName) {
		super(cardId);
		mPageName = pageName;
	}
	
	/**
	 * Only the type and id are set; no beacon, column or position is attached.
	 */
	public void statHotBookClick(String dataType, String dataId) {
		new ClickEvent.Builder("search_top")
        .setDataType(dataType)
        .setDataID(dataId)
        .build()
        .commit();
	}
	
	/**
	 * Mirrors the click helper, with the same page and fields, but sent as an exposure.
	 */
	public void statHotBookExposure(String dataType, String dataId) {
		new ExposureEvent.Builder("search_top")
        .setDataType(dataType)
        .setDataID(dataId)
        .build()
        .commit();
	}

	@Override
	public BaseCard2 createListItem() {
		return new CommentSubItem();
	}
	
	
}
