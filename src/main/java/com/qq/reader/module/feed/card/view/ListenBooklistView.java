/*
 * Binds one entry of the listen booklist from a ListenBooklistItemData: cover, title and intro. It
 * inflates the same item layout as FeedHotBooklistView, but loads covers with the local-store
 * image options and hides the divider with INVISIBLE.
 */
package com.qq.reader.module.feed.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.book.list.ListenBooklistItemData;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ImageUtils;

/**
 * 听书榜单页--听书tab下方的item view
 *
 */
public class ListenBooklistView extends LinearLayout {

	public ImageView coverImage; // 上方图片
	public TextView titleText; // 标题行
	public TextView contentText;
	public View dividerView;

	public ListenBooklistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.feed_hot_booklist_item_view, this, true);

        initViews();
	}

	public final void initViews() {
		coverImage = (ImageView) findViewById(R.id.img_cover);
		titleText = (TextView) findViewById(R.id.tv_text1);
		contentText = (TextView) findViewById(R.id.tv_text2);
		// The divider id comes from another package's R class; setDividerVisible dereferences this
		// field, so the inflated layout must contain that id.
		dividerView = findViewById(com.huawei.hms.pay.R.id.divider);
	}

	public void setBookCollectListItemData(ListenBooklistItemData itemData) {
		ImageUtils.displayImage(getContext(), itemData.getImageUrl(), coverImage, ImageUtils.getLocalstoreCommonOptions());
		titleText.setText(itemData.getTitle());
		contentText.setText(itemData.getIntro());
	}

	/**
	 * 是否显示分割线
	 */
	public void setDividerVisible(boolean isNeedShow) {
		if (isNeedShow) {
			dividerView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the divider's space, so the row height stays the same whether or not
			// the divider shows.
			dividerView.setVisibility(View.INVISIBLE);
		}
	}

}
