/*
 * Parses a book's feed JSON into a FeedBook and binds that book onto a recycled single-book card
 * view. parseData fills the fields and also sets this instance's author length limit, which
 * refleshUI reads later, so the limit in effect comes from the most recently parsed book.
 * refleshUI hands off to refleshUI4Huawei for one platform value; otherwise it binds cover,
 * author, activity tag, title, description, score, word count and category chips. Both paths then
 * apply the price-area discount override and the cover badge, and store the book as the card's tag
 * so rebinding the same object is skipped.
 */
package com.qq.reader.module.feed.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.config.AppConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.module.bookstore.qnative.item.Item;
import com.qq.reader.module.feed.data.impl.FeedCardBuilder;
import com.qq.reader.module.feed.loader.FeedDataLoader;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class SingleBookViewUtil {
    /**
     * Maximum author characters shown, including the ellipsis. The default is 6, and parseData
     * rewrites it for each book.
     */
    private int mMaxAuthorTextLength = 6;

    private static final String JSON_KEY_FREE = "free";

    private static final String JSON_KEY_LIMIT_DISCOUNT = "discount";

    private static final String JSON_KEY_XMTAG = "xmtag";

    private static final String JSON_KEY_LIMITLEFTTIME = "limitLeftTime";

    private static final String JSON_KEY_DLFILE = "dlfile";

    private static final String JSON_KEY_QTEB = "qteb";

    private static final String JSON_KEY_DISPLAYDISCOUNT = "displayDiscount";

    private static final String JSON_KEY_AUTH = "auth";

    private static final String JSON_KEY_FINISHED = "finished";

    private static final String JSON_KEY_WORDCOUNT = "wordcount";

    private static final String JSON_KEY_ICONCOLOR = "iconColor";

    private static final String JSON_KEY_TITLE = "title";

    private static final String JSON_KEY_DESC = "desc";

    private static final String JSON_KEY_CATETAG = "catetag";

    private static final String JSON_KEY_CATEGORYNAME = "categoryname";

    private static final String JSON_KEY_AUTHOR = "author";

    private static final String JSON_KEY_CARDICON = "cardicon";

    private static final String JSON_KEY_COVER = "cover";

    private static final String JSON_KEY_BID = "bid";

    private static final String JSON_KEY_CATEL2NAME = "catel2name";

    private static final String JSON_KEY_CATEL3NAME = "catel3name";

    private static final String JSON_KEY_LMSTARTTIME = "lmstarttime";

    private static final String JSON_KEY_LMENDTIME = "lmendtime";

    private static final String JSON_KEY_ICONDEST = "icondesc";

    private static final String JSON_KEY_STAT_PARAMS = "stat_params";

    private static final String JSON_KEY_LFTAG = "lftag";

    private static final String JSON_KEY_STAT_TAGS = "tags";

    private static final String JSON_KEY_STAT_ALGINFO = "alg_info";

    private static final String JSON_KEY_SCORE = "score";

    private static final String JSON_KEY_STAT_ITEMID = "item_id";

    /**
     * These views pass from a bind to FeedBook.showDisplayDiscount. refleshUI fills the cover-tag
     * views and refleshUI4Huawei fills topTag, and each keeps whatever an earlier bind left in the
     * others.
     */
    View cover_tag;
    TextView tv_cover_tag;
    ImageView img_cover_tag;
    TextView topTag;
    public void refleshUI(View card, FeedBook book, boolean isFirst) {
        // The platform check comes before the reuse check, so the alternate path does its own tag
        // comparison.
        if(AppConfig.C_PLATFORM.equalsIgnoreCase("huawei")){
            refleshUI4Huawei(card,book,isFirst);
            return;
        }
        // FeedBook does not override equals, so this is an identity check. Binding the same
        // instance twice is skipped, but a new object with identical data is fully rebound.
        FeedBook oldBook = (FeedBook)card.getTag();
        if (null != oldBook && oldBook.equals(book))
            return;

        ImageView cover = (ImageView)ViewHolder.get(card, R.id.iv_cover);
        TextView author = (TextView) ViewHolder.get(card, R.id.tv_author);
        TextView first = (TextView) ViewHolder.get(card, R.id.tv_tag);
        TextView title = (TextView) ViewHolder.get(card, R.id.tv_title);
        TextView desc = (TextView) ViewHolder.get(card, R.id.tv_content);
        TextView second = (TextView) ViewHolder.get(card, R.id.tv_tag1);
        TextView third = (TextView) ViewHolder.get(card, R.id.tv_tag2);
        TextView fourth = (TextView) ViewHolder.get(card, R.id.tv_tag3);
        TextView fifth = (TextView) ViewHolder.get(card, R.id.tv_tag4);
        cover_tag = (View) ViewHolder.get(card, R.id.book_cover_tag);
        img_cover_tag = (ImageView) ViewHolder.get(card, R.id.img_book_cover_tag);
        tv_cover_tag = (TextView) ViewHolder.get(card, R.id.tv_book_cover_tag);
        ViewGroup title_container = (ViewGroup) ViewHolder.get(card, R.id.title_container);

        setImage(cover, getCoverUrl(book), null);

        // handle author
        final String authorText = getAuthor(book);
        // Truncation keeps max-1 characters plus an ellipsis, so the result never exceeds the
        // limit. With limit 6, an 8-character name becomes 5 characters and "…".
        author.setText(authorText.length() > mMaxAuthorTextLength ? authorText.substring(0, mMaxAuthorTextLength - 1) + "…" : authorText);

        // an activity tag is hidden outside its time window
        boolean isOutOfLimitTime = false;
        // The window applies only when mLftag is nonzero. If the start and end keys were missing,
        // both are 0, so any current time lies after the end and the tag is hidden.
        if (book.mLftag != 0) {
            long current = System.currentTimeMillis();
            if (current < book.mlimitStartTime || current > book.mlimitEndTime) {
                isOutOfLimitTime = true;
            }
        }
        // A color and an icon description are both needed. A malformed color string makes
        // Color.parseColor throw, and the catch turns that into a hidden tag.
        if (!isOutOfLimitTime && !TextUtils.isEmpty(book.mIconColor) && !TextUtils.isEmpty(getIconDest(book))) {
            first.setVisibility(View.VISIBLE);
            // handle book icondesc && iconcolor
            try {
                Utility.setViewDrawableColor(first, Color.parseColor(book.mIconColor));
                first.setText(getIconDest(book));
            } catch (Exception e) {
                Log.printErrStackTrace("FeedCardSingleView", e, null, null);
                Log.e("FeedSingleBookCard", e.getMessage());
                first.setVisibility(View.GONE);
            }
        } else {
            first.setVisibility(View.GONE);
        }

        // handle title
        title.setText(getTitle(book));
        // handle desc
        if (TextUtils.isEmpty(getDesc(book))) {
            desc.setVisibility(View.GONE);
        } else {
            desc.setVisibility(View.VISIBLE);
            desc.setText(getDesc(book));
        }

        // score
        float score = 0;
        boolean hasScore = false;
        if (TextUtils.isEmpty(book.mRatingScore)) {
            fifth.setVisibility(View.GONE);
        } else {
            try {
                score = Float.parseFloat(book.mRatingScore);
            } catch (Exception e) {
                Log.printErrStackTrace("FeedCardSingleView", e, null, null);
                e.printStackTrace();
            }
            if (score > 5) {
                hasScore = true;
                fifth.setVisibility(View.VISIBLE);
                fifth.setText(Utility.formatStringById(R.string.n_score, book.mRatingScore));
            } else {
                fifth.setVisibility(View.GONE);
            }
        }

        // Word count is dropped whenever a score is shown, so the two never appear together. It is
        // also hidden when mAuth is 5 or the count is not positive.
        if (book.mAuth == 5 || book.mWordcount <= 0 || hasScore) {
            fourth.setVisibility(View.GONE);
        } else {
            fourth.setVisibility(View.VISIBLE);
            fourth.setText(Utility.formatStringById(R.string.s_word, Item.countTransform(book.mWordcount)));
        }

        // The category tag wins over the third-level category name; the chip hides only when both
        // are empty.
        if (TextUtils.isEmpty(getCateTag(book)) && TextUtils.isEmpty(getCateL3Name(book)))
            third.setVisibility(View.GONE);
        else {
            third.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(getCateTag(book))) {
                third.setText(getCateTag(book));
            } else {
                third.setText(getCateL3Name(book));
            }
        }

        if (TextUtils.isEmpty(getCateL2Name(book)))
            second.setVisibility(View.GONE);
        else {
            second.setVisibility(View.VISIBLE);
            second.setText(getCateL2Name(book));
        }

        // Must run before showDisplayDiscount so that the badge reads the price-area override.
        setDisplayDiscount(book);

        book.showDisplayDiscount(cover_tag,topTag);

        // Set after every view is filled; the next call with this same object returns early.
        card.setTag(book);
                      
    }

    /**
     * Binds the same way as refleshUI for the alternate layout, with these differences: the author
     * is not truncated, there is no activity tag, the score shows as bare text in its own view,
     * tv_tag4 is always hidden, and a divider shows only for the first card.
     */
    public void refleshUI4Huawei(View card, FeedBook book, boolean isFirst) {
        FeedBook oldBook = (FeedBook)card.getTag();
        if (null != oldBook && oldBook.equals(book))
            return;

        ImageView cover = (ImageView)ViewHolder.get(card, R.id.iv_cover);
        TextView author = (TextView) ViewHolder.get(card, R.id.tv_author);
        TextView title = (TextView) ViewHolder.get(card, R.id.tv_title);
        TextView desc = (TextView) ViewHolder.get(card, R.id.tv_content);
        TextView cateL2 = (TextView) ViewHolder.get(card, R.id.tv_tag1);//二级分类
        TextView tag = (TextView) ViewHolder.get(card, R.id.tv_tag2);//标签
        TextView word = (TextView) ViewHolder.get(card, R.id.tv_tag3);//字数
        TextView tag4 = (TextView) ViewHolder.get(card, R.id.tv_tag4);
        TextView score = (TextView) ViewHolder.get(card, R.id.tv_score);
        View divider = ViewHolder.get(card, R.id.divider);

        setImage(cover, getCoverUrl(book), null);

        // handle author
        author.setText(getAuthor(book));
        // handle title
        title.setText(getTitle(book));
        // handle desc
        if (TextUtils.isEmpty(getDesc(book))) {
            desc.setVisibility(View.GONE);
        } else {
            desc.setVisibility(View.VISIBLE);
            desc.setText(getDesc(book));
        }

        // score
        float scoreNum = 0;
        boolean hasScore = false;
        tag4.setVisibility(View.GONE);
        if (TextUtils.isEmpty(book.mRatingScore)) {
            score.setVisibility(View.GONE);
        } else {
            try {
                scoreNum = Float.parseFloat(book.mRatingScore);
            } catch (Exception e) {
                Log.printErrStackTrace("FeedCardSingleView", e, null, null);
                e.printStackTrace();
            }
            if (scoreNum > 5) {
                hasScore = true;
                score.setVisibility(View.VISIBLE);
                score.setText(book.mRatingScore);
            } else {
                score.setVisibility(View.GONE);
            }
        }

        if (book.mAuth == 5 || book.mWordcount <= 0 || hasScore) {
            word.setVisibility(View.GONE);
        } else {
            word.setVisibility(View.VISIBLE);
            word.setText(Utility.formatStringById(R.string.s_word, Item.countTransform(book.mWordcount)));
        }

        if (TextUtils.isEmpty(getCateTag(book)) && TextUtils.isEmpty(getCateL3Name(book)))
            tag.setVisibility(View.GONE);
        else {
            tag.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(getCateTag(book))) {
                tag.setText(getCateTag(book));
            } else {
                tag.setText(getCateL3Name(book));
            }
        }

        if (TextUtils.isEmpty(getCateL2Name(book)))
            cateL2.setVisibility(View.GONE);
        else {
            cateL2.setVisibility(View.VISIBLE);
            cateL2.setText(getCateL2Name(book));
        }

        // The divider view is optional in this layout, hence the null check; isFirst is used only
        // here.
        if (null != divider) {
            if (isFirst) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }

        // topTag is looked up here, while cover_tag keeps whatever an earlier refleshUI stored.
        // showDisplayDiscount takes its cover-tag branch whenever that field is non-null and the
        // first flavor check passes.
        topTag = (TextView)ViewHolder.get(card, R.id.tv_tag_top);
        setDisplayDiscount(book);

        book.showDisplayDiscount(cover_tag,topTag);

        card.setTag(book);
    }

    /**
     * Fills the given FeedBook in place and returns it. Title and description prefer bookTitle and
     * bookIntro, and fall back to title and intro when those are missing or empty. Missing keys
     * give 0, empty strings or null objects through the opt calls.
     */
    public FeedBook parseData(JSONObject jOb, FeedBook feedbook) {
        feedbook.mAuth = jOb.optInt(JSON_KEY_AUTH);
        feedbook.mFinished = jOb.optInt(JSON_KEY_FINISHED);
        feedbook.mWordcount = jOb.optLong(JSON_KEY_WORDCOUNT);
        feedbook.mIconColor = jOb.optString(JSON_KEY_ICONCOLOR);
        feedbook.mTitle = jOb.optString("bookTitle");
        if (TextUtils.isEmpty(feedbook.mTitle)) {
            feedbook.mTitle = jOb.optString(JSON_KEY_TITLE);
        }
        feedbook.mDesc = jOb.optString("bookIntro");
        if (TextUtils.isEmpty(feedbook.mDesc)) {
            feedbook.mDesc = jOb.optString("intro");
        }
        feedbook.mCateTag = jOb.optString(JSON_KEY_CATETAG);
        feedbook.mCategoryName = jOb.optString(JSON_KEY_CATEGORYNAME);
        feedbook.mAuthor = jOb.optString(JSON_KEY_AUTHOR);
        feedbook.mCardicon = jOb.optInt(JSON_KEY_CARDICON);
        feedbook.mXmtag = jOb.optString(JSON_KEY_XMTAG);
        feedbook.mLimitLeftTime = jOb.optJSONObject(JSON_KEY_LIMITLEFTTIME);
        feedbook.mDisplayDiscount = jOb.optInt(JSON_KEY_DISPLAYDISCOUNT);
        // The limited-price flag sits inside a nested object under the same discount key. Without
        // that object, mLimitDiscount keeps its previous value, which is -1 for a new FeedBook.
        JSONObject discount = jOb.optJSONObject(JSON_KEY_LIMIT_DISCOUNT);
        if (discount != null) {
            feedbook.mLimitDiscount = discount.optInt(JSON_KEY_LIMIT_DISCOUNT);
        }
        feedbook.mFree = jOb.optInt(JSON_KEY_FREE);
        feedbook.mCoverUrl = jOb.optString(JSON_KEY_COVER);
        feedbook.mBookid = jOb.optString(JSON_KEY_BID);
        feedbook.mCateL2Name = jOb.optString(JSON_KEY_CATEL2NAME);
        feedbook.mCateL3Name = jOb.optString(JSON_KEY_CATEL3NAME);
        feedbook.mlimitStartTime = jOb.optLong(JSON_KEY_LMSTARTTIME);
        feedbook.mlimitEndTime = jOb.optLong(JSON_KEY_LMENDTIME);
        feedbook.mIconDest = jOb.optString(JSON_KEY_ICONDEST);
        feedbook.mStatParams = jOb.optJSONObject(JSON_KEY_STAT_PARAMS);
        feedbook.mLftag = jOb.optInt(JSON_KEY_LFTAG);
        // stat_params is optional; without it the tag and algorithm fields are not assigned.
        if (feedbook.mStatParams != null) {
            feedbook.mStatTags = feedbook.mStatParams.optString(JSON_KEY_STAT_TAGS);
            feedbook.mStatAlgInfo = feedbook.mStatParams.optString(JSON_KEY_STAT_ALGINFO);
        }
        feedbook.mRatingScore = jOb.optString(JSON_KEY_SCORE);

        // The author limit is 10 or 14 when mAuth is 5 and 6 or 8 otherwise, taking the larger
        // value when screen density is 2.0 or more. It is then reduced by 3 when a score string is
        // present. Example: density 3.0, mAuth 1 and a score give 8 - 3 = 5.
        if (feedbook.mAuth == 5) {
            if (AppConstant.screen_density < 2.0f) {
                mMaxAuthorTextLength = 10;
            } else {
                mMaxAuthorTextLength = 14;
            }
        } else {
            if (AppConstant.screen_density < 2.0f) {
                mMaxAuthorTextLength = 6;
            } else {
                mMaxAuthorTextLength = 8;
            }
        }
        if (!TextUtils.isEmpty(feedbook.mRatingScore)) {
            mMaxAuthorTextLength -= 3;
        }

        // The book is flagged as hardcover when a dlfile object carries a non-empty qteb string.
        JSONObject dlfile = jOb.optJSONObject(JSON_KEY_DLFILE);
        if (dlfile != null && !TextUtils.isEmpty(dlfile.optString(JSON_KEY_QTEB)))
            feedbook.isHardCover = true;

        return feedbook;
    }

    public String getDesc(FeedBook book) {
        return book.mDesc;
    }

    public String getCateTag(FeedBook book) {
        return book.mCateTag;
    }

    public String getCategoryName(FeedBook book) {
        return book.mCategoryName;
    }

    public String getAuthor(FeedBook book) {
        return book.mAuthor;
    }

    public int getCardicon(FeedBook book) {
        return book.mCardicon;
    }

    public String getBookid(FeedBook book) {
        return book.mBookid;
    }

    /**
     * A null or blank cover falls back to a URL built from the book id, which requires mBookid to
     * parse as a long at that point.
     */
    public String getCoverUrl(FeedBook book) {
        String coverUrl = book.mCoverUrl;
        if (coverUrl == null || coverUrl.trim().equalsIgnoreCase("")) {
            coverUrl = CommonUtility.getMatchIconUrlByBid(Long.valueOf(book.mBookid).longValue());
        }
        return coverUrl;
    }

    public String getCateL2Name(FeedBook book) {
        return book.mCateL2Name;
    }

    public String getCateL3Name(FeedBook book) {
        return book.mCateL3Name;
    }

    public String getIconDest(FeedBook book) {
        return book.mIconDest;
    }

    public String getTitle(FeedBook book) {
        return book.mTitle;
    }

    /**
     * Two discount maps keyed by book id can replace the parsed value. optInt yields 0 for a
     * missing id, and 0 never overrides. The manual map is applied second, so it wins when both
     * have an entry: a price-area 80 and a manual 70 give 70.
     */
    public void setDisplayDiscount(FeedBook book) {
        if (FeedDataLoader.getpriceAreaJsonObject().optInt(book.mBookid) != 0) {
            book.mDisplayDiscount = FeedDataLoader
                    .getpriceAreaJsonObject()
                    .optInt(book.mBookid);
        }
        if (FeedCardBuilder.getManualPriceAreaObject().optInt(book.mBookid) != 0) {
            book.mDisplayDiscount = FeedCardBuilder
                    .getManualPriceAreaObject()
                    .optInt(book.mBookid);
        }
    }

    /**
     * Loads src into the cover with the common small-image options. The listener is attached only
     * when it is given, so a null listener leaves any earlier one in place.
     */
    protected void setImage(ImageView cover, String src, View.OnClickListener listener) {
        ImageUtils.displayImage(cover.getContext(), src, cover, ImageUtils.getLocalstoreCommonOptions_min(cover));
        if (listener != null) {
            cover.setOnClickListener(listener);
        }
    }

}
