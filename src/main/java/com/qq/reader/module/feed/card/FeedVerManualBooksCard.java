/*
 * Builds a feed card that shows a column title, a short intro and three manually picked book
 * covers, and opens a book's link when it is tapped. parseData must run before attachView: it
 * turns the card JSON into a bean through Gson, then fills two lists in step, mBooks with BookItem
 * values and jsonObjectArrayList with each entry's ext_info object, so both share one index per
 * book. attachView binds the title row and the first three books and reports their exposure.
 * doClick maps the tapped cover to an index 0–2, opens that entry's qurl with click stats
 * attached, and sends click statistics.
 */
package com.qq.reader.module.feed.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.reader.base.feed.card.book.BookItem;
import app.reader.base.feed.card.book.BookViewUtil;
import app.jump.JumpUtils;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.feed.bean.FeedManualVerBean;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import com.tencent.mars.xlog.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedVerManualBooksCard extends FeedBaseCard {
    public FeedManualVerBean mBean;
    public List<FeedManualVerBean.BookListBean> mList;
    public String title, intro, infoId;
    public int module;
    /**
     * Holds each book entry's ext_info object at the same index as its BookItem in mBooks; it may
     * hold null when an entry has no ext_info object.
     */
    public ArrayList<JSONObject> jsonObjectArrayList = new ArrayList<>();
    public List<BookItem> mBooks = new ArrayList<>();
    public BookViewUtil viewUtil;


    public FeedVerManualBooksCard(String str) {
        super(str);
        isClickEnable = true;
        viewUtil = new BookViewUtil();
    }

    @Override
    public void attachView() {
        View group = ViewHolder.get(getRootView(), R.id.layout_title_container);
        TextView text_title = ViewHolder.get(group, R.id.tv_subtitle_title);
        text_title.setText(title);
        TextView text_desc = ViewHolder.get(group, R.id.tv_subtitle_desc);
        text_desc.setText(intro);
        text_title.setSingleLine();
        text_title.setEllipsize(TextUtils.TruncateAt.END);
        text_desc.setSingleLine();
        text_desc.setEllipsize(TextUtils.TruncateAt.END);

        // The cover slots read indexes 0, 1 and 2 of both lists, so with fewer than three entries
        // only the title and intro are bound.
        if (jsonObjectArrayList.size() < 3) {
            return;
        }

        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClick(v);
            }
        };

        View threeBook1 = ViewHolder.get(getRootView(), R.id.cl_lcover_content1);
        viewUtil.bindCover(threeBook1,mBooks.get(0),true);
        threeBook1.setOnClickListener(listener);

        View threeBook2 = ViewHolder.get(getRootView(), R.id.cl_lcover_content2);
        viewUtil.bindCover(threeBook2,mBooks.get(1),true);
        threeBook2.setOnClickListener(listener);

        View threeBook3 = ViewHolder.get(getRootView(), R.id.cl_lcover_content3);
        viewUtil.bindCover(threeBook3,mBooks.get(2),false);
        threeBook3.setOnClickListener(listener);

        // Reports one exposure for each of the three shown books, with the position it is shown
        // at.
        for (int i = 0; i < 3; i++) {
            statExposure("bid", mBooks.get(i).statId, i);
        }
    }

    @Override
    public int getResLayoutId() {
        return R.layout.card_feed_vertical_booksx3;
    }

    /**
     * Joins book id, alg, position and the entry's info_id with pipes; for example, book 123 with
     * alg "a" at position 1 and no info_id gives "123|a|1|".
     */
    private String getStatString(int position) {
        StringBuilder builder = new StringBuilder();
        builder.append(mBooks.get(position).bookId).append("|")
                .append(mBooks.get(position).alg).append("|")
                .append(position);
        String info = jsonObjectArrayList.get(position).optString("info_id");
        if (TextUtils.isEmpty(info)) {
            info = "";
        }
        builder.append("|").append(info);
        return builder.toString();
    }

    public void doClick(View v) {
        if (v != null) {
            int position;
            // Each cover's view id picks its list index; any other view falls back to the first
            // book.
            switch (v.getId()) {
                case R.id.cl_lcover_content1:
                    position = 0;
                    break;
                case R.id.cl_lcover_content2:
                    position = 1;
                    break;
                case R.id.cl_lcover_content3:
                    position = 2;
                    break;
                default:
                    position = 0;
                    break;
            }
            try {
                JSONObject statObj = new JSONObject();
                if (jsonObjectArrayList.get(position).optString("info_id")
                        != null) {
                    statObj.put("ext_info_id", jsonObjectArrayList.get(position).optString("info_id"));
                }
                BookItem bookItem = mBooks.get(position);
                if (bookItem != null) {
                    statObj.put("itemid", bookItem.bookId);
                    statObj.put("alg", bookItem.alg);
                }
                // A failure while building or opening the URL is logged here, so the
                // selected-state flash and the click statistics below still run.
                try {
                    // The stat JSON is URL-encoded as UTF-8 and added as a statInfo query
                    // parameter, which assumes qurl already carries a query string.
                    String qURL = jsonObjectArrayList.get(position).optString("qurl") + "&statInfo=" + (URLEncoder
                            .encode(statObj.toString(), "utf-8"));
                    JumpUtils.openUrl(getEvnetListener().getFromActivity(), qURL);
                } catch (Exception e) {
                    Log.printErrStackTrace("FeedVerManualBooksCard", e, null, null);
                }

                v.setSelected(true);
                // Clears the selected state after 100 ms, so the cover only flashes briefly as tap
                // feedback.
                v.postDelayed(() -> v.setSelected(false), 100);

                Map<String, String> map = new HashMap<>();
                map.put("event_feed_click", getStatString(position));
                StatisticsManager.getInstance().statEvent("event_feed_click", map);
                statClick("bid", bookItem.bookId, position);
            } catch (Exception e) {
                Log.printErrStackTrace("FeedVerManualBooksCard", e, null, null);
            }
        }

    }

    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception {

        try {
            // A null bean rejects the card; any exception, such as a missing column info, is
            // caught below and also returns false.
            mBean = GsonUtil.parseJsonWithGson(jsonObject.toString(), FeedManualVerBean.class);
            if (mBean == null) {
                return false;
            }
            title = mBean.getColumnInfo().getColumnName();
            intro = mBean.getColumnInfo().getPushName();
            mList = mBean.getBookList();
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    FeedManualVerBean.BookListBean bookListBean = mList.get(i);
                    if (bookListBean != null) {
                        BookItem bookItem = new BookItem();
                        // The bean is turned back into JSON so that ext_info can be read as a raw
                        // JSONObject and stored for later use by getStatString and doClick.
                        String string = GsonUtil.objectToJson(bookListBean);
                        JSONObject extInfoJSON = new JSONObject(string).optJSONObject("ext_info");
                        viewUtil.parseExtInfo(extInfoJSON, bookItem);
                        jsonObjectArrayList.add(extInfoJSON);
                        mBooks.add(bookItem);
                    }
                }
                // Fewer than three usable books rejects the card; a null book list skips this
                // check and returns true with both lists empty.
                if (mBooks.size() < 3) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            Log.printErrStackTrace("FeedVerManualBooksCard", e, null, null);
            return false;
        }
    }
}
