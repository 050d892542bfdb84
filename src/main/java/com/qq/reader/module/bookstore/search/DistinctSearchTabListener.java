/*
 * De-duplicates searches: onDoSearch forwards to onSearch only when the keyword differs from the
 * last one, then stores it.
 */
package com.qq.reader.module.bookstore.search;

import com.tencent.mars.xlog.Log;

public abstract class DistinctSearchTabListener implements ISearchTabListener {

	private String lastSearchPara;//上一次根据搜索框内容触发的搜索关键字

	public DistinctSearchTabListener() {
		super();
	}

	@Override
	public final void onDoSearch(String para) {
		// A null last keyword never matches, so repeated null keywords all pass through.
		// setlastSearchPara can preset or reset the filter.
		if (lastSearchPara != null && lastSearchPara.equals(para)) {
			return;
		} else {
			onSearch(para);
			Log.e("SearchTab",  String.valueOf(para));
			lastSearchPara = para;
		}
	}

	public abstract void onSearch(String para);

	@Override
	public void onTitleClicked(int position, int titlePosition) {

	}
	
	public void setlastSearchPara(String para) {
		this.lastSearchPara = para;
	}
	
	public String getLastSearchPara() {
		return lastSearchPara;
	}
}
