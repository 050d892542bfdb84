/*
 * Turns one book entry of a search-result JSON object into fields, draws them on the
 * search_single_book layout, and reports exposure and click statistics for the card. parseData
 * must run first: attachView reads the parsed fields directly, for example calling length() on the
 * author string. It uses them to fill the cover, author, title, description, a tag row, the rating
 * and read-progress texts, and an optional related-audio row. expose and doClickedCard send
 * statistics keyed by the book id and the card position. mLogMap is shared: expose puts the book
 * id into it, and the related-audio click passes it on as jump extras.
 */
package com.qq.reader.module.bookstore.search.card;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.jump.JumpUtils;
import app.core.image.ImageLoader;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ConvertUtil;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.qurl.JumpActivityParameter;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchSingleBookCard extends SearchBaseCard
{
    /**
     * Parsed from the "bid" string; left as 0 when that string is missing or not a number, and
     * still used to build fallback cover URLs and statistics.
     */
    public long mBookid;

    public String mAuthor;
    public String mDesc;
    public String mCoverUrl;
    public String mCateTag;
    public String mCategoryName;
    public String mOverRating;
    public String mPrice;
    public String mLimitPrice;
    public String mIconColor;
    public int mFinished;
    public int mCardicon;
    public long mWordcount;
    public long mUpdatetime;
    public long mFavoritecount;
    public long mOrdercount;
    public long mTotalWords;
    public String mRent;
    public long mlimitStartTime;
    public long mlimitEndTime;
    public String mIconDest;
    public String mListenCount;
    public String mCateL2Name;
    public String mCateL3Name;
    public String mUnit;
    public JSONObject mStatParams;
    public String mStatTags;
    public String mStatAlgInfo;
    public String mOrigin;
    /**
     * Starts at 6 but is recomputed in parseData from screen density, so the value shown on screen
     * comes from there.
     */
    public int mMaxAuthorTextLength = 6;
    public int mLftag;
    public String mReadpercent;
    /**
     * Search hit terms used to highlight the author and title; replaced only when the response
     * carries a "terms" array.
     */
    public ArrayList<SearchBaseCard.SearchTerm> mTerms = new ArrayList<SearchTerm>();
    /**
     * Card position reported in every exposure and click event this card sends.
     */
    public final int pos;
    public String mKey;
    public String obtainUrl;
    /**
     * Related entries from "relateUrls"; only the first one is shown, as the audio row.
     */
    public JSONArray mRelateUrls;

    public boolean isOutBook;
    public boolean isUploadStat = false;

    public SearchSingleBookCard(String actionType, String key, boolean isShowSearchHit, int pos)
    {
        super(actionType,isShowSearchHit);
        mKey = key;
        this.pos = pos;
    }

    /**
     * Marks a statistics map with type "0"; a null map is ignored.
     */
    private void addRDMStaticsParam(Map<String, String> params)
    {
        if (params == null)
        {
            return;
        }
        params.put("type", "0");
    }

    public static final String JSON_KEY_FINISHED = "finished";
    // 封面
    public static final String JSON_KEY_COVER = "cover";
    public static final String JSON_KEY_AUTHOR = "author";
    public static final String JSON_KEY_AUTH = "auth";
    public static final String JSON_KEY_TITLE = "title";
    public static final String JSON_KEY_DESC = "intro";
    public static final String JSON_KEY_RECOMMEND = "recommendqurl";
    public static final String JSON_KEY_WORDCOUNT = "totalWords";
    public static final String JSON_KEY_CATETAG = "tag";
    public static final String JSON_KEY_CARDICON = "cardicon";
    public static final String JSON_KEY_BID = "bid";
    public static final String JSON_KEY_CATEGORYNAME = "categoryShortName";
    public static final String JSON_KEY_CATEL2NAME = "categoryShortName";
    public static final String JSON_KEY_CATEL3NAME = "catel3Name";
    public static final String JSON_KEY_LFTAG = "lftag";
    public static final String JSON_KEY_LMSTARTTIME = "lmstarttime";
    public static final String JSON_KEY_LMENDTIME = "lmendtime";
    public static final String JSON_KEY_ICONCOLOR = "iconColor";
    public static final String JSON_KEY_ICONDEST = "icondesc";
    public static final String JSON_KEY_UPDATE = "update";
    public static final String JSON_KEY_STAT_PARAMS = "stat_params";
    public static final String JSON_KEY_STAT_TAGS = "tags";
    public static final String JSON_KEY_STAT_ALGINFO = "alg_info";
    public static final String JSON_KEY_TERMS = "terms";


    @Override
    public boolean parseData(JSONObject jsonobject) throws Exception
    {
        super.parseData(jsonobject);

        // optString and optInt return defaults instead of throwing, so missing keys give empty
        // strings or 0.
        mQURL = jsonobject.optString("qurl");
        mFinished = jsonobject.optInt(JSON_KEY_FINISHED);
        mWordcount = jsonobject.optLong(JSON_KEY_WORDCOUNT);
        mIconColor = jsonobject.optString(JSON_KEY_ICONCOLOR);
        mTitle = jsonobject.optString(JSON_KEY_TITLE);
        mDesc = jsonobject.optString(JSON_KEY_DESC);
        mRecommendUrl = jsonobject.optString(JSON_KEY_RECOMMEND);

        // When the title contains English, the intro is only trimmed so spaces between words
        // survive; otherwise every whitespace character is removed. For example, " a  b " becomes
        // "a  b" in the first case and "ab" in the second.
        if (mTitle != null)
        {
            // 中英文混合情况，保留英文单词间的空格
            if (Utility.checkContainsEnglish(mTitle))
            {
                mDesc = mDesc.trim();
            } else
            // 简介
            {
                mDesc = mDesc.replaceAll("\\s", "");
            }
        }

        mCateTag = jsonobject.optString(JSON_KEY_CATETAG);
        mCategoryName = jsonobject.optString(JSON_KEY_CATEGORYNAME);
        mAuthor = jsonobject.optString(JSON_KEY_AUTHOR);
        mCardicon = jsonobject.optInt(JSON_KEY_CARDICON);

        mCoverUrl = jsonobject.optString(JSON_KEY_COVER);
        try {
            // An empty or non-numeric "bid" makes Long.valueOf throw; the error is logged and the
            // id falls back to 0 so parsing can continue.
            mBookid = Long.valueOf(jsonobject.optString(JSON_KEY_BID));
        }catch (Exception e){
            Log.printErrStackTrace("SearchSingleBookCard", e, null, null);
            mBookid = 0;
        }

        // Reads the same "categoryShortName" key as mCategoryName, so both fields hold the same
        // text.
        mCateL2Name = jsonobject.optString(JSON_KEY_CATEL2NAME);
        mCateL3Name = jsonobject.optString(JSON_KEY_CATEL3NAME);

        mlimitStartTime = jsonobject.optLong(JSON_KEY_LMSTARTTIME);
        mlimitEndTime = jsonobject.optLong(JSON_KEY_LMENDTIME);


        mIconDest = jsonobject.optString(JSON_KEY_ICONDEST);

        mStatParams = jsonobject.optJSONObject(JSON_KEY_STAT_PARAMS);

        mLftag = jsonobject.optInt(JSON_KEY_LFTAG);
        // 仅音频类型使用
        mListenCount = jsonobject.optString(JSON_KEY_UPDATE);

        // Stat tags, algorithm info and origin are nested inside "stat_params" and stay null when
        // that object is absent.
        if (mStatParams != null)
        {
            mStatTags = mStatParams.optString(JSON_KEY_STAT_TAGS);
            mStatAlgInfo = mStatParams.optString(JSON_KEY_STAT_ALGINFO);
            mOrigin = mStatParams.optString("origin");
        }

        // Screens with density below 2 allow 6 author characters and denser screens allow 8,
        // including the ellipsis added in attachView.
        if (AppConstant.screen_density < 2)
        {
            mMaxAuthorTextLength = 6;
        } else
        {
            mMaxAuthorTextLength = 8;
        }

        JSONArray hitarr = jsonobject.optJSONArray(JSON_KEY_TERMS);
        // The old terms are cleared only when a new array is present. Each element is parsed on
        // its own, so one malformed entry is logged and skipped while the rest are kept.
        if (hitarr != null)
        {
            mTerms.clear();
            for (int i = 0; i < hitarr.length(); i++)
            {
                try
                {
                    mTerms.add(new SearchBaseCard.SearchTerm(hitarr.getJSONObject(i)));
                }
                catch (JSONException e)
                {
                	Log.printErrStackTrace("SearchSingleBookCard", e, null, null);
                }
            }
        }

        mOverRating = jsonobject.optString("overrating");
        mPrice = jsonobject.optString("price");
        mLimitPrice = jsonobject.optString("discount");
        mRent = jsonobject.optString("rent");

        mUpdatetime = jsonobject.optLong("updatetime", 0);
        mFavoritecount = jsonobject.optLong("favoritecount", 0);

        mTotalWords = jsonobject.optLong("totalWords", 0);

        mOrdercount = jsonobject.optLong("ordercount", 0);

        mUnit = jsonobject.optString("unit");
        mReadpercent = jsonobject.optString("readpercent");
        // Only the value 1 counts as an outside book; a missing key reads as 0.
        isOutBook = jsonobject.optInt("outer") == 1 ? true : false;
        mRelateUrls = jsonobject.optJSONArray("relateUrls");
        return true;
    }


    /**
     * Returns the parsed cover, or derives one from the book id when it is null, blank or the
     * literal text "null". Listen cards use the audio cover URL; other cards use the match icon
     * URL. The derived URL is stored back in mCoverUrl, so later calls return it without deriving
     * it again.
     */
    public String getCoverUrl()
    {
        if ("null".equals(mCoverUrl) || mCoverUrl == null
                || mCoverUrl.trim().equalsIgnoreCase(""))
        {
            if ("CARD_TYPE_LISTEN".equalsIgnoreCase(mType)){
                mCoverUrl = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(mBookid));
            }else {
                mCoverUrl = CommonUtility.getMatchIconUrlByBid(Long.valueOf(mBookid));
            }
        }
        return mCoverUrl;
    }


    public String getAuthor()
    {
        return mAuthor;
    }

    public String getCateTag()
    {
        return mCateTag;
    }

    public String getCategoryName()
    {
        return mCategoryName;
    }

    public int getCardicon()
    {
        return mCardicon;
    }

    public String getCateL2Name()
    {
        return mCateL2Name;
    }

    public String getCateL3Name()
    {
        return mCateL3Name;
    }


    @Override
    public void attachView()
    {
        super.attachView();
        ImageView cornerImage = (ImageView) ViewHolder.get(getRootView(), R.id.iv_icon_tag);
        ImageView coverView = (ImageView) ViewHolder.get(getRootView(), R.id.iv_cover);
        // The old request on the image view is cleared before loading the new cover, so an earlier
        // image for this view cannot appear on this card.
        ImageLoader.with(ReaderApplication.getInstance().getApplicationContext())
                .clear(coverView);
        setImage(coverView, getCoverUrl(), null);


        TextView authorTxtView = (TextView) ViewHolder.get(getRootView(), R.id.tv_author);

        String author = getAuthor();
        // A long author is cut to max-1 characters plus an ellipsis, keeping the total at the
        // limit. With a limit of 6, "ABCDEFGH" becomes "ABCDE…".
        if (author.length() > mMaxAuthorTextLength)
        {
            author = author.substring(0, mMaxAuthorTextLength - 1) + "\u2026";
        }
        authorTxtView.setText(createSearchHitsString(author, mTerms));

        FlavorUtils.isHuaWei();

        TextView nameTxtView = (TextView) ViewHolder.get(getRootView(), R.id.tv_title);
        TextView descTxtView = (TextView) ViewHolder.get(getRootView(), R.id.tv_content);
        // With no description the title may use two lines to fill the space; otherwise it is held
        // to one line.
        if (TextUtils.isEmpty(getDesc()))
        {
            descTxtView.setVisibility(View.GONE);

            // 当没有描述的时候显示两行
            nameTxtView.setMaxLines(2);
        } else
        {
            nameTxtView.setMaxLines(1);
            descTxtView.setVisibility(View.VISIBLE);
            descTxtView.setText(getDesc());

        }
        nameTxtView.setText(createSearchHitsString(getTitle(), mTerms));
        TextView tag4 = (TextView) ViewHolder.get(getRootView(), R.id.tv_special);
        TextView tag1 = (TextView) ViewHolder.get(getRootView(), R.id.tv_tag1);
        TextView tag2 = (TextView) ViewHolder.get(getRootView(), R.id.tv_tag2);
        TextView tag3 = (TextView) ViewHolder.get(getRootView(), R.id.tv_tag3);
        // Chooses one of three layouts for the tag row. An outside book shows only the
        // outside-book flag; a discount or rent shows only the price tag (tv_special); otherwise
        // the category tag and one statistic tag are shown.
        if (isOutBook)
        {
            tag1.setVisibility(View.VISIBLE);
            tag2.setVisibility(View.GONE);
            tag4.setVisibility(View.GONE);
            tag1.setText(R.string.out_book_flag);
        } else if (!TextUtils.isEmpty(mLimitPrice) || !TextUtils.isEmpty(mRent))
        {
            tag1.setVisibility(View.GONE);
            tag2.setVisibility(View.GONE);
            tag3.setVisibility(View.GONE);
            tag4.setVisibility(View.VISIBLE);
            // A null price becomes "" so the span ranges below can use its length. Then the
            // strikethrough covers zero characters and only the discount is drawn.
            if (mPrice == null)
            {
                mPrice = "";
            }

            if (!TextUtils.isEmpty(mLimitPrice))
            {
                // The original price is drawn struck through in gray and the discount follows it
                // in red. For price "10" and discount "5", the text "105" has characters 0 to 2
                // struck and gray and character 2 red.
                SpannableString priceSpan = new SpannableString(mPrice + mLimitPrice);

                // 设置中划线
                priceSpan.setSpan(new StrikethroughSpan(), 0,
                        mPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                priceSpan.setSpan(new ForegroundColorSpan(
                                ReaderApplication.getInstance().getResources().getColor(R.color.common_color_gray400)), 0,
                        mPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                priceSpan.setSpan(new ForegroundColorSpan(
                                ReaderApplication.getInstance().getResources().getColor(R.color.common_color_red500)), mPrice.length(),
                        mPrice.length() + mLimitPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tag4.setText(priceSpan);

            } else
            {   
                // Reached only when the discount is empty and the rent is not; the whole rent text
                // is drawn in orange.
                SpannableString priceSpan = new SpannableString(mRent);
                priceSpan.setSpan(new ForegroundColorSpan(ReaderApplication.getInstance().getResources().getColor(R.color.common_color_orange_500)), 0,
                        mRent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tag4.setText(priceSpan);
            }
        } else
        {
            tag1.setVisibility(View.VISIBLE);
            tag2.setVisibility(View.VISIBLE);
            tag4.setVisibility(View.GONE);

            // A category name that is empty or the literal "null" hides the first tag.
            if (TextUtils.isEmpty(getCateL2Name()) || "null".equals(getCateL2Name()))
            {
                tag1.setVisibility(View.GONE);
            } else
            {
                tag1.setText(getCateL2Name());
            }
            // Stays at the category-tag color only when the cate tag or the level-3 name is shown;
            // every numeric tag and the hidden case switch to the remark gray.
            int colorResId = R.color.search_category_tag;
            // The second tag shows the first positive value in this order: favorites, orders,
            // update time, total words, then cate tag, then level-3 name. If none applies it is
            // hidden. For example, 0 favorites and 120 orders shows the formatted order count
            // followed by mUnit.
            if (mFavoritecount > 0)
            {
                tag2.setText(ConvertUtil.getTotalCount(mFavoritecount) + mUnit);
                colorResId = R.color.text_remark_gray;

            } else if (mOrdercount > 0)
            {
                tag2.setText(ConvertUtil.getTotalCount(mOrdercount) + mUnit);
                colorResId = R.color.text_remark_gray;

            } else if (mUpdatetime > 0)
            {
                tag2.setText(DateTimeUtils.shortTime(mUpdatetime));
                colorResId = R.color.text_remark_gray;

            } else if (mTotalWords > 0)
            {
                tag2.setText(ConvertUtil.getTotalCount(mTotalWords) + mUnit);
                colorResId = R.color.text_remark_gray;

            } else if (!TextUtils.isEmpty(getCateTag()) && !"null".equals(getCateTag()))

            {
                tag2.setText(getCateTag());

            } else if (!"null".equals(getCateL3Name()) && !TextUtils.isEmpty(getCateL3Name()))
            {
                tag2.setText(getCateL3Name());
            } else
            {

                tag2.setVisibility(View.GONE);
                colorResId = R.color.text_remark_gray;
            }
            // The color is applied only when FlavorUtils.isHuaWei() is false; otherwise tag2 keeps
            // the color it already has.
            if(!FlavorUtils.isHuaWei()){
                tag2.setTextColor(tag2.getContext().getResources().getColor(colorResId));
            }

        }
        View tag1img = ViewHolder.get(getRootView(), R.id.img_tag1);
        // Runs after the tag-row choice and overrides it for listen cards. The third tag shows the
        // listen count, the second tag is hidden whatever was chosen above, and the tag icon and
        // corner icon are shown.
        if ("CARD_TYPE_LISTEN".equalsIgnoreCase(mType))
        {
            tag1img.setVisibility(View.VISIBLE);
            tag3.setVisibility(View.VISIBLE);
            tag3.setText(mListenCount);
            tag2.setVisibility(View.GONE);
            if (cornerImage != null)
            {
                cornerImage.setVisibility(View.VISIBLE);
            }
        } else
        {
            tag1img.setVisibility(View.GONE);
            tag3.setVisibility(View.GONE);
            if (cornerImage != null)
            {
                cornerImage.setVisibility(View.GONE);
            }
        }

        TextView tv_overrating = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_desc);
        if (TextUtils.isEmpty(mOverRating))
        {
            tv_overrating.setVisibility(View.GONE);
        } else
        {
            tv_overrating.setVisibility(View.VISIBLE);
            tv_overrating.setText(CommonUtility.formatStringById(R.string.msg_over_rate,mOverRating));
        }
        TextView tv_hasReadDesc = (TextView) ViewHolder.get(getRootView(), R.id.tv_has_read);
        // When a read percentage is present it takes over the bottom row: the author and every tag
        // view are hidden and the read text is shown. Otherwise the read text is hidden and the
        // author and tags come back.
        if (!TextUtils.isEmpty(mReadpercent))
        {
            setBottomNorVisibility(getRootView(), View.GONE);
            tv_hasReadDesc.setVisibility(View.VISIBLE);
            tv_hasReadDesc.setText(CommonUtility.formatStringById(R.string.msg_has_read,mReadpercent));
        } else
        {
            tv_hasReadDesc.setVisibility(View.GONE);
            setBottomNorVisibility(getRootView(), View.VISIBLE);
        }
        // The related-audio row and its divider are hidden first, so they stay hidden unless
        // setAudioArear finds a related entry and shows them again.
        ViewHolder.get(getRootView(), R.id.partarea).setVisibility(View.GONE);
        if (ViewHolder.get(getRootView(), R.id.boutique_relate_book_divide) != null)
            ViewHolder.get(getRootView(), R.id.boutique_relate_book_divide).setVisibility(View.GONE);
        setAudioArear();

        if(ViewHolder.get(getRootView(), R.id.divider)!= null){
            ViewHolder.get(getRootView(), R.id.divider).setVisibility(View.GONE);
        }
        // When FlavorUtils.isHuaWei() is true the tag layout is hidden, and the divider hidden
        // just above is shown again for every card except the last one.
        if(FlavorUtils.isHuaWei()){
            if(ViewHolder.get(getRootView(), R.id.search_taglayout)!= null){
                ViewHolder.get(getRootView(), R.id.search_taglayout).setVisibility(View.GONE);
            }
            View spiteLine = ViewHolder.get(getRootView(), R.id.divider);
            if(spiteLine!= null){
                if(getIsLastCard()){
                    spiteLine.setVisibility(View.GONE);
                }
                else{
                    spiteLine.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public boolean enableExchange()
    {
        return true;
    }


    @Override
    public int getResLayoutId()
    {
        return R.layout.search_single_book;
    }

    /**
     * Shows the first related entry as an audio row and returns without changes when there is none
     * or the row view is missing. The icon and text views are found through several fallback ids.
     * An exposure event with data type "adid" is sent each time the row is bound, and a click logs
     * a matching click event before jumping to the entry's qurl with mLogMap as extras. Invalid
     * URLs are ignored.
     */
    private void setAudioArear(){
        View audioarea = ViewHolder.get(getRootView(), R.id.partarea);
        if(mRelateUrls== null || mRelateUrls.length() == 0 || audioarea== null){
            return;
        }
        final JSONObject relate = mRelateUrls.optJSONObject(0);
        audioarea.setVisibility(View.VISIBLE);
        View div =  ViewHolder.get(getRootView(), R.id.boutique_relate_book_divide);
        if(div!= null){
            div.setVisibility(View.VISIBLE);
        }
        ImageView imgview = (ImageView)audioarea.findViewById(R.id.lefticon);
        if(imgview == null){
            imgview = (ImageView)audioarea.findViewById(R.id.iv_icon);
        }
        TextView textView = (TextView)audioarea.findViewById(R.id.tv_subtitle_title);
        if (textView == null) {
            textView = (TextView) audioarea.findViewById(R.id.tv_title);
        }
        if (textView == null) {
            textView = (TextView) audioarea.findViewById(R.id.tv_text1);
        }
        if(imgview!= null){
            imgview.setImageResource(R.drawable.bookstore_audio_icon);
            imgview.setVisibility(View.VISIBLE);
        }

        textView.setText(relate.optString("name"));
        new ExposureEvent.Builder("search_result")
                .setPageDataID("book")
                .setDataType("adid")
                .setDataID(String.valueOf(mBookid))
                .setCardPosition(pos)
                .setDataPosition(0)
                .addExtra("key_word",getSearchKeyWord())
                .addExtra("filter_info",getSearchFilterInfo())
                .build().commit();
        audioarea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = relate.optString("qurl");
                if(JumpUtils.isValidUrl(url)){
                    new ClickEvent.Builder("search_result")
                            .setPageDataID("book")
                            .setDataType("adid")
                            .setDataID(String.valueOf(mBookid))
                            .setCardPosition(pos)
                            .setDataPosition(0)
                            .addExtra("key_word",getSearchKeyWord())
                            .addExtra("filter_info",getSearchFilterInfo())
                            .build().commit();
                    JumpUtils.jump(getEvnetListener().getFromActivity(), url, new JumpActivityParameter().setExtra(mLogMap));
                }
            }
        });
    }
    /**
     * GONE forces the author and all five tag views to GONE. VISIBLE makes the author visible but
     * re-shows a tag only if it is not already GONE, so tags hidden by the tag-row logic stay
     * hidden. For example, tag2 hidden because no statistic applied remains GONE.
     */
    private void setBottomNorVisibility(View parent, int visibility ){
        if(parent == null){
            return;
        }
        View Tag4 = ViewHolder.get(parent, R.id.tv_tag4);
        View Tag3 = ViewHolder.get(parent, R.id.tv_tag3);
        View Tag2 = ViewHolder.get(parent, R.id.tv_tag2);
        View Tag1 = ViewHolder.get(parent, R.id.tv_tag1);
        View tag4Special = ViewHolder.get(parent, R.id.tv_special);
        View author = ViewHolder.get(parent, R.id.tv_author);

        author.setVisibility(visibility);
        if(visibility == View.VISIBLE){
            Tag1.setVisibility(Tag1.getVisibility() == View.GONE ? View.GONE:View.VISIBLE);
            Tag2.setVisibility(Tag2.getVisibility() == View.GONE ? View.GONE:View.VISIBLE);
            Tag3.setVisibility(Tag3.getVisibility() == View.GONE ? View.GONE:View.VISIBLE);
            Tag4.setVisibility(Tag4.getVisibility() == View.GONE ? View.GONE:View.VISIBLE);
            tag4Special.setVisibility(tag4Special.getVisibility() == View.GONE ? View.GONE:View.VISIBLE);
        }else{
            Tag1.setVisibility(visibility);
            Tag2.setVisibility(visibility);
            Tag3.setVisibility(visibility);
            Tag4.setVisibility(visibility);
            tag4Special.setVisibility(visibility);
        }
    }

    /**
     * Each exposure adds the book id to the shared mLogMap, which the related-audio click later
     * passes as jump extras. The RDM exposure stat is sent only while isReCommendCardNow is false,
     * but the exposure event is always committed.
     */
    @Override
    public void expose() {
        super.expose();
        mLogMap.put("bid", String.valueOf(mBookid));
        if(!isReCommendCardNow){
            addRDMStaticsParam(mLogMap);
            RDM.stat("event_XS015", mLogMap);
        }
        new ExposureEvent.Builder("search_result")
                .setPageDataID("book")
                .setDataType("bid")
                .setDataID(String.valueOf(mBookid))
                .setCardPosition(pos)
                .setDataPosition(0)
                .addExtra("key_word",getSearchKeyWord())
                .addExtra("filter_info",getSearchFilterInfo())
                .build().commit();
    }

    @Override
    public void doClickedCard() {
        super.doClickedCard();

        // A new map is built for each click, so the type marker added here never reaches mLogMap.
        Map<String, String> statMap = new HashMap<String, String>();
        statMap.put("bid", String.valueOf(mBookid));
        statMap.put("id", mMsgId);
        statMap.put("key", mSearchKey);


        // Listen cards report their own event without the type marker; every other card gets type
        // "0". This check is case-sensitive, unlike the ignore-case type checks in attachView and
        // getCoverUrl.
        if (TextUtils.equals("CARD_TYPE_LISTEN", mType))
        {
            RDM.stat("event_XF030", statMap);
        }else{
            addRDMStaticsParam(statMap);
            RDM.stat("event_XS016", statMap);
        }

        new ClickEvent.Builder("search_result")
                .setPageDataID("book")
                .setDataType("bid")
                .setDataID(String.valueOf(mBookid))
                .setCardPosition(pos)
                .setDataPosition(0)
                .addExtra("key_word",getSearchKeyWord())
                .addExtra("filter_info",getSearchFilterInfo())
                .build().commit();

    }

    @Override
    public boolean isAnimationReady() {
        return super.isAnimationReady();
    }

    @Override
    public String getExchangeUrl() {
        return this.mRecommendUrl;
    }

    public String getDesc() {
        return mDesc;
    }
    public String getIconDest() {
        return mIconDest;
    }

    /**
     * Set to true by onHideOld and never reset in this class. After the card has been swapped
     * once, expose stops sending the RDM exposure stat.
     */
    public boolean isReCommendCardNow = false;
    @Override
    public void onShowNew() {
        super.onShowNew();
    }

    @Override
    public void onHideOld() {
        // The flag is set before the superclass hides the old content, so it is already true by
        // the time this card exposes again.
        isReCommendCardNow = true;
        super.onHideOld();
    }
}
