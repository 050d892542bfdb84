/*
 * Holds one book entry of a list: parseData fills its fields from a JSON object, including a read
 * percentage taken from the nested ext object, and onItemAction binds them into a row view.
 * parseData also sets listener to a UrlBuilder whose bundle carries the title, a target page name
 * and the book id, so it must run before dispatch or onItemAction. dispatch opens a media book
 * when mediaBookId is positive and otherwise hands the click to that listener. The row shows
 * title, cover, author or anchor, score, read percentage and a status label, keeps the category
 * and word tags hidden, and bindBookCoverTag picks at most one cover badge.
 */
package app.book.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.facade.click.ItemClickContext;
import app.url.UrlBuilder;
import app.jump.JumpHelper;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.common.utils.ViewHolder;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class ListBookItemRecommend extends ActionItem {
    public long bookId;

    public String title;

    public String author;

    public String intro;

    /**
     * Starts at -1 but parseData stores optLong's 0 for a missing key; every check uses > 0, so
     * both mean not a media book.
     */
    public long mediaBookId = -1l;

    public String anchor;

    /**
     * optDouble gives NaN for a missing value, and bindBookScore hides any score below 1, so both
     * -1 and NaN hide it.
     */
    public double bookScore = -1;

    public double readPercent = 0.0;

    /**
     * Only 1 counts as finished, both for the tag1 status label and for the finished badge.
     */
    public int finished = -1;
    public int free;
    /**
     * Replaced only when a discount object exists; a missing inner key reads as 0, which selects
     * the discount badge in bindBookCoverTag.
     */
    public int discount = -1;
    public int displayDiscount;
    public int auth;
    /**
     * Turned on only by a non-empty qteb string inside dlfile and never turned off by parseData.
     */
    public boolean hasDownloadFile = false;

    @Override
    public void dispatch(ItemClickContext context) {
        // Media books bypass the listener, so the bundle built in parseData matters only for
        // non-media items.
        if (getMediaBookId() > 0) {
            JumpHelper.openMediaBook(context.getFromActivity(), getMediaBookId(), null);
        } else {
            // listener is assigned in parseData; while it is null a click does nothing.
            if (listener != null) {
                listener.jump(context);
            }
        }

    }

    public String getAuthor() {
        return author;
    }

    public long getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The cover URL is derived from bookId alone through CommonUtility.
     */
    public String getCoverUrl() {
        return CommonUtility.getMatchIconUrlByBid(bookId);
    }

    public String getIntro() {
        return intro;
    }

    public long getMediaBookId() {
        return mediaBookId;
    }

    public double getReadPercent() {
        return readPercent;
    }

    @Override
    public void parseData(JSONObject jo) {
        // The opt getters do not throw: missing keys give 0 for numbers and an empty string for
        // optString.
        bookId = jo.optLong("bid");
        title = jo.optString("title");
        this.author = jo.optString("author");

        jo.optString("categoryName");
        jo.optInt("price");
        intro = jo.optString("intro");
        jo.optInt("star");
        jo.optInt("totalWords");
        jo.optString("num");
        jo.optInt("jzcount");

        anchor = jo.optString("anchor");
        mediaBookId = jo.optLong("mediaBookId");
        bookScore = jo.optDouble("bookScore");

        jo.optString("xmtag");

        jo.optJSONObject("limitLeftTime");
        finished = jo.optInt("finished");
        //图标角标
        free = jo.optInt("free");
        displayDiscount = jo.optInt("displayDiscount");
        // discount is a nested object; only its inner discount key is kept.
        JSONObject jdiscount=jo.optJSONObject("discount");
        if(jdiscount!=null){
            discount=jdiscount.optInt("discount");
        }
        auth = jo.optInt("auth");
        // Only a non-empty qteb string inside dlfile turns the download badge on.
        JSONObject dlfile=jo.optJSONObject("dlfile");
        if(dlfile!=null){
            String qteb=dlfile.optString("qteb");
            if(!TextUtils.isEmpty(qteb)){
                hasDownloadFile=true;
            }
        }

        JSONObject ext = jo.optJSONObject("ext");
        if (ext != null) {
            ext.optString("extleft");
            ext.optString("extright");
            ext.optString("extrightkey");
            ext.optString("extleftkey");
            ext.optString("unit");
            // readPercent stays 0.0 when ext is absent; when ext exists but read_percent is
            // missing or not numeric, optDouble yields NaN, which the > 0 test in onItemAction
            // treats as nothing to show.
            readPercent = ext.optDouble("read_percent");
            ext.optString("recTitle");
            ext.optString("discount");
            ext.optString("rent");
            JSONObject limitPrice = ext.optJSONObject("limitPrice");
            if (limitPrice != null) {
                limitPrice.optString("presentPrice");
                limitPrice.optString("originalPrice");
            }
        }

        JSONObject st = jo.optJSONObject("stat_params");
        if (st != null) {
            st.optInt("origin");
        }
        // A new UrlBuilder replaces any earlier listener on each parse, and its bundle receives
        // the title, page name and book id before setStatisic sees the same bundle with the raw
        // JSON.
        listener = new UrlBuilder(null);
        Bundle b = listener.getBundle();
        b.putString("LOCAL_STORE_IN_TITLE", getTitle());
        b.putString("KEY_JUMP_PAGENAME", "DetailPage");
        b.putLong("URL_BUILD_PERE_BOOK_ID", getBookId());
        setStatisic(jo, b);
    }

    public String getAnchor() {
        return anchor;
    }

    @Override
    public void onItemAction(View view, int position, String actionId) {
        // tv_title, iv_cover, tv_author, tv_content, tv_tag1, tv_tag2, tv_tag3, tv_special and
        // img_tag1 are dereferenced without null checks, so the layout must provide them; only
        // tv_tag4 and tv_score may be missing.
        TextView bookNameTv = (TextView) ViewHolder.get(view, R.id.tv_title);
        ImageView coverIv = (ImageView) ViewHolder.get(view, R.id.iv_cover);
        TextView authorTv = (TextView) ViewHolder.get(view, R.id.tv_author);
        TextView introTv = (TextView) ViewHolder.get(view, R.id.tv_content);

        TextView tag4Tv = (TextView) ViewHolder.get(view, R.id.tv_tag4);
        TextView tag3Tv = (TextView) ViewHolder.get(view, R.id.tv_tag3);
        TextView specialTv = (TextView) ViewHolder.get(view, R.id.tv_special);
        ImageView huatiIv = (ImageView) ViewHolder.get(view, R.id.img_tag1);
        TextView scoreTv = (TextView) ViewHolder.get(view, R.id.tv_score);

        TextView tag2Tv = (TextView) ViewHolder.get(view, R.id.tv_tag2);
        TextView tag1Tv = (TextView) ViewHolder.get(view, R.id.tv_tag1);
        // OPPO，VIVO封面左上角角标
        View bookCoverTag = (View) ViewHolder.get(view, R.id.book_cover_tag);
        // Without a tv_tag_top view, the book_cover_tag container is shown and its inner text view
        // is used instead, but only under the flavor checked on the next lines; otherwise the text
        // view stays null.
        TextView bookCoverTagTv = (TextView) ViewHolder.get(view, R.id.tv_tag_top);
        if(bookCoverTagTv==null){
            bookCoverTag = (View) ViewHolder.get(view, R.id.book_cover_tag);
            if (bookCoverTag != null&& FlavorUtils.isHuaWei()) {
                bookCoverTag.setVisibility(View.VISIBLE);
                bookCoverTagTv=(TextView)bookCoverTag.findViewById(R.id.tv_book_cover_tag);
            }
        }
        bindBookCoverTag(bookCoverTag, bookCoverTagTv);

        ImageUtils.displayImage(ReaderApplication.getInstance()
                        .getApplicationContext(), getCoverUrl(), coverIv,
                ImageUtils.getLocalstoreCommonOptions());
        // Charts mode prefixes the 1-based rank, so position 2 shows as 3.Title; positions 0 to 9
        // get a rank background, and bangdan_num_bg is used without a null check, so a charts
        // layout must contain it.
        if (actionId.equalsIgnoreCase("charts")) {
            bookNameTv.setText((position + 1) + "." + getTitle());
            ImageView itemBgIv = (ImageView) ViewHolder.get(view,
                    R.id.bangdan_num_bg);
            if (position >= 0 && position < 10) {
                itemBgIv.setVisibility(View.VISIBLE);
                itemBgIv.setImageResource(Utility
                        .getRankListItemBgId(position));
            } else {
                itemBgIv.setVisibility(View.GONE);
            }
        } else {
            // Outside charts mode a null title becomes an empty string before binding.
            String title = getTitle();
            if (title == null) {
                title = "";
            }
            bookNameTv.setText(title);
        }
        // Media books show the anchor with a left arrow except under the flavor excluded by the
        // FlavorUtils check; the author branch clears the drawables under every flavor.
        if (getMediaBookId() > 0) {
            // isHuati
            huatiIv.setVisibility(View.VISIBLE);
            if(!FlavorUtils.isOPPO()) {
                authorTv.setCompoundDrawablesWithIntrinsicBounds(ReaderApplication
                        .getInstance().getResources()
                        .getDrawable(R.drawable.icon_arrow), null, null, null);
            }
            authorTv.setText(getAnchor());
        } else {
            huatiIv.setVisibility(View.GONE);
            authorTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            authorTv.setText(getAuthor());
        }

        // tag1 always shows one of two status literals: the first by default, the second only when
        // finished is 1, so -1 and 0 both keep the first.
        String finish="连载";
        if(finished==1)
        {
            finish="完本";
        }

        bindBookScore(bookScore,scoreTv);

        // The percentage is appended as a raw double, so 12.5 renders as 12.5 and 30 as 30.0, each
        // followed by the suffix literal; 0, negatives and NaN hide tag2.
        if(readPercent>0)
        {
            tag2Tv.setText(readPercent+"%读过");
            tag2Tv.setVisibility(View.VISIBLE);
        }
        else
        {
            tag2Tv.setVisibility(View.GONE);
        }
        tag1Tv.setText(finish);
        tag1Tv.setVisibility(View.VISIBLE);


        // tv_special and tag3 are always hidden here, and tag4 is hidden only when the layout has
        // it.
        specialTv.setVisibility(View.GONE);

        tag3Tv.setVisibility(View.GONE);

        if(tag4Tv!=null) {
            tag4Tv.setVisibility(View.GONE);
        }
        introTv.setText(getIntro());
    }

    /**
     * Logs every call, then shows String.valueOf of the score, so 8 appears as 8.0; any value
     * below 1, including -1 and NaN, hides the view, and a null view returns early.
     */
    public void bindBookScore(double bookscore,TextView tv) {
        Log.d("testDetail","ListBookItemRecommond bookscore = "+bookscore);
        if (tv == null) {
            return;
        }
        if (bookscore >= 1) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.valueOf(bookscore));
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Badge priority is fixed: free == 1, then discount == 0, then displayDiscount from 1 to 99,
     * then a download file, then finished == 1 with auth other than 5; the first match wins and no
     * match hides the badge. The first branch uses the container for two flavors, the second the
     * passed text view for another flavor; otherwise nothing changes.
     */
    public void bindBookCoverTag(View view, TextView textView) {
        if (view != null && (FlavorUtils.isOPPO() || FlavorUtils.isVivo())) {
            ImageView imageView = (ImageView) view.findViewById(R.id.img_book_cover_tag);
            TextView textView2 = (TextView) view.findViewById(R.id.tv_book_cover_tag);
            // 先全部隐藏
            imageView.setVisibility(View.GONE);
            // The inner text is cleared and the image badge hidden before a branch runs; this
            // branch toggles only the container's visibility.
            textView2.setText("");

            // 免费
            if (this.free == 1) {
                view.setVisibility(View.VISIBLE);
                textView2.setBackgroundResource(R.drawable.book_cover_tag_orange);
                textView2.setText(CommonUtility.getStringById(R.string.book_cover_tag_free));
            } else if (this.discount == 0) {
                // 一折书
                view.setVisibility(View.VISIBLE);
                textView2.setBackgroundResource(R.drawable.book_cover_tag_orange);
                textView2.setText(CommonUtility.getStringById(R.string.book_cover_tag_discount));
            } else if (this.displayDiscount > 0 && this.displayDiscount < 100) {
                // 其他折扣标签
                view.setVisibility(View.VISIBLE);
                textView2.setBackgroundResource(R.drawable.book_cover_tag_orange);
                // Multiples of ten use integer division and others double division: 70 becomes 7
                // and 75 becomes 7.5, each followed by the detail_discount_tip string.
                if (this.displayDiscount % 10 == 0) {
                    textView2.setText((this.displayDiscount / 10) + CommonUtility.getStringById(R.string.detail_discount_tip));
                } else {
                    textView2.setText((this.displayDiscount / 10.0) + CommonUtility.getStringById(R.string.detail_discount_tip));
                }
            } else if (this.hasDownloadFile) {
                view.setVisibility(View.VISIBLE);
                textView2.setBackgroundResource(R.drawable.book_cover_tag_red);
                textView2.setText(R.string.book_cover_tag_epub);
            }
            else if(auth!=5&&finished==1)
            {
                //完本
                view.setVisibility(View.VISIBLE);
                textView2.setBackgroundResource(R.drawable.book_cover_tag_green);
                textView2.setText(R.string.book_finish);
            }
            else {
                view.setVisibility(View.GONE);
            }
        }
        else if(textView!=null&&FlavorUtils.isHuaWei()) {
            // Background and text are reset first, so styling from an earlier bind does not remain
            // when the final else hides the view; here download uses bg_tag_red and finished uses
            // bg_tag_yellow.
            textView.setBackgroundResource(R.drawable.translucent);
            textView.setText("");
            if (this.free == 1) {
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.bg_tag_yellow);
                textView.setText(CommonUtility.getStringById(R.string.book_cover_tag_free));
            } else if (this.discount == 0) {
                // 一折书
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.bg_tag_yellow);
                textView.setText(CommonUtility.getStringById(R.string.book_cover_tag_discount));
            } else if (this.displayDiscount > 0 && this.displayDiscount < 100) {
                // 其他折扣标签
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.bg_tag_yellow);
                if (this.displayDiscount % 10 == 0) {
                    textView.setText((this.displayDiscount / 10) + CommonUtility.getStringById(R.string.detail_discount_tip));
                } else {
                    textView.setText((this.displayDiscount / 10.0) + CommonUtility.getStringById(R.string.detail_discount_tip));
                }
            } else if (this.hasDownloadFile) {
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.bg_tag_red);
                textView.setText(CommonUtility.getStringById(R.string.book_cover_tag_epub));
            }
            else if(auth!=5&&finished==1)
            {
                //完本
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.bg_tag_yellow);
                textView.setText(CommonUtility.getStringById(R.string.book_finish));
            }
            else {
                textView.setVisibility(View.GONE);
            }
        }

    }

}
