/*
 * A reply card for one CommentItem: the constructor enables exchange support, parseData builds the
 * item from JSON, and attachView draws it as a reply into the root view.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import org.json.JSONObject;

/**
 * 单条回复的卡片
 */
public class SingleReplyCard extends BaseCommentCard {
    public CommentItem item;

	public SingleReplyCard(String con) {
		super(con);
		setIsSupportExchange(true);
	}

    @Override
    public void attachView() {
	    showReply(getRootView(), item);
    }

	@Override
	public boolean isDataReady() {
		return true;
	}

	@Override
	public boolean parseData(JSONObject json) throws Exception {
	    item = new CommentItem();
	    item.parseData(json);
		return true;
	}

	@Override
	public int getResLayoutId() {
		return 2131493789;
	}
}
