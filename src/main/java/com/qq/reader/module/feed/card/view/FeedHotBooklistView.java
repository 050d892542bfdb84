/*
 * Binds one entry of a booklist card, meaning its cover image, title and intro, from either a
 * HotBooklistItem or a DataItemElement, and shows or hides its divider depending on the flavor.
 * getRootView is overridden to return the inflated item container.
 */
package com.qq.reader.module.feed.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.book.list.HotBooklistItem;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;

/**
 * 热门书单卡片下方的item view
 *
 */
public class FeedHotBooklistView extends LinearLayout {
    /**
     * The child with id equal_item; getRootView returns it in place of the hierarchy root.
     */
    public View rootItemView;

	public ImageView coverImage; // 上方图片
	public TextView titleText; // 标题行
	public TextView contentText;
	public View dividerView;

	public FeedHotBooklistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.feed_hot_booklist_item_view, this, true);
        initViews();
	}

	public final void initViews() {
		coverImage = (ImageView) findViewById(R.id.img_cover);
		titleText = (TextView) findViewById(R.id.tv_text1);
		contentText = (TextView) findViewById(R.id.tv_text2);
		dividerView = findViewById(com.huawei.hms.pay.R.id.divider);
		rootItemView = findViewById(R.id.equal_item);
	}
	
	/**
	 * Anyone asking this view for its root gets the item container, not the top of the window's
	 * view tree.
	 */
	@Override
	public View getRootView() {
		return rootItemView;
	}
	
	
	public void setBookCollectListItemData(HotBooklistItem itemData) {
		ImageUtils.displayImage(getContext(), itemData.getImageUrl(), coverImage, ImageUtils.getOPPOCommonOptions());
		titleText.setText(itemData.getTitle());
		contentText.setText(itemData.getIntro());
	}

	/**
	 * 是否显示分割线
	 */
	public void setDividerVisible(boolean isNeedShow) {
		// Nothing changes on the isOPPO flavor, or when the layout has no divider.
		if(!FlavorUtils.isOPPO()){
			if (dividerView != null) {
				if (isNeedShow) {
					dividerView.setVisibility(View.VISIBLE);
				} else {
					dividerView.setVisibility(View.GONE);
				}
			}
		}
	}

	public void setBookCollectListItemData(DataItemElement itemData) {
		// Takes the second entry of the image array, so getImg() must hold at least two elements.
		ImageUtils.displayImage(getContext(), itemData.getImg()[1], coverImage, ImageUtils.getOPPOCommonOptions());
		titleText.setText(itemData.getTitle());
		contentText.setText(itemData.getContent());
	}
	
}
