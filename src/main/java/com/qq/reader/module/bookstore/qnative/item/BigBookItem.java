/*
 * Holds one featured book card. parseData copies a book JSON object into fields, reads an optional
 * scoreInfo object and sets up a NativeAction whose parameters point at the book's detail page.
 * attachView then fills the card: a density-specific cover, a blurred backdrop, a corner badge, a
 * rating, category and status tags, and a bookshelf button. The button's state comes from the
 * collect count and from whether a local bookmark exists for the book id. attachView reads fields
 * that only parseData fills, so parseData must run first. The two Glide RequestOptions are built
 * lazily once per item and reused on later binds.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.appconfig.Debug;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ConvertUtil;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.cservice.onlineread.BookInfoHandler;
import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.tencent.mars.xlog.Log;

import jp.wasabeef.glide.transformations.b;

import org.json.JSONObject;

public class BigBookItem extends ListItem
{

	/**
	 * JSON keys read by parseData; the protected ones are also visible to subclasses.
	 */
	protected static final String JSON_KEY_TOTALWORDS = "totalWords";

	protected static final String JSON_KEY_BOOKID = "bid";

	protected static final String JSON_KEY_BOOKNAME = "btitle";

	protected static final String JSON_KEY_AUTHOR = "author";

	protected static final String JSON_KEY_MARK = "mark";

	protected static final String JSON_KEY_CATEGORY2 = "category2";

	protected static final String JSON_KEY_CATEGORY3 = "category3";

	protected static final String JSON_KEY_FINISH = "finished";

	protected static final String JSON_KEY_INTRO = "bdesc";

	protected static final String JSON_KEY_COLLECT_COUNT = "favor";

	protected static final String JSON_KEY_FREE = "free";

	protected static final String JSON_KEY_FROM = "form";

	protected static final String JSON_KEY_LABEL = "labelname";

	protected static final String JSON_KEY_ETAG = "externalTagDesc";

	/**
	 * Keys read inside the optional scoreInfo object.
	 */
	private static final String JSON_KEY_SCORE_INFO = "scoreInfo";

	private static final String JSON_KEY_SCORE_SCORE = "score";

	private static final String JSON_KEY_SCORE_SCORETEXT = "scoretext";

	private String mCategory2;

	private String mCategory3;

	private int mTotalWords = 0;

	private long mBookId;

	/**
	 * Held as a long but filled through optInt, so it never exceeds the int range.
	 */
	private long mCollectCount = 0;

	/**
	 * Starts empty, so attachView shows no score text when scoreInfo is absent.
	 */
	private String mScoreText = "";

	/**
	 * Stays 0 when scoreInfo is absent or its score text is not a float.
	 */
	private float mScore;

	private String mBookName;

	private String mAuthor;

	private String mIntro;

	/**
	 * Flag text; isFinished treats only '1' as finished.
	 */
	private String mFinish;

	@Deprecated
	private String mMark;

	/**
	 * Flag text; isVip treats only '2' as VIP.
	 */
	private String mFreeType;

	/**
	 * Flag text; isPublished treats only '1' as published.
	 */
	private String mFrom;

	private String mLabel;

	private String mETag;

	/**
	 * Built on first use by the synchronized getter below and kept for this item's later binds.
	 */
	private RequestOptions bigBookCommonOptions;

	private RequestOptions bigBookCommonGaussBlurOptions;

	@Override
	public void parseData(JSONObject data)
	{
		// optLong gives 0 when bid is missing or not numeric.
		mBookId = data.optLong(JSON_KEY_BOOKID);
		mBookName = data.optString(JSON_KEY_BOOKNAME);
		mAuthor = data.optString(JSON_KEY_AUTHOR);
		mMark = data.optString(JSON_KEY_MARK);
		mCategory2 = data.optString(JSON_KEY_CATEGORY2);
		mCategory3 = data.optString(JSON_KEY_CATEGORY3);
		mTotalWords = data.optInt(JSON_KEY_TOTALWORDS);
		mFinish = data.optString(JSON_KEY_FINISH);
		mIntro = data.optString(JSON_KEY_INTRO);
		mCollectCount = data.optInt(JSON_KEY_COLLECT_COUNT);
		mFreeType = data.optString(JSON_KEY_FREE);
		mFrom = data.optString(JSON_KEY_FROM);
		mLabel = data.optString(JSON_KEY_LABEL);
		mETag = data.optString(JSON_KEY_ETAG);
		// scoreInfo is optional; without it, mScore and mScoreText keep their earlier values.
		JSONObject object = data.optJSONObject(JSON_KEY_SCORE_INFO);
		if (object != null)
		{
			try
			{
				// The score arrives as text. An empty or non-numeric value makes Float.valueOf
				// throw; the exception is logged, mScore keeps its previous value, and the score
				// text is still read.
				mScore = Float.valueOf(object.optString(JSON_KEY_SCORE_SCORE));
			}
			catch (Exception e)
			{
				Log.printErrStackTrace("BigBookItem", e, null, null);
				Log.e("BigBookItem", e.getMessage());
			}
			mScoreText = object.optString(JSON_KEY_SCORE_SCORETEXT);
		}
		// Each parse replaces the bound action. Its bundle carries the title, the 'DetailPage'
		// target and the book id, and is passed with the raw JSON to setStatisic.
		mBindAction = new NativeAction(null);
		Bundle bundle = mBindAction.getActionParams();
		bundle.putString("LOCAL_STORE_IN_TITLE", getBookName());
		bundle.putString("KEY_JUMP_PAGENAME", "DetailPage");
		bundle.putLong("URL_BUILD_PERE_BOOK_ID", getBookId());
		setStatisic(data, bundle);
	}

	public String getWords()
	{
		return ConvertUtil.getTotalCount(mTotalWords);
	}

	public String getBlurCoverUrl()
	{
		return CommonUtility.getMatchIconUrlByBid(mBookId);
	}

	/**
	 * Builds the cover address from three parts: a domain base chosen by Debug.isDebug, the book
	 * id, and a size suffix chosen by screen density. Density up to 1.0 gives '_M.png', up to 1.5
	 * '_H.png', up to 2.0 '_XH.png', and above that '_XXH.png'. So density 3.0 with id 123 ends in
	 * '123_XXH.png'.
	 */
	public String getBookCoverUrl(long bookId)
	{
		float density = AppConstant.screen_density;
		StringBuffer buffer = new StringBuffer();
		if (Debug.isDebug)
			buffer
					.append(DomainInitializerImpl.getDomainJson().optString(
							"solomotest_ttcpplatform"));
		else
			buffer.append(DomainInitializerImpl.getDomainJson()
					.optString("wfqqreader_cover"));
		buffer.append(new StringBuilder().append(bookId).toString());
		if (density <= 1.0F)
			buffer.append("_M.png");
		else if (density <= 1.5D)
			buffer.append("_H.png");
		else if (density <= 2.0F)
			buffer.append("_XH.png");
		else
			buffer.append("_XXH.png");

		return buffer.toString();
	}

	public long getBookId()
	{
		return mBookId;
	}

	public String getBookName()
	{
		return mBookName;
	}

	public String getAuthor()
	{
		return mAuthor;
	}

	@Deprecated
	public float getMark()
	{
		// Parses the stored mark on every call; an empty or non-numeric mark makes Float.valueOf
		// throw NumberFormatException.
		return Float.valueOf(mMark);
	}

	public String getIntro()
	{
		return mIntro;
	}

	/**
	 * optString stores a missing flag as an empty string, so this and the two checks below are
	 * false when the key is absent.
	 */
	public boolean isPublished()
	{
		return "1".equalsIgnoreCase(mFrom);
	}

	public boolean isFinished()
	{
		return "1".equalsIgnoreCase(mFinish);
	}

	public boolean isVip()
	{
		return "2".equalsIgnoreCase(mFreeType);
	}

	public String getScoreText()
	{
		return mScoreText;
	}

	public float getScore()
	{
		return mScore;
	}

	/**
	 * Maps a label text to its badge drawable by case-insensitive equality. A null or unknown
	 * label gives the translucent color, which also clears a badge left in a reused view.
	 */
	public void setLabel(ImageView imageView, String str)
	{
		int imgres = 0;
		if ("1折".equalsIgnoreCase(str))
			imgres = R.drawable.bigbook_1discount;
		else if ("3折".equalsIgnoreCase(str))
			imgres = R.drawable.bigbook_3discount;
		else if ("5折".equalsIgnoreCase(str))
			imgres = R.drawable.bigbook_5discount;
		else if ("名家".equalsIgnoreCase(str))
			imgres = R.drawable.bigbook_author;
		else if ("经典".equalsIgnoreCase(str))
			imgres = R.drawable.bigbook_classical;
		else if ("独家".equalsIgnoreCase(str))
			imgres = R.drawable.bigbook_exclusive;
		else if ("免费".equalsIgnoreCase(str))
			imgres = R.drawable.bigbook_free;
		else if ("热销".equalsIgnoreCase(str))
			imgres = R.drawable.bigbook_hot;
		else if ("抢鲜".equalsIgnoreCase(str))
			imgres = R.drawable.bigbook_pre;
		else if ("力荐".equalsIgnoreCase(str))
			imgres = R.drawable.bigbook_rec;
		else if ("限免".equalsIgnoreCase(str))
			imgres = R.drawable.bigbook_time;
		if (imgres != 0)
			imageView.setBackgroundResource(imgres);
		else
			imageView.setBackgroundResource(R.color.translucent);
	}

	@Override
	public void attachView(View convertView, int position, final String fromPage)
	{
		ImageView coverImageView = (ImageView) ViewHolder.get(convertView,
				R.id.bigbook_detail_cover);
		TextView bigbook_detail_book_name = (TextView) ViewHolder.get(convertView,
				R.id.bigbook_detail_book_name);
		TextView bigbook_detail_author = (TextView) ViewHolder.get(convertView,
				R.id.bigbook_detail_author);
		RatingBar bigbook_detail_ratingbar = (RatingBar) ViewHolder.get(convertView,
				R.id.bigbook_detail_ratingbar);
		TextView bigbook_detail_ratingbar_text = (TextView) ViewHolder.get(convertView,
				R.id.bigbook_detail_ratingbar_text);
		TextView bigbook_detail_intro = (TextView) ViewHolder.get(convertView,
				R.id.bigbook_detail_intro);
		ImageView bigbook_detail_gaussian_blur_bg = (ImageView) ViewHolder.get(
				convertView, R.id.bigbook_detail_gaussian_blur_bg);
		TextView bigbook_tag_1 = (TextView) ViewHolder.get(convertView,
				R.id.bigbook_tag_1);
		TextView bigbook_tag_2 = (TextView) ViewHolder.get(convertView,
				R.id.bigbook_tag_2);
		TextView bigbook_tag_3 = (TextView) ViewHolder.get(convertView,
				R.id.bigbook_tag_3);
		TextView bigbook_tag_4 = (TextView) ViewHolder.get(convertView,
				R.id.bigbook_tag_4);
		// 左上角标签
		ImageView bigbook_detail_corner = (ImageView) ViewHolder.get(convertView,
				R.id.bigbook_detail_corner);
		final TextView bigbook_detail_button_text = (TextView) ViewHolder.get(
				convertView, R.id.bigbook_detail_button_text);
		// 右侧按钮的背景图
		ImageView bigbook_detail_button_img = (ImageView) ViewHolder.get(
				convertView, R.id.bigbook_detail_button_img);
		final RelativeLayout bigbook_detail_button = (RelativeLayout) ViewHolder.get(
				convertView, R.id.bigbook_detail_button);

		RelativeLayout bigbook_detail_layout_inner = (RelativeLayout) ViewHolder
				.get(convertView, R.id.bigbook_detail_layout_inner);

		bigbook_detail_layout_inner.setBackgroundResource(R.color.localstore_div_bg);

		// The cover uses the density-specific URL, while the backdrop loads the URL from
		// getBlurCoverUrl with the blur options.
		ImageUtils.displayImage(ReaderApplication.getInstance()
				.getApplicationContext(), getBookCoverUrl(mBookId),
				coverImageView, getBigBookCommonOptions());
		ImageUtils.displayImage(ReaderApplication.getInstance()
				.getApplicationContext(), getBlurCoverUrl(),
				bigbook_detail_gaussian_blur_bg, getBigBookCGaussBlurCommonOptions());
		// VIP books always show the monthly badge; other books go through the label mapping.
		if (isVip())
		{
			bigbook_detail_corner.setBackgroundResource(R.drawable.bigbook_month);
		}
		else
		{
			setLabel(bigbook_detail_corner, mLabel);
		}

		bigbook_detail_book_name.setText(getBookName());
		bigbook_detail_author.setText(getAuthor());
		bigbook_detail_ratingbar.setRating(getScore());
		// A non-empty score text gets '分' appended, so '8.5' becomes '8.5分'.
		if (TextUtils.isEmpty(getScoreText()))
			bigbook_detail_ratingbar_text.setText("");
		else
			bigbook_detail_ratingbar_text.setText(getScoreText() + "分");
		bigbook_tag_1.setText(mCategory2);

		// A non-empty external tag takes the second slot; otherwise the third-level category is
		// shown there.
		if (!"".equalsIgnoreCase(mETag) && mETag != null)
		{
			bigbook_tag_2.setText(mETag);
		}
		else
		{
			bigbook_tag_2.setText(mCategory3);
		}
		// Published books hide the word count; all others show it with '字' appended.
		if (isPublished())
		{
			bigbook_tag_3.setVisibility(View.GONE);
		}
		else
		{
			bigbook_tag_3.setVisibility(View.VISIBLE);
			bigbook_tag_3.setText(getWords() + "字");
		}
		if (isFinished())
		{
			bigbook_tag_4.setVisibility(View.VISIBLE);
		}
		else
		{
			bigbook_tag_4.setVisibility(View.GONE);
		}

		bigbook_detail_intro.setText(getIntro());

		// The book counts as already collected when the bookmark store returns a mark for its id
		// as text.
		boolean isAddCollect = BookmarkHandle.getInstance().getMarkByNetIdDB(
				String.valueOf(mBookId)) == null ? false : true;

		// The button has three states. With no collectors and not collected, it is enabled and
		// reads '加入书架'. When already collected, it is disabled and shows the count plus one. When
		// not collected but with collectors, it is enabled and shows the plain count. Both enabled
		// states get the same click behaviour.
		if (mCollectCount == 0 && !isAddCollect)
		{
			bigbook_detail_button.setEnabled(true);
			bigbook_detail_button
					.setBackgroundResource(R.drawable.bigbook_btn_bg);
			bigbook_detail_button_img
					.setBackgroundResource(R.drawable.bigbook_btn_icon);
			bigbook_detail_button_text.setText("加入书架");
			bigbook_detail_button_text.setTextColor(ReaderApplication.getInstance()
					.getResources()
					.getColorStateList(R.color.bigbook_item_text_color_selector));
			bigbook_detail_button.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// A click adds the book to the shelf, then switches the button to the
					// collected look in place. It shows the count plus one without changing
					// mCollectCount, so a count of 0 shows the converted value of 1.
					BookInfoHandler handler = new BookInfoHandler(
							"" + mBookId);
					handler.addToBookShelf(true);
					bigbook_detail_button.setEnabled(false);
					bigbook_detail_button_text.setText(ConvertUtil
							.getTotalCount(mCollectCount + 1));
					bigbook_detail_button_text.setTextColor(ReaderApplication
							.getInstance().getResources()
							.getColor(R.color.text_color_c103));
					bigbook_detail_button
							.setBackgroundResource(R.drawable.greenlinebt_dis_24);
					bigbook_detail_button_img
							.setBackgroundResource(R.drawable.bigbook_btn2);
				}
			});
		}
		else
		{
			// This branch is reached when the count is non-zero or the book is collected; a
			// collected book with 0 collectors also lands here.
			if (isAddCollect)
			{
				bigbook_detail_button.setEnabled(false);
				bigbook_detail_button
						.setBackgroundResource(R.drawable.greenlinebt_dis_24);
				bigbook_detail_button_img
						.setBackgroundResource(R.drawable.bigbook_btn2);
				bigbook_detail_button_text.setText(ConvertUtil
						.getTotalCount(mCollectCount + 1));
				bigbook_detail_button_text.setTextColor(ReaderApplication
						.getInstance().getResources()
						.getColor(R.color.text_color_c103));
			}
			else
			{
				bigbook_detail_button.setEnabled(true);
				bigbook_detail_button
						.setBackgroundResource(R.drawable.bigbook_btn_bg);
				bigbook_detail_button_img
						.setBackgroundResource(R.drawable.bigbook_btn_icon);
				bigbook_detail_button_text.setText(ConvertUtil
						.getTotalCount(mCollectCount));
				bigbook_detail_button_text
						.setTextColor(ReaderApplication
								.getInstance()
								.getResources()
								.getColorStateList(
										R.color.bigbook_item_text_color_selector));
				bigbook_detail_button.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						BookInfoHandler addHandler = new BookInfoHandler(
								String.valueOf(mBookId));
						addHandler.addToBookShelf(true);
						bigbook_detail_button.setEnabled(false);
						bigbook_detail_button_text.setText(ConvertUtil
								.getTotalCount(mCollectCount + 1));
						bigbook_detail_button_text
								.setTextColor(ReaderApplication.getInstance()
										.getResources()
										.getColor(R.color.text_color_c103));
						bigbook_detail_button
								.setBackgroundResource(R.drawable.greenlinebt_dis_24);
						bigbook_detail_button_img
								.setBackgroundResource(R.drawable.bigbook_btn2);
					}
				});
			}
		}
	}

	/**
	 * Synchronized lazy creation. The same drawable serves as placeholder and error image, so a
	 * failed cover looks like one still loading.
	 */
	public synchronized RequestOptions getBigBookCommonOptions()
	{
		if (bigBookCommonOptions == null)
			bigBookCommonOptions = new RequestOptions().placeholder(R.drawable.bigbook_default_img).error(R.drawable.bigbook_default_img);
		return bigBookCommonOptions;
	}

	/**
	 * Built once per item on the first call, with the gauss default drawable as both placeholder
	 * and error image.
	 */
	public synchronized RequestOptions getBigBookCGaussBlurCommonOptions()
	{
		if (bigBookCommonGaussBlurOptions == null)
		{
			bigBookCommonGaussBlurOptions  = new RequestOptions();
			bigBookCommonGaussBlurOptions = RequestOptions.bitmapTransform( new b(25)).placeholder(R.drawable.bigbook_default_gauss_img).error(R.drawable.bigbook_default_gauss_img);
		}

		return bigBookCommonGaussBlurOptions;
	}
}
