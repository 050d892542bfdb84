/*
 * Holds one book entry of a bookstore list. parseData reads the server JSON into fields, mostly
 * through opt* calls, so a missing key becomes 0, an empty string or NaN rather than an error.
 * parseData also builds a NativeAction aimed at the detail page. attachView then fills a row view
 * from those fields: author or anchor, chart rank prefix, status tags, score and cover corner tag.
 * gotoDetails sends a click either to the player or to the bound action, so parseData has to run
 * before either of the other two for them to see real data.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ConvertUtil;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.common.utils.ViewHolder;
import app.facade.click.ItemClickContext;
import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.qurl.JumpActivityUtil;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class ListBookItemRecommond extends ListItem
{

	protected static final String JSON_KEY_ANCHOR = "anchor";
    protected static final String JSON_KEY_AUTHOR = "author";
	protected static final String JSON_KEY_AUTH = "auth";
	protected static final String JSON_KEY_RENT = "rent";
	protected static final String JSON_KEY_DISCOUNT = "discount";
	protected static final String JSON_KEY_DISPLAYDISCOUNT = "displayDiscount";
	/**
	 * Same key string as JSON_KEY_DISCOUNT, but it is read inside the nested discount object, so
	 * the lookup is discount.discount.
	 */
	protected static final String JSON_KEY_LIMIT_DISCOUNT = "discount";
    protected static final String JSON_KEY_BOOKID = "bid";
    protected static final String JSON_KEY_BOOKNAME = "title";
    protected static final String JSON_KEY_TOTALWORDS = "totalWords";
    protected static final String JSON_KEY_CATEGORY = "categoryName";
    protected static final String JSON_KEY_STAR = "star";
    protected static final String JSON_KEY_INTRO = "intro";
    protected static final String JSON_KEY_STATPARA = "stat_params";
    protected static final String JSON_KEY_ORIGIN = "origin";
    protected static final String JSON_KEY_PRICE = "price";
    protected static final String JSON_KEY_QTEB = "qteb";
    protected static final String JSON_KEY_DLFILE = "dlfile";
    protected static final String JSON_KEY_EXT = "ext";
    protected static final String JSON_KEY_MEDIABOOKID = "mediaBookId";
	protected static final String JSON_KEY_EXTLEFT = "extleft";
	protected static final String JSON_KEY_EXTRIGHT = "extright";
	protected static final String JSON_KEY_EXTLEFTKEY = "extleftkey";
	protected static final String JSON_KEY_EXTRIGHTKEY = "extrightkey";
    protected static final String JSON_KEY_EXTUNIT = "unit";
    protected static final String JSON_KEY_RECOMMEND = "recTitle";
    protected static final String JSON_KEY_PRESENTPRICE = "presentPrice";
    protected static final String JSON_KEY_ORIGINPRICE = "originalPrice";
	protected static final String JSON_KEY_NUM = "num";
	protected static final String JSON_KEY_JZCOUNT = "jzcount";
	protected static final String JSON_KEY_FINISHED = "finished";
	protected static final String JSON_KEY_FREE = "free";
	protected static final String JSON_KEY_XMTAG = "xmtag";
    protected static final String JSON_KEY_BOOKSCORE = "bookScore";
    protected static final String JSON_KEY_READ_PERCENT = "read_percent";
    protected static final String JSON_KEY_LIMITLEFTTIME = "limitLeftTime";
    protected static final String JSON_KEY_LIMIT = "limitPrice";


    protected String mLeftType = "";
    protected String mRightType = "";
	private String mAnchor;
	private int mFree;
	private int mDisplayDiscount;
	private int mAuth;
	private String mAuthor;
	private int mTotalWords = 0;
    private String mCategoryName;
    private String mIntro;
	/**
	 * The default 75 only lasts until parseData runs; parseData sets it to 0 when the star key is
	 * absent.
	 */
	private int mStar = 75; 
	private int mPrice;
	/**
	 * Never filled from JSON; only setPrice1 changes it.
	 */
	private String mPrice1 = null;
	private int mJzcount = 0;
	/**
	 * optLong turns an absent key into 0, so after parsing the value is 0 rather than -1. Every
	 * check in this class is "> 0", so both 0 and -1 take the text-book path.
	 */
	private long mMediaBookId = -1;
	private int mColumeId = 0;
	private String mRecommend = null;
	private String mDiscount = null;
	private String mRent = null;
	private String mPresentPrice = null;
	private String mOriginPrice = null;
    /**
     * -1 before parsing; after parsing a missing key gives NaN. Both fail the ">= 1" test in
     * showBookScore, so no score is shown.
     */
    private double bookScore = -1;
    private double readPercent = 0;
	private long mBookId;
	private String mBookName;
    private String mLeftKey = "";
    private String mRightKey = "";
    private String mLeftExt = "";
    private String mRightExt = "";
    private String mNum = "";
    private String mExtUnit = "";
	/**
	 * Only the value 1 counts as finished; the default -1 and the 0 that a missing key gives both
	 * count as serializing.
	 */
	private int mFinished = -1;

	private boolean isHardCover = false;
	/**
	 * Stays -1 when there is no discount object. If the object exists but lacks its inner key,
	 * optInt yields 0, which showDisplayDiscount treats as limited free.
	 */
	private  int  mLimitDiscount = -1;

	private String mXmtag  = null;

	private JSONObject mLimitLeftTime = null;

	/**
	 * A positive media id opens the player for that id. Otherwise the bound action runs, and
	 * nothing happens when no action is bound.
	 */
	@Override
	public void gotoDetails(ItemClickContext listener)
    {
        if (getMediaBookId() > 0)
        {
            JumpActivityUtil.goPlayerActivity(listener.getFromActivity(),
                    getMediaBookId(), null);
        }
        else
        {
            if (mBindAction != null)
                mBindAction.doExecute(listener);
        }
    }


    @Override
	public void parseData(JSONObject json)
    {
		mBookId = json.optLong(JSON_KEY_BOOKID);
		mBookName = json.optString(JSON_KEY_BOOKNAME);
		mAuthor = json.optString(JSON_KEY_AUTHOR);
		mCategoryName = json.optString(JSON_KEY_CATEGORY);
		mPrice = json.optInt(JSON_KEY_PRICE);
		mIntro = json.optString(JSON_KEY_INTRO);
		mStar = json.optInt(JSON_KEY_STAR);
		mTotalWords = json.optInt(JSON_KEY_TOTALWORDS);
		mNum = json.optString(JSON_KEY_NUM);
		mJzcount = json.optInt(JSON_KEY_JZCOUNT);
		mAnchor = json.optString(JSON_KEY_ANCHOR);
		mMediaBookId = json.optLong(JSON_KEY_MEDIABOOKID);
        // optDouble returns NaN when the key is missing or not numeric.
        bookScore = json.optDouble(JSON_KEY_BOOKSCORE);
		mXmtag = json.optString(JSON_KEY_XMTAG);
		mLimitLeftTime = json.optJSONObject(JSON_KEY_LIMITLEFTTIME);
		mFinished = json.optInt(JSON_KEY_FINISHED);
		mFree = json.optInt(JSON_KEY_FREE);
		mDisplayDiscount = json.optInt(JSON_KEY_DISPLAYDISCOUNT);

		// Only an object value counts here; a plain number or string under this key leaves
		// mLimitDiscount untouched.
		JSONObject discount = json.optJSONObject(JSON_KEY_DISCOUNT);
		if (discount != null) {
			mLimitDiscount = discount.optInt(JSON_KEY_LIMIT_DISCOUNT);
		}


        mAuth = json.optInt(JSON_KEY_AUTH);
        JSONObject dlfile = json.optJSONObject(JSON_KEY_DLFILE);
		if (dlfile != null)
		{
			// Only a non-empty qteb entry sets the hardcover flag. An empty or missing entry
			// leaves the flag as it was.
			if (!TextUtils.isEmpty(dlfile.optString(JSON_KEY_QTEB))) {
				isHardCover =  true;
			}
		}
        JSONObject ext = json.optJSONObject(JSON_KEY_EXT);
        if (ext != null)
        {
            mLeftExt = ext.optString(JSON_KEY_EXTLEFT);
            mRightExt = ext.optString(JSON_KEY_EXTRIGHT);
            mRightKey = ext.optString(JSON_KEY_EXTRIGHTKEY);
            mLeftKey = ext.optString(JSON_KEY_EXTLEFTKEY);
            mExtUnit = ext.optString(JSON_KEY_EXTUNIT);
            // A missing read_percent gives NaN, which fails the "> 0" test in attachView, so the
            // read tag stays hidden. Without an ext object the field keeps 0.
            readPercent = ext.optDouble(JSON_KEY_READ_PERCENT);
            mRecommend = ext.optString(JSON_KEY_RECOMMEND);
			// Same "discount" key as the top level, but here it is read from ext as a string and
			// kept apart from the limit-discount number.
			mDiscount = ext.optString(JSON_KEY_DISCOUNT);
			mRent = ext.optString(JSON_KEY_RENT);
            // Present and original prices are set only when ext has a limitPrice object; otherwise
            // both stay null.
            JSONObject limit = ext.optJSONObject(JSON_KEY_LIMIT);
            if (limit != null)
            {
                mPresentPrice = limit.optString(JSON_KEY_PRESENTPRICE);
                mOriginPrice = limit.optString(JSON_KEY_ORIGINPRICE);
            }
        }
		JSONObject statParams = json.optJSONObject(JSON_KEY_STATPARA);
		if(statParams != null){
			mColumeId = statParams.optInt(JSON_KEY_ORIGIN);
		}
		// A new action is built on every parse. The bundle is filled after the fields are set, so
		// getBookName and getBookId return the values just parsed. setStatisic then receives the
		// same JSON and bundle.
		mBindAction = new NativeAction(null);
		Bundle b = mBindAction.getActionParams();
		b.putString("LOCAL_STORE_IN_TITLE", getBookName());
		b.putString("KEY_JUMP_PAGENAME", "DetailPage");
		b.putLong("URL_BUILD_PERE_BOOK_ID", getBookId());
		setStatisic(json, b);
	}

    /**
     * A digit-only string goes through ConvertUtil.getTotalCount, and any other string, including
     * empty, comes back as is. A digit string too large for an int makes Integer.valueOf throw
     * NumberFormatException.
     */
    public String getNum()
    {
        if (!TextUtils.isEmpty(mNum) && TextUtils.isDigitsOnly(mNum))
        {
            return ConvertUtil.getTotalCount(Integer.valueOf(mNum));
        }
        else
        {
            return mNum;
        }
    }

    /**
     * Returns the raw num string with no formatting, unlike getNum.
     */
    public String getOrigNum()
    {
        return mNum;
    }

    public String getExtUnit()
    {
        return mExtUnit;
    }

	/**
	 * The URL is derived from the book id alone, not from any JSON field.
	 */
	public String getCoverUrl()
    {
		return CommonUtility.getMatchIconUrlByBid(mBookId);
    }

	public long getBookId() {
		return mBookId;
	}
	
	public String getBookName(){
		return mBookName;
	}
	
	public String getAuthor() {
		return mAuthor;
	}
	
	public String getCategoryName() {
		return mCategoryName;
	}
	
	public int getPrice() {
		return mPrice;
	}
	
	public String getIntro() {
		return mIntro;
	}
	
	public String getPrice1() {
		return mPrice1;
	}
	
	public void setPrice1(String mPrice1) {
		this.mPrice1 = mPrice1;
	}
	
	public int getJzCount(){
		return mJzcount;
	}
	
	public String getAnchor(){
		return mAnchor;
	}
	
	public long getMediaBookId(){
		return mMediaBookId;
	}
	
	// word count in units of ten thousand, one decimal place
    public String getTotalWords()
    {
        StringBuffer strbuf = new StringBuffer();
        // Counts from 0 to 499 round down to "0.0". A count of 9500 becomes 10000, which gives
        // "1.0".
        strbuf.append((mTotalWords + 500) / 10000);
        strbuf.append(".");
        // The 500 rounds the tenths digit. For 123556 words: 124056 / 10000 = 12, and (124056 %
        // 10000) / 1000 = 4, giving "12.4".
        strbuf.append((mTotalWords + 500) % 10000 / 1000);
        return strbuf.toString();
    }
    
    public String getRecommend() {
        return mRecommend;
	}

    public String getDiscount() {
        return mDiscount;
    }

    public String getRent() {
        return mRent;
    }

    public String getPresentPrice() {
        return mPresentPrice;
    }

    public String getOriginPrice() {
        return mOriginPrice;
    }

	public int getDisplayDiscount() {
		return mDisplayDiscount;
	}

    /**
     * Fills a row view from the parsed fields. style must not be null, because equalsIgnoreCase is
     * called on it. Only tv_tag4 is null-checked; every other view looked up here must exist in
     * the layout, or a NullPointerException follows.
     */
    @Override
    public void attachView(View view, int index, String style){
    	TextView tv_title = (TextView) ViewHolder.get(view, R.id.tv_title);
        ImageView iv_cover = (ImageView) ViewHolder.get(view, R.id.iv_cover);
        TextView tv_author = (TextView) ViewHolder.get(view, R.id.tv_author);
        TextView tv_intro = (TextView) ViewHolder.get(view, R.id.tv_content);
        TextView  tv_tag4 = (TextView) ViewHolder.get(view, R.id.tv_tag4);
        TextView  tv_tag3 = (TextView) ViewHolder.get(view, R.id.tv_tag3);
        TextView  tv_tag_right = (TextView) ViewHolder.get(view, R.id.tv_special);
        ImageView  img_tag = (ImageView) ViewHolder.get(view, R.id.img_tag1);
        TextView  tv_score = (TextView) ViewHolder.get(view, R.id.tv_score);
        TextView  tv_tag2 = (TextView) ViewHolder.get(view, R.id.tv_tag2);
        TextView  tv_tag1 = (TextView) ViewHolder.get(view, R.id.tv_tag1);
		View cover_tag_layout = ViewHolder.get(view, R.id.book_cover_tag);
		TextView  tv_cover_tag = (TextView) ViewHolder.get(view, R.id.tv_tag_top);
		// When the row has no tv_tag_top, the tag text view is taken from inside book_cover_tag,
		// and that layout is made visible, only if FlavorUtils.isHuaWei() holds. In every other
		// case tv_cover_tag stays null.
		if (tv_cover_tag == null) {
			View tagLayout = ViewHolder.get(view, R.id.book_cover_tag);
			if(tagLayout !=null && FlavorUtils.isHuaWei()){
				tagLayout.setVisibility(View.VISIBLE);
				tv_cover_tag = (TextView) tagLayout.findViewById(R.id.tv_book_cover_tag);
			}
		}
		// Both candidates are passed along, and showDisplayDiscount picks whichever one its flavor
		// checks select.
		showDisplayDiscount(cover_tag_layout,tv_cover_tag);
        String coverUrl = getCoverUrl();
		ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),coverUrl, iv_cover,ImageUtils.getLocalstoreCommonOptions());
      	// Chart rows number the title from index+1. For example, index 2 shows "3.Name" and takes
      	// background getRankListItemBgId(2). Indexes outside 0 to 9 hide the background.
      	if(style.equalsIgnoreCase("charts")){
      		tv_title.setText((index+1)+"."+getBookName());
      		ImageView bg = (ImageView) ViewHolder.get(view,R.id.rank_list_bg);
            if (index >= 0 && index < 10 ) {
                bg.setVisibility(View.VISIBLE);
                bg.setImageResource(Utility.getRankListItemBgId(index));
            } else {
                bg.setVisibility(View.GONE);
            }
		} else {
            String bookName = getBookName();
            // A null name is shown as an empty title instead of the text "null".
            tv_title.setText(bookName == null ? "" : bookName);
		}
        // Audio entries show the tag image and the anchor name. The mic icon is added unless
        // FlavorUtils.isOPPO() holds.
        if (getMediaBookId() > 0) {
            img_tag.setVisibility(View.VISIBLE);
			if(!FlavorUtils.isOPPO()){
				tv_author.setCompoundDrawablesWithIntrinsicBounds(ReaderApplication.getInstance().getResources().getDrawable(R.drawable.mic_icon), null, null, null);
			}
			tv_author.setText(getAnchor());
        } else {
            img_tag.setVisibility(View.GONE);
            // The icon is cleared explicitly, so one set by an earlier binding of the same view
            // does not remain on a text book.
            tv_author.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_author.setText(getAuthor());
        }
        String rightStr;

        // Only a finished value of 1 gives the finished label; every other value gives the
        // serializing label.
        if(mFinished ==1){
			rightStr  ="完本";
		}
        else{
			rightStr  ="连载";
		}



        showBookScore(bookScore,tv_score);

        // The double is printed as Java formats it, so 35.5 shows "35.5%读过" and 40 shows
        // "40.0%读过". NaN and values of 0 or below hide the tag.
        if (readPercent > 0) {
            tv_tag2.setText(readPercent + "%" + "读过");
            tv_tag2.setVisibility(View.VISIBLE);
        }else{
            tv_tag2.setVisibility(View.GONE);
        }

        tv_tag1.setText(rightStr);
        tv_tag1.setVisibility(View.VISIBLE);

        // The right tag, tag3 and tag4 are always hidden for this item type, even if an earlier
        // binding showed them.
        tv_tag_right.setVisibility(View.GONE);
        tv_tag3.setVisibility(View.GONE);
		if (tv_tag4 != null) {
			tv_tag4.setVisibility(View.GONE);
        }

        tv_intro.setText(getIntro());
	}

	/**
	 * The score is shown only when it is 1 or more. String.valueOf prints 8 as "8.0". A null view
	 * is skipped after logging.
	 */
	protected void showBookScore(double bookScore, TextView tv_score) {
		Log.d("testDetail","ListBookItemRecommond bookscore = "+bookScore);
		if(tv_score == null)
			return;

		if(bookScore>=1) {
			tv_score.setVisibility(View.VISIBLE);
			tv_score.setText(String.valueOf(bookScore));
		} else {
			tv_score.setVisibility(View.GONE);
		}

	}

	public double getReadPercent()
    {
        return readPercent;
    }

    /**
     * Replaces the parsed read percentage; attachView reads the field, so the new value appears on
     * the next bind.
     */
    public void setReadPercent(double readPercent)
    {
        this.readPercent = readPercent;
    }



	// shows the cover corner tag: free, limited free, discount, hardcover or finished
	public void showDisplayDiscount( View cover_tag_layout,TextView tvDiscount) {
		// Two parallel branches, one using the layout with its own image and text and one using
		// the single text view; when neither flavor check holds, nothing is changed. Both branches
		// test in the same priority order: whole-book free, limited free, discount from 1 to 99,
		// hardcover, then finished. A free hardcover book therefore shows only the free tag.
		if (cover_tag_layout != null && (FlavorUtils.isOPPO() || FlavorUtils.isVivo())) {

			ImageView bg_image = (ImageView) cover_tag_layout.findViewById(R.id.img_book_cover_tag);
			TextView tv_discount_tag = (TextView) cover_tag_layout.findViewById(R.id.tv_book_cover_tag);
			// The image is hidden and the text cleared first, so a tag from a previous binding of
			// this view does not leak into the new one.
			bg_image.setVisibility(View.GONE);
			tv_discount_tag.setText("");
			if (mFree == 1) {//整本免费
				cover_tag_layout.setVisibility(View.VISIBLE);
				tv_discount_tag.setBackgroundResource(R.drawable.book_cover_tag_orange);
				tv_discount_tag.setText(Utility.getStringById(R.string.detail_status_free));
			} else if (mLimitDiscount == 0) {//限免
				cover_tag_layout.setVisibility(View.VISIBLE);
				tv_discount_tag.setBackgroundResource(R.drawable.book_cover_tag_orange);
				tv_discount_tag.setText(Utility.getStringById(R.string.detail_status_limit_free));
			} else if (mDisplayDiscount > 0 && mDisplayDiscount < 100) {//打折活动
				cover_tag_layout.setVisibility(View.VISIBLE);
				tv_discount_tag.setBackgroundResource(R.drawable.book_cover_tag_orange);
				// A discount that is a multiple of 10 is printed as a whole number, and any other
				// as one decimal. For example, 80 gives "8" plus the discount string, and 75 gives
				// "7.5" plus it.
				if (((int) mDisplayDiscount % 10) == 0) {
					tv_discount_tag.setText(((int) mDisplayDiscount / 10) + Utility.getStringById(R.string.charge_price_discount));
				} else {
					tv_discount_tag.setText(((double) mDisplayDiscount / 10) + Utility.getStringById(R.string.charge_price_discount));
				}
			} else if (isHardCover){
				cover_tag_layout.setVisibility(View.VISIBLE);
				tv_discount_tag.setBackgroundResource(R.drawable.book_cover_tag_red);
				tv_discount_tag.setText(R.string.hardcover_book);
			} else if (mAuth != 5 && mFinished == 1) {
				cover_tag_layout.setVisibility(View.VISIBLE);
				tv_discount_tag.setBackgroundResource(R.drawable.book_cover_tag_green);
				tv_discount_tag.setText(R.string.finish_book);
			} else {
				// No case matched, so the whole corner layout is hidden.
				cover_tag_layout.setVisibility(View.GONE);
			}
		}else if (tvDiscount != null && FlavorUtils.isHuaWei()) {
			// The background is reset to translucent and the text cleared before one of the cases
			// below sets them again.
			tvDiscount.setBackgroundResource(R.drawable.translucent);
			tvDiscount.setText("");
			if (mFree == 1) {//整本免费
				tvDiscount.setVisibility(View.VISIBLE);
				tvDiscount.setBackgroundResource(R.drawable.bg_tag_yellow);
				tvDiscount.setText(Utility.getStringById(R.string.detail_status_free));
			} else if (mLimitDiscount == 0) {//限免
				tvDiscount.setVisibility(View.VISIBLE);
				tvDiscount.setBackgroundResource(R.drawable.bg_tag_yellow);
				tvDiscount.setText(Utility.getStringById(R.string.detail_status_limit_free));
			} else if (mDisplayDiscount > 0 && mDisplayDiscount < 100) {//打折活动
				tvDiscount.setVisibility(View.VISIBLE);
				tvDiscount.setBackgroundResource(R.drawable.bg_tag_yellow);
				if (((int) mDisplayDiscount % 10) == 0) {
					tvDiscount.setText(((int) mDisplayDiscount / 10) + Utility.getStringById(R.string.charge_price_discount));
				} else {
					tvDiscount.setText(((double) mDisplayDiscount / 10) + Utility.getStringById(R.string.charge_price_discount));
				}
			} else if (isHardCover){
				tvDiscount.setVisibility(View.VISIBLE);
				tvDiscount.setBackgroundResource(R.drawable.bg_tag_red);
				tvDiscount.setText(Utility.getStringById(R.string.hardcover_book));
			} else if (mAuth != 5 && mFinished == 1) {
				tvDiscount.setVisibility(View.VISIBLE);
				tvDiscount.setBackgroundResource(R.drawable.bg_tag_yellow);
				tvDiscount.setText(Utility.getStringById(R.string.finish_book));
			} else {
				// No case matched, so the tag view is hidden, while its background stays
				// translucent.
				tvDiscount.setVisibility(View.GONE);
			}
		}
	}
}
