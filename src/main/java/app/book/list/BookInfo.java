/*
 * Holds one book card built from a JSON object. parseData copies keys such as bid, title, score,
 * extCount, discount and downloadInfo into public fields, then builds a UrlBuilder whose bundle
 * carries the title, a detail page name, the book id and statistics. applyTagStyle reads the
 * parsed free, discount, download, auth and finished values to pick at most one cover tag.
 * onAction adds functionType and fromBid to that same bundle and then jumps. jumpParams stays null
 * until parseData runs, so a click does nothing before parsing; setFromBid and functionType must
 * be set before the click to reach the bundle.
 */
package app.book.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.facade.click.ItemClickContext;
import app.url.UrlBuilder;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;

import org.json.JSONObject;

/**
 * 书籍 模型类
 */
public class BookInfo extends BaseCard2 {
    public long getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public double getScore() {
        return score;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Returns true only when obj is a BaseBookItem whose getBookId equals this bookId; null or any
     * other type gives false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean ret = false;
        if ((obj != null) && (obj instanceof BaseBookItem)) {
            BaseBookItem bookItem = (BaseBookItem) obj;
            if (this.bookId == bookItem.getBookId()) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * The cover URL is derived from bookId on each call rather than stored, so before parsing it
     * is computed for id 0.
     */
    public String getCoverUrl() {
        return CommonUtility.getMatchIconUrlByBid(bookId);
    }

    public String getIntro() {
        return intro;
    }

    public int getFinished() {
        return finished;
    }

    public int getLastChapter() {
        return lastChapter;
    }

    public long getReadingNum() {
        return readingNum;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    // 以万字为单位，保留一位小数
    public String getTotalWordsText() {
        // Adding 500 rounds to the nearest thousand words before the split, so 9500 words become
        // 10000 and give "1.0", and 0 words give "0.0".
        StringBuffer sb = new StringBuffer();
        // For 123456 words: (123456 + 500) / 10000 gives 12 and (123456 + 500) % 10000 / 1000 gives 3, so
        // "12.3".
        return sb.append((totalWords + 500) / 10000).append(".").append((totalWords + 500) % 10000 / 1000).toString();
    }

    public int getReadingNumPercent() {
        return readingNumPercent;
    }

    public long bookId;
    public String title;
    public String author;
    public String algorithm;
    public String category;
    public String intro;

    /**
     * totalWords feeds getTotalWordsText and is replaced by optInt, which yields 0 when the key is
     * absent.
     */
    public int totalWords = 0;
    public int authType;
    /**
     * The -1 defaults mark values not yet parsed. After parseData, finished falls back to 0, and
     * score and discountValue keep -1 when their JSON object is absent.
     */
    public int finished = -1;
    public boolean downloadable = false;
    public int discountValue = -1;
    public int discountPercent;
    public double score = -1;
    public long readingNum = 0;
    public int lastChapter = 0;
    /**
     * Keeps 86 only while extCount is missing; once extCount exists, a missing readingNumPercent
     * key sets it to 0.
     */
    public int readingNumPercent = 86;
    public String lastChapterNo;
    public int free;

    @Override
    public void parseData(JSONObject jsonObj) {

        // optLong gives 0 for a missing bid, so equals and getCoverUrl then work with id 0.
        this.bookId = jsonObj.optLong("bid");
        this.title = jsonObj.optString("title");
        jsonObj.optString("audioName", "");
        this.author = jsonObj.optString("author");
        // algorithm is only assigned when stat_params is present, otherwise it keeps its previous
        // value.
        JSONObject statParamsObj = jsonObj.optJSONObject("stat_params");
        if (statParamsObj != null) {
            algorithm = statParamsObj.optString("alg");
        }
        this.category = jsonObj.optString("categoryName");
        jsonObj.optString("catel2name");
        jsonObj.optString("catel3name");
        jsonObj.optInt("price");

        this.intro = jsonObj.optString("intro");
        jsonObj.optInt("star");

        final JSONObject scoreJson = jsonObj.optJSONObject("score");
        if (scoreJson != null) {
            score = scoreJson.optDouble("score", -1);
        }

        jsonObj.optJSONObject("count");

        JSONObject extJSON = jsonObj.optJSONObject("extCount");
        if (extJSON != null) {
            extJSON.optLong("hotNum");
            readingNumPercent = extJSON.optInt("readingNumPercent");
            readingNum = extJSON.optLong("readingNum");
        }
        this.totalWords = jsonObj.optInt("totalWords");
        jsonObj.optInt("jzcount");
        // 主播名
        jsonObj.optString("anchor");
        jsonObj.optLong("mediaBookId");
        jsonObj.optString("xmtag");
        jsonObj.optJSONObject("limitLeftTime");
        finished = jsonObj.optInt("finished", 0);
        free = jsonObj.optInt("free", 0);

        // Without a discount object, discountValue stays -1 and discountPercent 0, so neither
        // discount branch in applyTagStyle matches.
        JSONObject discountObj = jsonObj.optJSONObject("discount");
        if (discountObj != null) {
            discountPercent = discountObj.optInt("percent");
            discountValue = discountObj.optInt("percent");
        }

        authType = jsonObj.optInt("auth");
        JSONObject downloadObj = jsonObj.optJSONObject("downloadInfo");
        // downloadable is only ever set to true here, and only when downloadInfo holds a non-empty
        // qteb string.
        if (downloadObj != null && !TextUtils.isEmpty(downloadObj.optString("qteb")))
            downloadable = true;

        jsonObj.optString("num");
        // 章节数
        lastChapter = jsonObj.optInt("lastChapter");
        this.lastChapterNo = jsonObj.optString("lastChapterNo");

        JSONObject extObj = jsonObj.optJSONObject("ext");
        if (extObj != null) {
            extObj.optInt("recommend");
            extObj.optString("extleftkey");
            extObj.optString("extleft");
            extObj.optString("extrightkey");
            extObj.optString("extright");
            extObj.optString("lastChapterName");
            extObj.optString("unit");
            extObj.optString("read_percent");
            // The ext value is used only when the top-level lastChapterNo is null or empty.
            if (this.lastChapterNo == null || "".equalsIgnoreCase(this.lastChapterNo)) {
                this.lastChapterNo = extObj.optString("lastChapterNo");
            }
            extObj.optInt("userjzinfo");
        }

        // A fresh UrlBuilder replaces any earlier one. Title and bookId are read through the
        // getters, so they must already be parsed at this point.
        this.jumpParams = new UrlBuilder(null);
        Bundle args = this.jumpParams.getBundle();
        args.putString("LOCAL_STORE_IN_TITLE", this.getTitle());
        args.putString("KEY_JUMP_PAGENAME", "DetailPage");
        args.putLong("URL_BUILD_PERE_BOOK_ID", this.getBookId());
        setStatisic(jsonObj, args);
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorText() {
        return author;
    }

    public void setFromBid(long bookId) {
        this.fromBid = bookId;
    }

    /**
     * Resets the background and text first so a reused view carries no old tag. The branches then
     * run in priority order: free, zero discount, a 1 to 99 percent discount, downloadable, then
     * finished books whose authType is not 5. Each shown branch sets VISIBLE again because an
     * earlier call may have set GONE.
     */
    public void applyTagStyle(TextView tagView) {
        tagView.setBackgroundResource(R.drawable.translucent);
        tagView.setText("");


        if (free == 1) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setBackgroundResource(R.drawable.book_cover_tag_red);
            tagView.setText(CommonUtility.getStringById(2131690320));
        } else if (discountValue == 0) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setBackgroundResource(R.drawable.book_cover_tag_red);
            tagView.setText(CommonUtility.getStringById(2131690321));
        } else if ((discountPercent > 0) && (discountPercent < 100)) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setBackgroundResource(R.drawable.book_cover_tag_red);
            // Whole tens drop the decimal: 80 shows "8" plus the suffix, while 85 uses double
            // division and shows "8.5" plus the suffix.
            if (discountPercent % 10 == 0) {
                tagView.setText((discountPercent / 10 +
                        CommonUtility.getStringById(2131690124)));
            } else {
                tagView.setText((discountPercent / 10.0 +
                        CommonUtility.getStringById(2131690124)));
            }
        } else if (downloadable) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setBackgroundResource(R.drawable.book_cover_tag_green);
            tagView.setText(CommonUtility.getStringById(2131690810));
        } else if ((authType != 5) && (finished == 1)) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setBackgroundResource(R.drawable.book_cover_tag_green);
            tagView.setText(CommonUtility.getStringById(2131690725));
        } else {
            tagView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the container and hides its tv_tag_top child, which findViewById must find or the call
     * throws.
     */
    public void showTagView(View tagView) {
        if (tagView != null) {
            tagView.setVisibility(View.VISIBLE);
            tagView.findViewById(R.id.tv_tag_top).setVisibility(View.GONE);
        }
    }

    public UrlBuilder jumpParams = null;
    public long fromBid = 0;
    public int functionType = -1;

    /**
     * Does nothing until parseData has created jumpParams. The extras go into the shared bundle,
     * so they stay there for later clicks.
     */
    @Override
    public void onAction(ItemClickContext context) {

        if (jumpParams != null) {
            Bundle args = jumpParams.getBundle();
            if (functionType != -1) {
                args.putInt("function_type", functionType);
            }
            // frombid is always written, including the default 0, while function_type is added
            // only when functionType differs from -1.
            args.putLong("frombid", fromBid);
            jumpParams.jump(context);
        }
    }
}
