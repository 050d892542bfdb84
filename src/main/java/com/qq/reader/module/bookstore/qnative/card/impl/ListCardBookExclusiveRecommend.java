/*
 * Card for exclusive recommended books that parses ExclusiveBookItem rows from the data array and
 * binds them to an XListView through a CardItemAdapter. A gradient drawable stored with
 * setOldGradientDrawable is handed to the adapter as an overlay when attachView runs, so it must
 * be set beforehand to take effect there.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.graphics.drawable.Drawable;
import android.view.View;

import bookstore.card.adapter.CardItemAdapter;
import app.book.list.BaseCard2;
import app.book.list.ExclusiveBookItem;

import com.qq.reader.view.pullupdownlist.XListView;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListCardBookExclusiveRecommend extends ListCardCommon {

	public Drawable mGradientBackgroundDrawable = null;
	
	public ListCardBookExclusiveRecommend(String cardId) {
		super(cardId);
	}
	
	@Override
    public void attachView(View rootView) {
		Log.d("listbook", "attachView " + System.currentTimeMillis());
		// Any failure, such as a root view that is not an XListView or a null event listener, is
		// logged and swallowed, and the list view then gets no adapter from this call.
		try {
			XListView listview = (XListView) rootView;
			mAdapter = new CardItemAdapter(getEvnetListener().getFromActivity(), this, mFromJump);
			((CardItemAdapter)mAdapter).setClickListener(getEvnetListener());

			if (mGradientBackgroundDrawable != null)
				((CardItemAdapter) mAdapter).setOverlayDrawable(mGradientBackgroundDrawable);

			listview.setAdapter(mAdapter);
		} catch (Exception e) {
			Log.printErrStackTrace("ListCardCommon", e, null, null);
			Log.d("listbook", "Exception " + e);
		}
	}
	

	
	@Override
	public BaseCard2 createListItem() {
		return new ExclusiveBookItem();
	}


	/**
	 * False with the rows untouched when data is absent, false after clearing when it is empty,
	 * and true once every element has been parsed and added.
	 */
	@Override
	public boolean parseData(JSONObject json) throws Exception {

		JSONArray array = json.optJSONArray("data");
		if (array != null) {
			int size = array.length();
			getItemList().clear();
			if (size > 0) {
				for (int i = 0; i < size; i++) {
					JSONObject obj = array.getJSONObject(i);

					BaseCard2 item = createListItem();
					item.parseData(obj);
					addItem(item);
				}
			} else {
				return false;
			}

			return true;

		}
		return false;
	}

	@Override
	public int getCardItemLayoutId() {
		return 2131493271;
	}
	
	
	
	public void setOldGradientDrawable(Drawable gradientDrawable) {
		this.mGradientBackgroundDrawable = gradientDrawable;
	}	
}
