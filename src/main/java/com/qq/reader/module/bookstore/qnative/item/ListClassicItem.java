/*
 * Binds a classic-book row. attachView fills title, author, category, word count, the optional
 * recommendation line and the intro from the inherited getters, loads the cover by book id and
 * commits an exposure event. gotoDetails runs the parent's navigation and then commits a click
 * event that carries the same book id.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.Utility;
import app.facade.click.ItemClickContext;

public class ListClassicItem extends ListBookItem
{


	@Override
	public void attachView(View v, int position, String channelName)
	{
		ImageView iv_cover = (ImageView) v.findViewById(R.id.iv_classicalpage_scover);
        TextView tv_title = (TextView) v.findViewById(R.id.tv_classicalpage_title);
        TextView tv_content_line1 = (TextView) v.findViewById(R.id.tv_classicalpage_contentline1);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_classicalpage_contentline2);
        TextView tv_tag = (TextView) v.findViewById(R.id.tv_classicalpage_tag);
        TextView tv_num = (TextView) v.findViewById(R.id.tv_classicalpage_num);
		TextView tv_desc = (TextView) v.findViewById(R.id.tv_classicalpage_desc);
		View cover_tag_layout = v.findViewById(R.id.book_cover_tag);
		TextView tv_cover_tag = (TextView) v.findViewById(R.id.tv_tag_top);
		showDisplayDiscount(cover_tag_layout,tv_cover_tag);

		tv_title.setText(getBookName());
		tv_content.setText(getAuthor());
		tv_tag.setText(getCategoryName());
		// The inherited word-count string is placed into the s_ten_thousand_word format resource.
		tv_num.setText(Utility.formatStringById(R.string.s_ten_thousand_word, getTotalWords()));

		// The recommendation line is shown only when CommonUtility.isNullString rejects the text;
		// otherwise it is collapsed.
		if (!CommonUtility.isNullString(getRecommend_Words()))
		{
			tv_content_line1.setVisibility(View.VISIBLE);
			tv_content_line1.setText(getRecommend_Words());
		}
		else
		{
			tv_content_line1.setVisibility(View.GONE);
		}
		//简介：tv_desc
		if (!CommonUtility.isNullString(getShortIntro()))
		{
			tv_desc.setText(getShortIntro());
		}
		else
		{
			tv_desc.setText(getIntro());
		}

		ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
				CommonUtility.getMatchIconUrlByBid(Long.valueOf(getBookId())), iv_cover,
				ImageUtils.getLocalstoreCommonOptions());

		// Every call to attachView commits another exposure event, so binding the same row again
		// logs it again.
		new ExposureEvent.Builder("classicbook").setDataType("bid")
				.setBeaconId("J_139").setDataID(String.valueOf(getBookId())).build().commit();
	}

	@Override
	public void gotoDetails(ItemClickContext caller)
	{
		// The click event is committed after navigation, so if the parent call throws, no event is
		// recorded.
		super.gotoDetails(caller);
		statClick();
	}


	/**
	 * Commits a click event with the same category and data type as the exposure event, under its
	 * own beacon id.
	 */
	protected void statClick()
	{

		new ClickEvent.Builder("classicbook").setBeaconId("J_140")
				.setDataType("bid").setDataID(String.valueOf(getBookId())).build().commit();
	}
}
