/*
 * Holds one ranked audiobook row. parseData copies a JSON object into fields, formats the play
 * count and flags books that are new to the ranking. attachView later pushes those fields into the
 * row's views, choosing the rank badge, the change arrow and the change text from the list
 * position and rankDiff. gotoDetails opens the audiobook's detail page using the same id.
 * parseData must run before the other two, because both read only the fields it fills, and both
 * send a tracking event under the stored page name.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.text.TextUtils;
import android.util.Log;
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
import com.qq.reader.module.bookstore.qnative.storage.AudioRankAction;
import com.qq.reader.qurl.JumpActivityUtil;

import java.text.DecimalFormat;

import org.json.JSONObject;

public class AudioRankBookListItem extends ListItem
{

	private String cid;

	private String rank_title;

	private String slogon;

	private String id;

	private String title;

	private String author;

	private String shortIntro;

	/**
	 * Only the value 1 makes attachView show the finish label.
	 */
	private int finished;

	/**
	 * The display form of num, built in parseData, such as '12.3万'.
	 */
	private String num_str;

	private int num;

	private String unit;

	/**
	 * Set by parseData when the rankDiff text reads as 'null'. rankDiff is then 0, so attachView
	 * shows the 'new' label instead of a blank.
	 */
	private boolean isFirstTime;

	private int rankDiff;

	/**
	 * The header shows only when this flag is set and the item sits at position 0.
	 */
	private boolean isFirstItem = false;

	private String firstCategory;

	private String sencondCategory;

	private String thirdCategory;

	private String shlefTime;

	private boolean isRich;

	private String pageName;

	/**
	 * JSON key read into isFirstItem; if the key is absent, the flag is false.
	 */
	public static final String _FIRST = "isFirst";

	@Override
	public void attachView(View convertView, int position, String fromPage)
	{
		Log.d("AudioRankBookListItem", "attachView()");

		View slogonLayout = (View) convertView.findViewById(R.id.rank_list_slogon_layout);
		TextView rankTitle = (TextView) convertView.findViewById(R.id.rank_list_ranktitle);
		TextView rankSlogon = (TextView) convertView.findViewById(R.id.rank_list_rankslogon);
		View divider = (View) convertView.findViewById(R.id.divider);
		// The ranking title and slogan header appear only for a flagged item bound at position 0.
		// Every other bind hides the header again, which a reused convertView needs.
		if (isFirstItem && position == 0)
		{
			slogonLayout.setVisibility(View.VISIBLE);
			rankTitle.setText(getRank_title());
			rankSlogon.setText(getSlogon());
			slogonLayout.setVisibility(View.VISIBLE);
			divider.setVisibility(View.GONE);
			slogonLayout.setOnClickListener(null);
		}
		else
		{
			slogonLayout.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
		}

		final TextView rankdiffranking = (TextView) convertView.findViewById(R.id.rank_list_book_rankdiff_ranking);
		final TextView rankdiffnum = (TextView) convertView.findViewById(R.id.rank_list_book_rankdiff_num);
		final ImageView rankdiffchangeimg = (ImageView) convertView.findViewById(R.id.rank_list_book_rankdiff_change_img);
		final TextView rankdiffchangetext = (TextView) convertView.findViewById(R.id.rank_list_book_rankdiff_change_text);

		// Positions 0 to 2 each get their own badge background, and every later row shares one.
		// The badge text is 1-based, so position 4 shows '5'.
		if (position == 0)
			rankdiffranking.setBackgroundResource(R.drawable.rank_tag_1);
		else if (position == 1)
			rankdiffranking.setBackgroundResource(R.drawable.rank_tag_2);
		else if (position == 2)
			rankdiffranking.setBackgroundResource(R.drawable.rank_tag_3);
		else
			rankdiffranking.setBackgroundResource(R.drawable.rank_tag_other);

		rankdiffranking.setText(String.valueOf(position + 1));

		// A positive rankDiff shows the up arrow and the count, so 3 gives '3位'. A negative one
		// shows the down arrow with the absolute value, so -2 gives '2位'.
		if (getRankDiff() > 0)
		{
			rankdiffchangeimg.setVisibility(View.VISIBLE);
			rankdiffchangeimg.setImageResource(R.drawable.rank_up);
			rankdiffchangetext.setTextColor(ReaderApplication.getInstance()
					.getResources().getColor(R.color.rank_diff_up));
			rankdiffchangetext.setText(Math.abs(getRankDiff()) + "位");
		}
		else if (getRankDiff() < 0)
		{
			rankdiffchangeimg.setVisibility(View.VISIBLE);
			rankdiffchangeimg.setImageResource(R.drawable.rank_down);
			rankdiffchangetext.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.rank_diff_down));
			rankdiffchangetext.setText(Math.abs(getRankDiff()) + "位");
		}
		else
		{
			// With no movement, a book new to the ranking shows the 'new' string. Any other book
			// gets empty text, which also clears text left in a reused view.
			if (isFirstTime())
			{
				rankdiffchangeimg.setVisibility(View.GONE);
				rankdiffchangetext.setTextColor(ReaderApplication.getInstance()
						.getResources().getColor(R.color.rank_diff_up));
				rankdiffchangetext.setText(Utility
						.getStringById(R.string.rank_book_list_new));
			}
			else
			{
				rankdiffchangeimg.setVisibility(View.GONE);
				rankdiffchangetext.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.black_50));
				rankdiffchangetext.setText("");
			}
		}

		// The unit comes before the formatted count, so '阅读' and 123456 give '阅读12.3万'.
		rankdiffnum.setText(getUnit() + getNum_str());

		final ImageView iv_cover = (ImageView) convertView.findViewById(R.id.iv_cover);
		final ImageView iv_author = (ImageView) convertView.findViewById(R.id.iv_author);
		final TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
		final TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
		final TextView tv_author = (TextView) convertView.findViewById(R.id.tv_author);
		final TextView tv_finish = (TextView) convertView.findViewById(R.id.tv_finish);
		final TextView tv_tag1 = (TextView) convertView.findViewById(R.id.tv_tag1);
		final TextView tv_tag2 = (TextView) convertView.findViewById(R.id.tv_tag2);
		final TextView tv_tag3 = (TextView) convertView.findViewById(R.id.tv_tag3);
		final TextView tv_shlef_time = (TextView) convertView.findViewById(R.id.tv_shelf_time);

		{
			tv_title.setText(getTitle());
			tv_content.setText(getShortIntro());
			tv_author.setText(getAuthor());

			// 作者头像预留
			iv_author.setVisibility(View.GONE);

			if (getFinished() == 1)
			{
				tv_finish.setText(Utility.getStringById(R.string.rank_book_list_finish));
				tv_finish.setVisibility(View.VISIBLE);
			}
			else
				tv_finish.setVisibility(View.GONE);

			// Only the third-level category is shown, and it goes in the second tag slot; the
			// first and third tag views are not touched here.
			if (!TextUtils.isEmpty(thirdCategory))
			{
				tv_tag2.setVisibility(View.VISIBLE);
				tv_tag2.setText(thirdCategory);
			}
			else
				tv_tag2.setVisibility(View.GONE);

			if (!TextUtils.isEmpty(shlefTime))
			{
				tv_shlef_time.setVisibility(View.VISIBLE);
				tv_shlef_time.setText(shlefTime);
			}
			else
			{
				tv_shlef_time.setVisibility(View.GONE);
			}

			// The cover loads only for a non-empty id. An id that is not a decimal number makes
			// Long.valueOf throw, and the cover is then skipped.
			if (!TextUtils.isEmpty(id))
			{
				try
				{
					String cover_url = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(id), 4);
					ImageUtils.displayImage(ReaderApplication.getInstance()
							.getApplicationContext(), cover_url, iv_cover, ImageUtils
							.getLocalstoreCommonOptions());
				}
				catch (NumberFormatException e)
				{
				}
			}

		}
		// An exposure event is sent only when the page name equals AudioRankAction.shownPage. An
		// empty page name, or any other one, sends nothing.
		String page = getPageName();
		if (!TextUtils.isEmpty(page) && page.equals(AudioRankAction.shownPage))
			new ExposureEvent.Builder(page).setDataType("abid")
					.setBeaconId("J_110").setDataID(getId()).setColId(getCid()).setColId(getCid()).setColDis(System.currentTimeMillis())
					.build().commit();
	}

	@Override
	public void parseData(JSONObject data)
	{
		cid = data.optString("columnId");
		rank_title = data.optString("rank_title");
		slogon = data.optString("slogon");
		// The unit falls back to '阅读' when the key is missing and also when it holds an empty
		// string; optString's default alone covers only the first case.
		unit = data.optString("unit", "阅读");
		if (TextUtils.isEmpty(unit))
			unit = "阅读";
		// Android's optString renders a JSON null as the text 'null', so a null rankDiff marks the
		// book as new. A missing key gives an empty string and leaves isFirstTime false.
		if (String.valueOf(data.optString("rankDiff")).contains("null"))
			isFirstTime = true;
		else
			isFirstTime = false;

		author = data.optString("author");

		// Counts from 100,000,000 up are shown in 亿, and counts from 10,000 up in 万, with one
		// decimal. So 250000000 gives '2.5亿', 123456 gives '12.3万', and 9999 stays '9999'.
		num = data.optInt("num");
		try
		{
			DecimalFormat format1 = new DecimalFormat("0.0");
			if (num / 100000000 > 0)
				num_str = format1.format((float) num / 100000000) + "亿";
			else if (num / 10000 > 0)
				num_str = format1.format((float) num / 10000) + "万";
			else
				num_str = String.valueOf(num);
		}
		catch (Exception e)
		{
		}

		finished = data.optInt("finished");
		id = data.optString("id");
		title = data.optString("title");
		shortIntro = data.optString("shortIntro");
		// Every whitespace character is removed, including spaces and line breaks inside the text.
		if (!TextUtils.isEmpty(shortIntro))
			shortIntro = shortIntro.replaceAll("\\s", "");

		// optInt yields 0 for a missing, null or non-numeric rankDiff, and attachView treats 0 as
		// no movement.
		rankDiff = data.optInt("rankDiff");

		isFirstItem = data.optBoolean(_FIRST, false);

		thirdCategory = data.optString("category");
		shlefTime = data.optString("shelfTime");

		isRich = data.optBoolean("richText");
		setPageName(data.optString("pageName"));
	}

	@Override
	public void gotoDetails(ItemClickContext fromView)
	{
		// An id that fails to parse leaves bid at 0. Any non-positive bid returns before both the
		// navigation and the click event.
		long bid = 0;
		try
		{
			bid = Long.parseLong(getId());
		}
		catch (Exception e)
		{
		}
		if (bid <= 0)
			return;

		// isRich is passed as 1 or 0.
		JumpActivityUtil.goAudioBookDetail(fromView.getFromActivity(),
				String.valueOf(bid), isRich ? 1 : 0);
		String page = getPageName();
		if (!TextUtils.isEmpty(page))
		{
			// Unlike the exposure event, the click event is sent for any non-empty page name.
			new ClickEvent.Builder(page).setDataType("abid")
					.setBeaconId("J_111").setDataID(getId()).setColId(getCid()).setColId(getCid()).setColDis(System.currentTimeMillis())
					.build().commit();
		}
	}

	public String getRank_title()
	{
		return rank_title;
	}

	public String getSlogon()
	{
		return slogon;
	}

	public String getId()
	{
		return id;
	}

	public String getTitle()
	{
		return title;
	}

	public String getAuthor()
	{
		return author;
	}

	public String getShortIntro()
	{
		return shortIntro;
	}

	public int getFinished()
	{
		return finished;
	}

	public int getNum()
	{
		return num;
	}

	public String getUnit()
	{
		return unit;
	}

	public int getRankDiff()
	{
		return rankDiff;
	}

	public boolean isFirstItem()
	{
		return isFirstItem;
	}

	public void setPageName(String pageName)
	{
		this.pageName = pageName;
	}

	public String getPageName()
	{
		return pageName;
	}

	public String getCid()
	{
		return cid;
	}

	public boolean isFirstTime()
	{
		return isFirstTime;
	}

	public String getNum_str()
	{
		return num_str;
	}
}
