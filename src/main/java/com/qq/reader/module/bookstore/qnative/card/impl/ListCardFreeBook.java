/*
 * Variant of ListCard4Book for free book pages that builds ExclusiveBannerItem rows and reports
 * clicks under the page name given at construction.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import app.book.list.BaseCard2;
import app.book.list.ExclusiveBannerItem;

import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.StatEvent;

public class ListCardFreeBook extends ListCard4Book { 
	
	public String mPageName = "";
	
	public ListCardFreeBook(String cardId,String pageName) {
		super(cardId);
		mPageName = pageName;
	}
	
	/**
	 * Unlike startBookClick, it sets no column id or display time, only the type and id.
	 */
	public void statFreeBookClick(String dataType, String dataId) {
		new ClickEvent.Builder(new StatEvent.PageInfo(mPageName))
        .setDataType(dataType)
        .setDataID(dataId)
        .build()
        .commit();
	}

	@Override
	public BaseCard2 createListItem() {
		return new ExclusiveBannerItem();
	}
}
