/*
 * Builds a bookstore card that lists comment titles, one row per comment. parseData turns each
 * object in the JSON "data" array into a CommentCardItem, which holds an icon code and a
 * CommentItem parsed from its "comment" object. attachView reads that item list, so parseData must
 * fill it first. attachView then inflates one row per item, sets the row's icon and title, and
 * attaches a click handler that jumps to the reply page for that comment. Build-flavor checks
 * choose the resource ids, the divider lines and a trailing spacer.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.book.list.BaseCard2;
import app.book.list.CommentUser2;
import app.book.list.RankCommentItem;

import app.facade.route.UrlBuilder;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.widget.ReaderTextView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 书友会评论列表卡片，只有标题，无简介
 */
public class BookclubSpecilaCommentListCard extends BaseCard {
    /**
     * Codes compared with CommentCardItem.icon in getItem's switch; 36, 37 and 39 each pick a
     * drawable, and any other code leaves the icon view as inflated.
     */
    public static final int ICON_1 = 36;
    public static final int ICON_2 = 37;
    public static final int ICON_3 = 38;
    public static final int ICON_4 = 39;
    /**
     * The row container, looked up again on every attachView call.
     */
    public LinearLayout mRootview;
    public ArrayList<RankCommentItem> mReplylist = new ArrayList<>(3);


    /**
     * The same string serves as both the base-card argument and the card id.
     */
    public BookclubSpecilaCommentListCard(String str) {
        super(str);
        setCardId(str);
    }

    /**
     * Converts dp to whole pixels with rounding: at density 3.0, 52 dp gives 156.5, which
     * truncates to 156.
     */
    public static int dip2px(float f) {
        return (int) ((f * ReaderApplication.getInstance().getResources().getDisplayMetrics().density)
                + 0.5f);
    }

