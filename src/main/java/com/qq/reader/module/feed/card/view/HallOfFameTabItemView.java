/*
 * Styles one tab of a ranking tab strip. It looks up the indicator, title text and container
 * inside the itemRoot view passed to the constructor, so every later call changes that outside
 * view. setSelectedStyle and setNormalStyle apply colors and typefaces chosen by build flavor and
 * do nothing on other flavors. The tab index is stored state for callers.
 */
package com.qq.reader.module.feed.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.book.list.RankSimpleItem;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.TypefaceUtils;

/**
 * 热销榜单页--书店tab下方的item view
 */
public class HallOfFameTabItemView extends LinearLayout {

	public TextView titleText;
	public LinearLayout tabContainer;
	public int tabIndex; // 所在的tab下标

	/**
	 * itemRoot must already contain bottom_view, text and tabItemContainer, because every later
	 * method works on those views.
	 */
	public HallOfFameTabItemView(Context context, AttributeSet attrs, View itemRoot) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.item_hall_of_fame_tab_cell, null, false);
		initViews(itemRoot);
	}

	public View indicatorView;

	public final void initViews(View itemRoot) {
		indicatorView = itemRoot.findViewById(R.id.bottom_view);
		titleText = (TextView) itemRoot.findViewById(R.id.text);
		tabContainer = (LinearLayout) itemRoot.findViewById(R.id.tabItemContainer);
	}

	public void setSelectedStyle() {
		// On the isOPPO and isVivo flavors a selected tab gets the c103 background and c301 text,
		// and the indicator ends up hidden.
		if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
			tabContainer.setBackgroundResource(R.color.new_oppo_color_c103);
			titleText.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.new_oppo_color_c301));
			indicatorView.setVisibility(View.VISIBLE);
			indicatorView.setVisibility(View.GONE);
		} else if(FlavorUtils.isHuaWei()){
			// This flavor marks selection only by colors and the medium typeface.
			tabContainer.setBackgroundResource(R.color.color_C109);
			titleText.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.color_C102));
			titleText.setTypeface(TypefaceUtils.HW_MEDIUM);
		}
	}

	public void setNormalStyle(Context context) {
		if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
			// This branch reads colors from the context passed in, while the isHuaWei branch reads
			// them from the application instance.
			tabContainer.setBackgroundColor(context.getResources().getColor(R.color.new_oppo_color_c111));
			titleText.setTextColor(context.getResources().getColor(R.color.new_oppo_color_c107));
			indicatorView.setVisibility(View.GONE);
		} else if(FlavorUtils.isHuaWei()) {
			tabContainer.setBackgroundResource(R.color.listen_tab_background_normal);
			titleText.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.color_C101));
			titleText.setTypeface(TypefaceUtils.REGULAR);
		}
	}

	/**
	 * 返回tab下标
	 */
	public int getIndex() {
		// The index is only stored here; nothing in this class reads it.
		return tabIndex;
	}

	/**
	 * 设置tab下标
	 */
	public void setIndex(int index) {
		this.tabIndex = index;
	}

	/**
	 * 绑定数据
	 */
	public void setTabItemData(RankSimpleItem item) {
		titleText.setText(item.getTitle());
	}

	/**
	 * 设置tab名称
	 */
	public void setTabTitle(String title) {
		titleText.setText(title);
	}


}
