/*
 * Shows an editor-recommendation card with up to three book tiles and a "more" link, built from a
 * server bean in parseData. parseData replaces the title, link, book list and push names, and arms
 * a one-shot algorithm exposure report. attachView then hides every area, fills one tile per
 * available book among the first three, shows the more link, attaches click listeners and sends
 * exposure statistics. Taps go through doClick, which maps a tile to its book index and opens that
 * book's detail page, or builds a list URL with all book ids for the more link.
 */
package com.qq.reader.module.feed.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.feed.card.FeedCardListener;
import app.feed.click.DebouncedClickListener;
import app.jump.JumpUtils;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.impl.bean.FeedEditorRecommend4GirlCardBean;
import com.qq.reader.module.bookstore.qnative.item.BookBean;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.tencent.mars.xlog.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 编辑推荐
 *        ０＼1＼2 大图
 *        3 更多
 */
public class FeedRecommend4HuaweiCard extends FeedMultiClickBaseCard implements FeedCardListener {
    public static final String JSON_KEY_PROMOTION_NAME = "pushName";
    public static final String JSON_KEY_TITLE = "title";

    /**
     * Set on each parse and cleared by statAlgExposure, so the algorithm exposure is sent at most
     * once per parsed dataset however often attachView runs.
     */
    public boolean mIsNeedStatAlg = false;    //默认不需要打点

    public String mTitle;

    public String mQurl;

    /**
     * areaResIds holds every area hidden before filling; clickableAreaResIds holds the views that
     * get click listeners, three tiles then the more text; sectionResIds is indexed 0 to 2 in tile
     * order.
     */
    public int[] areaResIds = new int[]{R.id.cl_book1, R.id.cl_book2, R.id.cl_book3, R.id.tv_subtitle_more};

    public int[] clickableAreaResIds = new int[]{R.id.cl_book1, R.id.cl_book2, R.id.cl_book3, R.id.tv_subtitle_more};
    //区域
    public int[] sectionResIds = new int[]{R.id.cl_book1, R.id.cl_book2, R.id.cl_book3};

    public ArrayList<BookBean> mBookItems = new ArrayList<>();

    public ArrayList<String> mPushNames = new ArrayList<>();

    public int coverIndex1 = 0;     //推荐书籍1
    public int coverIndex2 = 1;     //推荐书籍2
    public int coverIndex3 = 2;     //推荐书籍3

    /**
     * The array takes the three index values at construction, so later changes to coverIndex1 to
     * coverIndex3 do not reach it.
     */
    public int[] coverIndexs = new int[]{coverIndex1, coverIndex2, coverIndex3};

    /**
     * Number of push names from the last parse, or 0 when none arrived.
     */
    public int mTotalPushNameIndex;
    /**
     * Selects which push name the subtitle shows.
     */
    public int mCurPushNameIndex = 0;
    public boolean mAttached = false;

    public FeedRecommend4HuaweiCard(NativeBasePage nativePage, String cardId) {
        super(nativePage, cardId);
    }

    /**
     * 解析json数据，并存在JavaBean里
     */
    @Override
    public boolean parseData(JSONObject json) throws Exception {
        Log.d("devSelect", "parseData " + json.toString());
        FeedEditorRecommend4GirlCardBean editorRecommWithGenderCardServerBean = GsonUtil.parseJsonWithGson(json.toString(), FeedEditorRecommend4GirlCardBean.class);

        // Re-arms the exposure report and empties both lists, so a repeated parse replaces the
        // earlier data instead of appending to it.
        mIsNeedStatAlg = true;
        if (mBookItems.size() > 0) {
            mBookItems.clear();
        }
        if (mPushNames.size() > 0) {
            mPushNames.clear();
        }

        FeedEditorRecommend4GirlCardBean.ContentEntity contentEntity = editorRecommWithGenderCardServerBean.getContent();
        // When content is missing the lists stay empty but mTitle and mQurl keep their earlier
        // values, and the method still returns true.
        if (contentEntity != null) {
            mTitle = contentEntity.getTitle();
            mQurl = contentEntity.getQurl();
            List<BookBean> itemList = contentEntity.getBookList();
            // A null book list leaves mBookItems empty.
            for (int i = 0; itemList != null && i < itemList.size(); i++) {
                mBookItems.add(itemList.get(i));
            }

            List<String> pushNames = contentEntity.getPushName();
            if (pushNames != null && pushNames.size() > 0) {
                for (int i = 0; i < pushNames.size(); i++) {
                    mPushNames.add(pushNames.get(i));
                }
                mTotalPushNameIndex = pushNames.size();
            } else {
                mTotalPushNameIndex = 0;
            }
        }
        return true;
    }

