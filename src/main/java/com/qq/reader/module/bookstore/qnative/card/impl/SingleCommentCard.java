/*
 * A comment card that shows one CommentItem: parseData builds it from the JSON, isDataReady always
 * reports ready, and attachView draws the comment into the root view and then sets the avatar
 * mask.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.widget.ImageView;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ViewHolder;

import org.json.JSONObject;

/**
 * 评论单独样式
 */
public class SingleCommentCard extends BaseCommentCard {
    public CommentItem item;

	public SingleCommentCard(String con) {
		super(con);
	}

	@Override
	public void attachView() {
		showComment(getRootView(), item);

		//avatar mask
		ImageView avatarMask = (ImageView) ViewHolder.get(getRootView(),
				R.id.img_avatar_mask);
		// The layout may lack the avatar mask view, so the translucent image is set only when it
		// is found.
		if (avatarMask != null)
			avatarMask.setImageResource(R.drawable.translucent);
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
		return 2131493262;
	}
}
