/*
 * Server page that builds its list as a hot-search ranking card tagged with the page name from the
 * entry arguments.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardHotSearchRank;

public class NativeServerHotSearchRankPage extends NativeServerPage{
	public NativeServerHotSearchRankPage(Bundle arguments) {
		super(arguments);
		// This overwrites the field's "" default, which Java applies right after super(); a
		// missing key leaves the name null rather than empty.
		mPageName = arguments.getString("KEY_JUMP_PAGENAME");
	}
	private String mPageName = "";

	@Override
	public ListCardCommon createListCard() {
		return new ListCardHotSearchRank("bookList", mPageName);
	}
}
