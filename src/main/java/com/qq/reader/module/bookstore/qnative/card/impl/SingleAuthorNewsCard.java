/*
 * Single-column author card: parseData builds a new AuthorNewsItem from the JSON and returns true,
 * and attachView later fills the root view from that item, so parsing must come first.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import com.qq.reader.common.login.R;

import org.json.JSONObject;

/**
 * 作者卡片-单栏
 */
public class SingleAuthorNewsCard extends AuthorNewsCard {
    public AuthorNewsItem item;

	public SingleAuthorNewsCard(String con) {
		super(con);
	}

	@Override
	public void attachView() {
		fillItemUI(getRootView(), item);
	}

	@Override
	public boolean parseData(JSONObject paramJSONObject) throws Exception {
		item = new AuthorNewsItem();
		item.parseData(paramJSONObject);
		return true;
	}

	@Override
	public int getResLayoutId() {
		return R.layout.base_card_event_style3;
	}
}