    /**
     * Inflates one row without a parent and fills it from the item; if inflation yields null, null
     * is returned and nothing else is set.
     */
    private View getItem(final CommentCardItem cardItem) {
        View view;
        View inflate = LayoutInflater.from(getEvnetListener().getFromActivity())
                .inflate(R.layout.bookshop_raing_comment_listitem_special, null);
        if (inflate != null) {
            TextView textView = null;
            // The flavor decides which R class supplies the icon and title ids.
            if (FlavorUtils.isHuaWei()) {
                view = (View) ViewHolder.get(inflate, R.id.iv_icon);
                textView = (TextView) ViewHolder.get(inflate, R.id.tv_title);
            } else {
                view = ViewHolder.get(inflate, com.qq.reader.common.login.R.id.iv_icon);
                textView = (TextView) ViewHolder.get(inflate, com.qq.reader.common.login.R.id.tv_title);
            }
            switch (cardItem.icon) {
                case 36:
                    if (view instanceof ImageView) {
                        ((ImageView) view).setImageResource(R.drawable.bookclub_24_shandian);
                        break;
                    }
                    break;
                case 37:
                    if (view instanceof ImageView) {
                        ((ImageView) view).setImageResource(R.drawable.bookclub_24_kulian);
                        break;
                    }
                    break;
                // Code 39 also covers a text-based icon view, which is made visible instead of
                // given an image.
                case 39:
                    if (view instanceof ImageView) {
                        ((ImageView) view).setImageResource(R.drawable.bookclub_24_xiaolian);
                        break;
                    } else if (view instanceof ReaderTextView) {
                        view.setVisibility(View.VISIBLE);
                        break;
                    }
                    break;
            }
            CommentItem commentItem = cardItem.comment;
            // Caps the title width at the screen width minus 52 dp, so a 1080 px screen at density
            // 3.0 allows 924 px. With no comment or an empty title, the layout's own text stays.
            if (commentItem != null && !TextUtils.isEmpty(commentItem.title)) {
                textView.setMaxWidth(ReaderApplication.getInstance().getResources().getDisplayMetrics().widthPixels
                        - dip2px(52));
                textView.setText(cardItem.comment.title);
            }
            // The handler reads cardItem.comment when the row is clicked, so a row whose item has
            // no comment does nothing.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentItem commentItem = cardItem.comment;
                    if (commentItem == null) {
                        return;
                    }
                    long j = commentItem.bookId;
                    String str = commentItem.commentId;
                    String str2 = commentItem.user.uid;
                    // The bundle given to the builder receives the page name, book id, comment id,
                    // author uid, page title string and reply-layout flag, and the jump then goes
                    // through the card's event listener.
                    Bundle bundle2 = new Bundle();
                    UrlBuilder urlBuilder = new UrlBuilder(bundle2);
                    bundle2.putString("KEY_JUMP_PAGENAME", "bookclubreply");
                    // Only book ids below 4 also get CTYPE 4.
                    if (j < 4) {
                        bundle2.putInt("CTYPE", 4);
                    }
                    bundle2.putLong("URL_BUILD_PERE_BOOK_ID", j);
                    bundle2.putString("COMMENT_ID", str);
                    bundle2.putString("PARA_TYPE_COMMENT_UID", str2);
                    bundle2.putString("LOCAL_STORE_IN_TITLE", ReaderApplication.getInstance().getResources().getString(com.qq.reader.common.login.R.string.bookclubdetail));
                    bundle2.putBoolean("active_reply_layout", true);
                    urlBuilder.jump(BookclubSpecilaCommentListCard.this.getEvnetListener());
                }
            });
        }
        return inflate;
    }

    @Override
    public void attachView() {
        this.mRootview = (LinearLayout) ViewHolder.get(getRootView(), R.id.container);
        // Clearing first means that calling attachView again rebuilds the rows rather than adding
        // a second copy.
        this.mRootview.removeAllViews();
        int i = 0;
        Iterator it = getItemList().iterator();
        while (it.hasNext()) {
            View item = getItem((CommentCardItem) it.next());
            if (FlavorUtils.isHuaWei()) {
                View view = (View) ViewHolder.get(item, R.id.first_divide_line);
                View view2 = (View) ViewHolder.get(item, R.id.last_divide_line);
                // Every row except the last shows its first divider and the last row shows its
                // last divider; the counter only advances in this flavor branch.
                if (i != getItemList().size() - 1) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view2.setVisibility(View.VISIBLE);
                }
                i++;
            }
            this.mRootview.addView(item);
        }
        // Adds a full-width (-1 is MATCH_PARENT) 8 dp colored spacer after the rows.
        if (FlavorUtils.isOPPO()) {
            Activity fromActivity = getEvnetListener().getFromActivity();
            View view3 = new View(fromActivity);
            view3.setBackgroundColor(fromActivity.getResources().getColor(com.qq.reader.common.login.R.color.new_oppo_color_c115));
            view3.setLayoutParams(new ViewGroup.LayoutParams(-1, DisplayUtils.dp2px(ReaderApplication.getInstance(), 8.0f)));
            this.mRootview.addView(view3);
        }
    }

    @Override
    public int getResLayoutId() {
        return R.layout.card_bookclub_comment_list_special;
    }

    @Override
    public boolean parseData(JSONObject jSONObject) throws Exception {
        // The list is cleared even when "data" is missing, so a bad payload leaves an empty card.
        // Entries that are not objects are skipped.
        JSONArray optJSONArray = jSONObject.optJSONArray("data");
        getItemList().clear();
        for (int i = 0; optJSONArray != null && i < optJSONArray.length(); i++) {
            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
            if (optJSONObject != null) {
                CommentCardItem commentCardItem = new CommentCardItem();
                commentCardItem.parseData(optJSONObject);
                getItemList().add(commentCardItem);
            }
        }
        // The card counts as valid only if at least one item was parsed.
        if (getItemList().size() > 0) {
            return true;
        }
        return false;
    }

    public class CommentCardItem extends BaseCard2 {
        public int icon;
        public CommentItem comment;

        public CommentCardItem() {
        }

        @Override // app.book.list.BaseCard2
        public void parseData(JSONObject jSONObject) {
            // If "comment" is absent, comment stays null; its row then shows no title and ignores
            // clicks.
            JSONObject optJSONObject = jSONObject.optJSONObject("comment");
            if (optJSONObject != null) {
                this.comment = new CommentItem();
                this.comment.parseComment(optJSONObject);
            }
            jSONObject.optInt("type");
            // Becomes 0 when "icon" is missing, which matches no case in getItem.
            this.icon = jSONObject.optInt("icon");
        }
    }

    public class CommentItem {
        public String commentId;
        public String content;
        public long bookId;
        public int reward;
        public String title;
        public CommentUser2 user;

        public CommentItem() {
        }

        /**
         * A null object leaves every field at its default. Several keys are read here with their
         * values discarded; only title, content, user, commentid, bid and reward are kept.
         */
        public void parseComment(JSONObject jSONObject) {
            if (jSONObject != null) {
                jSONObject.optInt("type");
                jSONObject.optInt("icon");
                this.title = jSONObject.optString("title");
                this.content = jSONObject.optString("content");
                this.user = new CommentUser2(jSONObject.optJSONObject("user"));
                jSONObject.optInt("subtype");
                try {
                    // Turns HTML markup into plain text; if this throws, the error is logged and
                    // the raw strings are kept.
                    this.content = Html.fromHtml(this.content).toString();
                    this.title = Html.fromHtml(this.title).toString();
                } catch (Exception e) {
                    Log.printErrStackTrace("CommentItem", e, null, null);
                }
                // A comment with only a body still gets a title line, because the content becomes
                // the title.
                if (TextUtils.isEmpty(this.title)) {
                    this.title = this.content;
                }
                jSONObject.optInt("better");
                jSONObject.optInt("authortag");
                jSONObject.optInt("agree");
                jSONObject.optInt("replycount");
                this.commentId = jSONObject.optString("commentid");
                this.bookId = jSONObject.optLong("bid");
                jSONObject.optLong("createtime");
                jSONObject.optLong("lastreplytime");
                jSONObject.optInt("status");
                jSONObject.optInt("agreestatus");
                // reward is 0 when the key is missing, and optInt also gives 0 when the value is
                // not numeric.
                if (jSONObject.has("reward")) {
                    this.reward = jSONObject.optInt("reward");
                    int i = this.reward;
                    return;
                }
                this.reward = 0;
            }
        }
    }
}