    /**
     * 把解析之后的数据，load到界面
     */
    @Override
    public void attachView() {
        setColumnDis(System.currentTimeMillis());
        mAttached = true;

        TextView tv_title = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
        TextView tv_promotion_name = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_desc);

        // The subtitle gets a push name only when at least one arrived; otherwise its text stays
        // as it was.
        if (mPushNames.size() > 0) {
            tv_title.setText(mTitle);
            tv_promotion_name.setText(mPushNames.get(mCurPushNameIndex));
        } else {
            tv_title.setText(mTitle);
        }
        // Hiding comes first because filling reveals only tiles that have a book, so with two
        // books the third tile stays hidden; listeners are attached once the views are set up.
        initAllViews();
        fillGridBookInfo();
        setMoreView();
        setOnClickListener();

        statExposure(null, null);
        // Runs after the card exposure; it does nothing if this dataset was already reported.
        statAlgExposure();
    }

    @Override
    public boolean swipeEnable() {
        return false;
    }

    @Override
    public ArrayList<View> getViews() {

        ArrayList<View> viewList = new ArrayList<View>();
        for (int i = 0; i < clickableAreaResIds.length; i++) {
            viewList.add(ViewHolder.get(getRootView(), clickableAreaResIds[i]));
        }
        return viewList;
    }

    @Override
    public void setDisplay(int display) {
        mDispaly = display;
    }

    @Override
    public void change() {
        Log.d("devSelect", "必读 change");
    }

    @Override
    public void doClick(View v) {
        Log.d("devSelect", "doClick  " + v.getId());
        int id = v.getId();
        // Tiles map to coverIndex1 to coverIndex3 (0, 1, 2), and jumpBookDetail checks these
        // against the list size.
        if (id == R.id.cl_book1) { //第1本书
            jumpBookDetail(coverIndex1);
        } else if (id == R.id.cl_book2) { //第2本书
            jumpBookDetail(coverIndex2);
        } else if (id == R.id.cl_book3) { //第3本书
            jumpBookDetail(coverIndex3);
        } else if (id == R.id.tv_subtitle_more) {
            Log.d("devSelect", "tv_subtitle_more " + mQurl);

            // Without a link the more tap does nothing and sends no click statistic.
            if (TextUtils.isEmpty(mQurl)) {
                return;
            }

            try {
                // With link L, title T and bids 11, 22, 33 this builds
                // L&LOCAL_STORE_IN_TITLE=T&FROM_TITLE=<recommend label>&bids=11,22,33; the title
                // is appended without encoding.
                StringBuilder excuteURL = new StringBuilder();
                excuteURL.append(mQurl);
                excuteURL.append("&");
                excuteURL.append("LOCAL_STORE_IN_TITLE");
                excuteURL.append("=");
                excuteURL.append(mTitle);
                excuteURL.append("&");
                excuteURL.append("FROM_TITLE");
                excuteURL.append("=");
                excuteURL.append(getEvnetListener().getFromActivity().getString(R.string.bookrecommend));
                excuteURL.append("&");

                excuteURL.append("bids");
                excuteURL.append("=");

                // 将前三本书的 bid 拼接入 URL
                final int size = Math.min(coverIndexs.length, mBookItems.size());
                for (int i = 0; i < size; ++i) {
                    int index = coverIndexs[i];
                    if (index >= size || index < 0)
                        continue;
                    BookBean book = mBookItems.get(index);
                    if (book == null)
                        continue;
                    if (i != 0)
                        excuteURL.append(",");
                    excuteURL.append(mBookItems.get(index).getBid());
                }

                // Only with more than three books are the remaining bids appended after the cover
                // ones, so bids 11, 22, 33, 44, 55 give bids=11,22,33,44,55.
                if (mBookItems.size() > 3) {
                    for (int i = 0; i < mBookItems.size(); i++) {
                        if (i == coverIndex1 || i == coverIndex2 || i == coverIndex3) { //前三本不添加
                            continue;
                        } else {
                            excuteURL.append(",");
                            excuteURL.append(mBookItems.get(i).getBid());
                        }
                    }
                }


                Log.d("devSelect", "excuteURL " + excuteURL.toString());
                JumpUtils.openUrl(getEvnetListener().getFromActivity(), excuteURL.toString(), null);
                // The click statistic is sent only after openUrl returns; any exception is logged
                // and the tap has no further effect.
                statClick("more", null);
            } catch (Exception e) {
                Log.e("FeedRecommendCard", e.toString());
            }
        }
    }

    /**
     * Detaches the click listener from each clickable view; failures are caught per view so one
     * bad view does not stop the others.
     */
    private void clearOnclickListener() {
        ArrayList<View> views = getViews();
        if (views != null) {
            for (int i = 0; i < views.size(); i++) {
                try {
                    views.get(i).setOnClickListener(null);
                } catch (Exception e) {
                    Log.e("Error", e.getMessage());
                }
            }
        }
    }

    private void setOnClickListener() {
        ArrayList<View> views = getViews();
        if (views != null) {
            for (int i = 0; i < views.size(); i++)
                try {
                    // Each view gets its own listener, which forwards the tap to doClick.
                    views.get(i).setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            doClick(v);
                        }
                    });
                } catch (Exception e) {
                    Log.e("Error", e.getMessage());
                }
        }
    }

    @Override
    public int getResLayoutId() {
        return 2131493418;
    }


    /**
     * 先隐藏所有区域
     */
    private void initAllViews() {
        for (int i = 0; i < areaResIds.length; i++) {
            View view = ViewHolder.get(getRootView(), areaResIds[i]);
            // INVISIBLE rather than GONE, so an empty tile still takes its space in the layout.
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 填充图库板块内容
     */
    private void fillGridBookInfo() {
        if (mBookItems != null) {
            int size = mBookItems.size();
            // A tile is filled only if the list holds that many books; tile i shows the book at
            // coverIndex i.
            if (size > 0) {
                //第一本书
                fillSingleGridBookInfo(ViewHolder.get(getRootView(), sectionResIds[0]), mBookItems.get(coverIndex1), 0);
            }
            if (size > 1) {
                //第二本书
                fillSingleGridBookInfo(ViewHolder.get(getRootView(), sectionResIds[1]), mBookItems.get(coverIndex2), 1);
            }
            if (size > 2) {
                //第三本书
                fillSingleGridBookInfo(ViewHolder.get(getRootView(), sectionResIds[2]), mBookItems.get(coverIndex3), 2);
            }
        }

    }


    private void fillSingleGridBookInfo(View section, final BookBean item, final int index) {
        ImageView coverView = (ImageView) ViewHolder.get(section, R.id.iv_cover);
        // The cover URL is derived from the bid, not from a field of the bean.
        ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), CommonUtility.getMatchIconUrlByBid(item.getBid()), coverView, ImageUtils.getLocalstoreCommonOptions());
        TextView tvTitle = (TextView) ViewHolder.get(section, R.id.tv_title);
        tvTitle.setText(item.getTitle());

        TextView tv1 = (TextView) ViewHolder.get(section, R.id.tv_text1);
        tv1.setText(item.getAuthor());
        tv1.setVisibility(View.VISIBLE);
        TextView tv3 = (TextView) ViewHolder.get(section, R.id.tv_tag_top);
        item.showDisplayDiscount(null, tv3);//展示限免或者打折信息

        // Exposure positions are 1-based (index + 1), while jumpBookDetail reports clicks with the
        // 0-based index.
        statExposure("bid", String.valueOf(item.getBid()), index + 1);
        // The section becomes visible only after all its content is set.
        section.setVisibility(View.VISIBLE);
    }

    /**
     * 设置更多按钮
     */
    private void setMoreView() {
        TextView textMore = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_more);
        textMore.setVisibility(View.VISIBLE);
        textMore.setText(R.string.more);
        View arrow = ViewHolder.get(getRootView(), R.id.tv_subtitle_arrow);
        arrow.setVisibility(View.VISIBLE);
        // The more link exposure is sent on every attachView, unlike the one-shot algorithm
        // report.
        statExposure("more", null);
    }


    /**
     * 点击跳转书籍详情页
     *
     * @param bookIndex
     */
    private void jumpBookDetail(int bookIndex) {
        // Indices past the list end and null entries are ignored; otherwise the tap sends the
        // click statistic and the algorithm click report, then opens the detail page.
        if (mBookItems != null && bookIndex < mBookItems.size()) {
            BookBean bookItem = mBookItems.get(bookIndex);
            if (bookItem != null) {
                statClick("bid", String.valueOf(bookItem.getBid()), bookIndex);
                clickAlgStat(bookIndex);
                goToDetail(bookItem);
            }
        }
    }

    private void clickAlgStat(int bookIndex) {
        String click = getClickStatString(bookIndex);
        if (!TextUtils.isEmpty(click)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("event_feed_click", click);
            StatisticsManager.getInstance().statEvent("event_feed_click", params);
        }
    }

    /**
     * 点击打点格式：BID|ALG|位置|
     *
     * @param i
     * @return
     */
    private String getClickStatString(int i) {
        String clickString = "";
        if (mBookItems != null && i < mBookItems.size()) {
            BookBean item = mBookItems.get(i);
            // For the book at index 1 with bid 22 and alg a the string is "22|a|1|"; an index past
            // the list end gives an empty string, and no event is sent.
            clickString += item.getBid() + "|" + item.getStat_params().getAlg() + "|" + i + "|";
        }
        return clickString;
    }

    private void statAlgExposure() {
        // One-shot: the flag is cleared even when the report string is empty and no event goes
        // out.
        if (!mIsNeedStatAlg) return;
        String click = getFeedStatString();
        if (!TextUtils.isEmpty(click)) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("event_feed_exposure", click);
            StatisticsManager.getInstance().statEvent("event_feed_exposure", map);
        }
        mIsNeedStatAlg = false;
    }

    private String getFeedStatString() {
        String result = "";
        // Only lists of five or more books produce a report; fewer gives an empty string.
        if (mBookItems != null && mBookItems.size() >= 5) {
            StringBuilder stat = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                if (i > mBookItems.size() - 1)
                    break;

                BookBean book = null;
                if (i == 0) {
                    book = mBookItems.get(coverIndex1);
                } else if (i == 1) {
                    book = mBookItems.get(coverIndex2);
                } else {
                    book = mBookItems.get(coverIndex3);
                }
                if (book == null)
                    continue;

                long bid = book.getBid();
                String alg = book.getStat_params().getAlg();
                if (i == 0) {
                    // For bids 11, 22, 33 with alg a the result is "11:1|a|,22:1|a|,33:1|a|".
                    stat.append(bid).append(":").append(1).append("|").append(alg).append("|");
                } else {
                    stat.append(",").append(bid).append(":").append(1).append("|")
                            .append(alg).append("|");
                }
            }
            result = stat.toString();
        }
        return result;
    }


    /**
     * 跳转书籍详情页
     *
     * @param bookBean
     */
    private void goToDetail(BookBean bookBean) {
        StringBuilder bookDetailURL = new StringBuilder();
        // The detail deep link carries the bid twice, as bid and as itemid, plus the book's alg.
        bookDetailURL.append("unitehnreader://nativepage/book/detail?");
        bookDetailURL.append("bid=").append(bookBean.getBid())
                .append("&alg=").append(bookBean.getStat_params().getAlg())
                .append("&itemid=").append(bookBean.getBid());
        try {
            JSONObject statObj = new JSONObject();
            statObj.put("ext_info_id", bookBean.getBid());
            statObj.put("itemid", bookBean.getBid());
            statObj.put("alg", bookBean.getStat_params().getAlg());

            String itemJson = statObj.toString();
            bookDetailURL.append("&").append("statInfo");
            // The statInfo JSON is URL-encoded as UTF-8 so its braces, quotes and commas stay
            // inside one query value.
            itemJson = URLEncoder.encode(itemJson, "utf-8");
            bookDetailURL.append("=").append(itemJson);

            // The page opens only if building statInfo succeeded; any exception is swallowed, so
            // the tap then does nothing.
            JumpUtils.openUrl(getEvnetListener().getFromActivity(), bookDetailURL.toString(), null);
        } catch (Exception e) {

        }
    }
}
