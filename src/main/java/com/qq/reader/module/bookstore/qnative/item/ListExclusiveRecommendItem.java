/*
 * Binds one recommended book from a JSON record to a list row, showing category tags plus either a
 * rating or a word count, and records exposure and click statistics. parseData must run first to
 * fill the fields attachView reads. attachView saves the row position, which gotoDetails reuses
 * for its click event. Exposure is reported once per instance, on its first bind, while every
 * gotoDetails call reports a click.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.BaseApplication;
import app.facade.click.ItemClickContext;

import java.util.HashMap;

import org.json.JSONObject;

public class ListExclusiveRecommendItem extends ListBookItem {

	private boolean isHardCover; //是否是精装书
	private String catel2name;
	private String catel3name;
	private String mRatingScore;
	private int mFinished;
	private int form;	//区分精品阅读和已出版 ， 0：精品阅读(字数) 1：已出版（评分）
	public final static int FROM_ORIGIN = 0;
	public final static int FROM_PUBLISH = 1;
	/**
	 * Position from the latest attachView call; it stays -1 until then, so a click before any bind
	 * is reported with position -1.
	 */
	private int mPosition;
	private boolean mHasCommit;  //防止重复曝光组件开关
	public ListExclusiveRecommendItem() {
		super();
		mPosition = -1;
		mHasCommit = false;
	}

	/**
	 * Missing keys fall back to org.json defaults (optInt gives 0, optString gives ""), so a
	 * record without "form" is treated as FROM_ORIGIN and one without "exquisite" is not hard
	 * cover.
	 */
	@Override
	public void parseData(JSONObject result) {
		super.parseData(result);
		mFinished = result.optInt("finished");
		isHardCover = result.optInt("exquisite", 0) == 1;
		catel2name = result.optString("catel2name");
		catel3name = result.optString("catel3name");
		form = result.optInt("form");
		mRatingScore = result.optString("bookScore");
	}

	/**
	 * 绑定view
	 */
	@Override
	public void attachView(View v, int position,String exchangeDiscount) {

		TextView tv_Title = ViewHolder.get(v, R.id.tv_title);
		ImageView iv_cover = ViewHolder.get(v, R.id.iv_cover);
		TextView tv_author = ViewHolder.get(v, R.id.tv_author);
		TextView tv_content = ViewHolder.get(v, R.id.tv_content);
		TextView tv_VIP = ViewHolder.get(v, R.id.tv_score);
		TextView tv_tag1 = v.findViewById(R.id.tv_tag1);
		TextView tv_tag2 = v.findViewById(R.id.tv_tag2);
		TextView tv_tag3 = v.findViewById(R.id.tv_tag3);
		TextView tv_tag_top;

		View tag = ViewHolder.get(v, R.id.book_cover_tag);
		tv_tag_top = ViewHolder.get(v, R.id.tv_tag_top);
		// When the layout has no tv_tag_top of its own, the label is looked up inside the cover
		// tag view, but only on Huawei builds; otherwise showDisplayDiscount receives a null
		// label.
		if (tv_tag_top == null) {
			tag = ViewHolder.get(v, R.id.book_cover_tag);
			if (tag != null && FlavorUtils.isHuaWei()) {
				tag.setVisibility(View.VISIBLE);
				tv_tag_top = tag.findViewById(R.id.tv_book_cover_tag);
			}
		}
		showDisplayDiscount(tag, tv_tag_top);

		View divider = v.findViewById(R.id.divider);
		if (divider != null) {
			divider.setVisibility(View.VISIBLE);
		}

		String name = getBookName();

		tv_Title.setText(name == null ? "" : name);
		ImageUtils.displayImage(
				ReaderApplication.getInstance().getApplicationContext(),
				getCoverUrl(), iv_cover,
				ImageUtils.getLocalstoreCommonOptions());
		tv_author.setText(getAuthor());
		tv_content.setText(getIntro());
		mPosition = position;
		// An empty category name hides its tag, so a reused row does not keep an old tag.
		if (!TextUtils.isEmpty(catel3name)) {
			tv_tag1.setVisibility(View.VISIBLE);
			tv_tag1.setText(catel3name);
		} else {
			tv_tag1.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(catel2name)) {
			tv_tag2.setVisibility(View.VISIBLE);
			tv_tag2.setText(catel2name);
		} else {
			tv_tag2.setVisibility(View.GONE);
		}
		// Both labels start hidden and each form branch decides whether to show one; any other
		// form value leaves both hidden.
		tv_tag3.setVisibility(View.GONE);
		tv_VIP.setVisibility(View.GONE);
		if (form == FROM_PUBLISH) {
			tv_tag3.setVisibility(View.GONE);
			if (TextUtils.isEmpty(mRatingScore)) {
				tv_VIP.setVisibility(View.GONE);
			} else {
				// An unparseable score stays 0 and is hidden; only scores above 5 are shown, e.g.
				// "8.5" shows as 8.5 plus the score suffix, while "4.9" is hidden.
				float score = 0;
				try {
					score = Float.parseFloat(mRatingScore);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (score > 5) {
					tv_VIP.setVisibility(View.VISIBLE);
					tv_VIP.setText(mRatingScore
							+ BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.score));
				} else {
					tv_VIP.setVisibility(View.GONE);
				}
			}
		} else if (form == FROM_ORIGIN) {
			tv_VIP.setVisibility(View.GONE);
			// A zero or negative word count hides the tag; a positive count goes into the
			// ten-thousand-word format string.
			Double totalWord = Double.valueOf(getTotalWords());
			if (totalWord <= 0) {
				tv_tag3.setVisibility(View.GONE);
			} else {
				tv_tag3.setVisibility(View.VISIBLE);
				tv_tag3.setText(Utility.formatStringById(
						R.string.recommend_item_ten_thousand_word,
						getTotalWords()));
			}
		}

		// Rebinding the same item, as when a list scrolls back, does not report exposure again.
		if (!mHasCommit) {
			statExposure(getBookId() + "", mPosition);
			algStatExposure();
			mHasCommit = true;
		}
	}

	/**
	 * Runs the parent's navigation first, then logs the click with the position saved by the last
	 * bind.
	 */
	@Override
	public void gotoDetails(ItemClickContext listener) {
		super.gotoDetails(listener);
		statClick(getBookId() + "", mPosition);
		algStatClick();
	}

	private void statClick(String bid , int position) {
		new ClickEvent.Builder("exclusiveromd")
				.setDataType("bid")
				.setDataID(bid)
				.setDataPosition(position)
				.build()
				.commit();
	}

	private void statExposure(String bid , int position) {
		new ExposureEvent.Builder("exclusiveromd")
				.setDataType("bid")
				.setDataID(bid)
				.setDataPosition(position)
				.build()
				.commit();
	}

	private void algStatExposure() {
		if (!TextUtils.isEmpty(getFeedStatString())) {
			HashMap<String, String> ext = new HashMap<>();
			ext.put("event_feed_exposure", getFeedStatString());
			StatisticsManager.getInstance().statEvent("event_feed_exposure", ext);
		}
	}

	private void algStatClick() {
		HashMap<String, String> ext = new HashMap<>();
		ext.put("event_feed_click", getFeedStatString());
		StatisticsManager.getInstance().statEvent("event_feed_click", ext);
	}

	/**
	 * For example, book id 123 with alg "a7" gives "123:1|a7|".
	 */
	private String getFeedStatString() {
		return getBookId() + ":1" + "|" + getAlg() + "|";
	}
}
