/*
 * Card for the classify page whose row type depends on a constructor flag: ExclusiveTabItem rows
 * for the free book store, ClassicalBookDataItem rows otherwise. It reports clicks itself with
 * beacon D_009 and, after each parse, one exposure with beacon D_008 per book row. Both events
 * carry getClassifyActionId as page data id and an extra flag of 2 for the free store or 0
 * otherwise.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;

import app.book.list.BaseCard2;
import app.book.list.ClassicalBookDataItem;
import app.book.list.ExclusiveTabItem;

import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.monitor.v1.StatEvent;

import org.json.JSONObject;

public class ListCardClassifyBook extends ListCardCommon {

	/**
	 * False unless the two-argument constructor sets it; it chooses the row type in createListItem
	 * and the extra flag in both stats.
	 */
	public boolean isFromFreeBookStore;
	
	public ListCardClassifyBook(String cardId) {
		super(cardId);
	}
	
	public ListCardClassifyBook(String cardId , boolean isFromFreeStore) {
		super(cardId);
		isFromFreeBookStore = isFromFreeStore;
	}

	@Override
	public void attachView(View rootView) {
		super.attachView(rootView);
	}
	
	@Override
	public void statClassifyExposure(String beaconId, String dataId,int position) {
	}
	
	public void statClassifyBookExposure(String beaconId, String dataId,int position) {
	}

	@Override
	public BaseCard2 createListItem() {
		if(isFromFreeBookStore)
			return new ExclusiveTabItem();
		return new ClassicalBookDataItem();
	}

	@Override
	public void statClassifyClick(String dataType, String dataId, int position) 
	{
		String t = "0";
		if (isFromFreeBookStore) {
			t = "2";
		}
    	new ClickEvent.Builder(new StatEvent.PageInfo("classify"))
                .setPageDataID(getClassifyActionId())
                .setDataType(dataType)
                .setDataID(dataId)
                .setExtra1(t)
                .setBeaconId("D_009")
                .build()
                .commit();
    	
	}

	@Override
	public int getCardItemLayoutId() {
		return 2131493271;
	}

	/**
	 * Exposures go out once per ClassicalBookDataItem row after the parent parse, whatever that
	 * returned, using the book id as data id; null rows and rows of other types send nothing.
	 */
	@Override
	public boolean parseData(JSONObject json) throws Exception {
		boolean ret =  super.parseData(json);
		int size = mItemList.size();
		for(int i=0;i<size;i++) {
			BaseCard2 item = mItemList.get(i);
			if(item!=null && item instanceof ClassicalBookDataItem) {
				String t = "0";
				if (isFromFreeBookStore) {
					t = "2";
				}
				new ExposureEvent.Builder("classify")
				.setPageDataID(getClassifyActionId())
				.setDataType("bid")
				.setDataID(String.valueOf(((ClassicalBookDataItem)item).getBookId()))
				.setExtra1(t)
				.setBeaconId("D_008")
				.build()
				.commit();
			}
		}

		return ret;
	}

}
