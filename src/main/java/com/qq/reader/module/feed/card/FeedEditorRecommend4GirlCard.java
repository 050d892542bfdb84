/*
 * A feed card that shows one large featured book, a grid of up to four more books, a rotating
 * subtitle and a "more" link. parseData fills the book list and subtitle names from the JSON bean
 * and resets the rotation state. attachView then binds the views, installs click listeners and
 * reports exposure. change() moves a five-book window of cover indices along the list and cycles
 * the subtitle, redrawing the books only once the card has been attached. doClick sends a book
 * click to a detail deep link and a "more" click to mQurl with a list of book ids.
 */
package com.qq.reader.module.feed.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.feed.click.DebouncedClickListener;
import app.feed.card.FeedCardListener;
import app.jump.JumpUtils;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.impl.SingleBookInfo;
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

public class FeedEditorRecommend4GirlCard extends FeedMultiClickBaseCard implements FeedCardListener {
    public static final String JSON_KEY_PROMOTION_NAME = "pushName";
    public static final String JSON_KEY_TITLE = "title";
    public String mQurl;
    public String mTitle;
    public boolean mIsNeedStatAlg = false;
    /**
     * Every area is made INVISIBLE before each fill, and only the areas that receive a book, or
     * the more link, are shown again.
     */
    public int[] areaResIds = {R.id.single_book_area, R.id.cl_book1, R.id.cl_book2, R.id.cl_book3, R.id.cl_book4, R.id.group_more};
    public int[] clickableAreaResIds = {R.id.single_book_area, R.id.cl_book1, R.id.cl_book2, R.id.cl_book3, R.id.cl_book4, R.id.group_more};
    /**
     * Grid cells in order: position 0 to 3 here shows the book at coverIndex2 to coverIndex5.
     */
    public int[] sectionResIds = {R.id.cl_book1, R.id.cl_book2, R.id.cl_book3, R.id.cl_book4};
    public ArrayList<BookBean> mBookItems = new ArrayList();
    public ArrayList<String> mPushNames = new ArrayList();
    /**
     * Indices into mBookItems. coverIndex1 is the featured book and the others are the grid cells.
     * With five or fewer books they stay 0 to 4, and the fill methods skip any index that is not
     * below the list size.
     */
    public int coverIndex1 = 0;
    public int coverIndex2 = 1;
    public int coverIndex3 = 2;
    public int coverIndex4 = 3;
    public int coverIndex5 = 4;
    /**
     * Holds the five cover indices in order. It starts at 0 to 4, and change() and parseData keep
     * it in step with the fields.
     */
    public int[] coverIndexs = {this.coverIndex1, this.coverIndex2, this.coverIndex3, this.coverIndex4, this.coverIndex5};
    /**
     * Index of the subtitle in mPushNames that attachView shows. mTotalPushNameIndex is that
     * list's size, and 0 when it has no names.
     */
    public int mCurPushNameIndex = 0;
    public int mTotalPushNameIndex;

    /**
     * Set by attachView. change() only redraws the books once this is true, because before that
     * there are no bound views to fill.
     */
    public boolean mAttached = false;

    @Override
    public int getResLayoutId() {
        return R.layout.feed_editor_recommend_4girl_layout;
    }

    public FeedEditorRecommend4GirlCard(NativeBasePage page, String id) {
        super(page, id);
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        FeedEditorRecommend4GirlCardBean cardBean = GsonUtil.parseJsonWithGson(json.toString(), FeedEditorRecommend4GirlCardBean.class);
        // Arms a single algorithm exposure report for the next attachView, which clears the flag
        // again.
        mIsNeedStatAlg = true;
        int style = cardBean.getStyle();
        // Only styles 8 and 4 are accepted. Any other style returns false and leaves the earlier
        // books, names and indices untouched.
        if (style == 8 || style == 4) {
            if (this.mBookItems.size() > 0) {
                this.mBookItems.clear();
            }
            if (this.mPushNames.size() > 0) {
                this.mPushNames.clear();
            }
            // A new data set always starts its rotation at the first five books and the first
            // subtitle.
            this.coverIndex1 = 0;
            this.coverIndex2 = 1;
            this.coverIndex3 = 2;
            this.coverIndex4 = 3;
            this.coverIndex5 = 4;
            // The array holds copies of the int fields, so it has to be rebuilt by hand whenever
            // they change.
            this.coverIndexs = new int[]{0, 1, 2, 3, 4};
            this.mCurPushNameIndex = 0;
            FeedEditorRecommend4GirlCardBean.ContentEntity content = cardBean.getContent();
            if (content != null) {
                this.mTitle = content.getTitle();
                this.mQurl = content.getQurl();

                //设置书籍列表
                List<BookBean> subBooksList = content.getBookList();
                for (int i = 0; subBooksList != null && i < subBooksList.size(); i++) {
                    this.mBookItems.add(subBooksList.get(i));
                }

                //设置pushName
                List<String> pushNameList = content.getPushName();
                // A total of 0 (or 1) stops change() from cycling the subtitle.
                if (pushNameList == null || pushNameList.size() <= 0) {
                    this.mTotalPushNameIndex = 0;
                } else {
                    for (int i = 0; i < pushNameList.size(); i++) {
                        this.mPushNames.add(pushNameList.get(i));
                    }
                    this.mTotalPushNameIndex = pushNameList.size();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDisplay(int display) {
        this.mDispaly = display;
    }

    @Override
    public void attachView() {
        setColumnDis(System.currentTimeMillis());
        this.mAttached = true;
        TextView titleTextView = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
        TextView descTextView = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_desc);
        // When there are no subtitle names, the description view is not set and keeps whatever
        // text it had.
        if (this.mPushNames.size() > 0) {
            titleTextView.setText(this.mTitle);
            // change() wraps mCurPushNameIndex at the total, so this index stays inside the list.
            descTextView.setText(this.mPushNames.get(this.mCurPushNameIndex));
        } else {
            titleTextView.setText(this.mTitle);
        }
        // Hide first, then fill: with three books only the featured area, cl_book1 and cl_book2
        // become visible again, plus the more link.
        initAllViews();
        fillSingleBookInfo();
        fillGridBookInfo();
        setMoreView();
        setOnClickListener();
        statExposure(null, null);
        // Runs only when parseData or change() has set the flag, so attaching again without new
        // data or a rotation reports nothing.
        statAlgExposure();
    }

    private void initAllViews() {
        for (int i = 0; i < this.areaResIds.length; i++) {
            ViewHolder.get(getRootView(), this.areaResIds[i]).setVisibility(View.INVISIBLE);
        }
    }

    private void clearOnclickListener() {
        View view;
        ArrayList<View> views = getViews();
        for (int i = 0; views != null && i < views.size(); i++) {
            try {
                view = views.get(i);
                view.setOnClickListener(null);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
    }

    private void fillSingleBookInfo() {
        SingleBookInfo singleBookInfo;
        if (this.mBookItems != null && this.mBookItems.size() > 0) {
            singleBookInfo = (SingleBookInfo) ViewHolder.get(getRootView(), R.id.single_book_area);
            // Right after parseData this is book 0. After rotations it may be any index, wrapped
            // below the list size.
            BookBean book1 = this.mBookItems.get(coverIndex1);
            singleBookInfo.setBookInfoCategoryLv2(book1);
            singleBookInfo.setVisibility(View.VISIBLE);
            // Exposure position 0 is the featured book; the grid cells report 1 to 4.
            statExposure("bid", String.valueOf(book1.getBid()), 0);
        }
    }

    private void fillGridBookInfo() {
        if (this.mBookItems != null) {
            int size = this.mBookItems.size();
            // Cell k is filled only when the list has more than k+1 books. Example: with 4 books,
            // cells 0 to 2 show books 1 to 3 and cl_book4 stays hidden.
            if (size > 1) {
                fillSingleGridBookInfo(ViewHolder.get(getRootView(), this.sectionResIds[0]), this.mBookItems.get(coverIndex2), 0);
            }
            if (size > 2) {
                fillSingleGridBookInfo(ViewHolder.get(getRootView(), this.sectionResIds[1]), this.mBookItems.get(coverIndex3), 1);
            }
            if (size > 3) {
                fillSingleGridBookInfo(ViewHolder.get(getRootView(), this.sectionResIds[2]), this.mBookItems.get(coverIndex4), 2);
            }
            if (size > 4) {
                fillSingleGridBookInfo(ViewHolder.get(getRootView(), this.sectionResIds[3]), this.mBookItems.get(coverIndex5), 3);
            }
        }
    }

    private void fillSingleGridBookInfo(View view, BookBean bookBean, int position) {
        ImageView iv_cover = (ImageView) ViewHolder.get(view, R.id.iv_cover);
        String bookCoverUrl = CommonUtility.getMatchIconUrlByBid(bookBean.getBid());
        ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), bookCoverUrl, iv_cover, ImageUtils.getOPPOCommonOptions());
        TextView tv_title = (TextView) ViewHolder.get(view, R.id.tv_title);
        String name = bookBean.getTitle();
        if (!TextUtils.isEmpty(name)) {
            // Titles over six characters are cut to their first five plus "...". An 8-character
            // title shows 5 characters and "...", while a 6-character title is shown whole.
            if (name.length() > 6) {
                name = name.substring(0, 5) + "...";
            }
            tv_title.setText(name);
        }
        ((TextView) ViewHolder.get(view, R.id.tv_text1)).setText(bookBean.getAuthor());
        View bookTag = ViewHolder.get(view, R.id.book_cover_tag);
        bookBean.showDisplayDiscount(bookTag, null);
        // Shifted by one because position 0 belongs to the featured book.
        statExposure("bid", String.valueOf(bookBean.getBid()), position + 1);
        view.setVisibility(View.VISIBLE);
    }

    private void setMoreView() {
        // On the Huawei flavor the plain text view R.id.more is shown (0 is View.VISIBLE) with the
        // footer hint text. In every other flavor the group_more container is made visible.
        if (FlavorUtils.isHuaWei()) {
            TextView more = (TextView) ViewHolder.get(getRootView(), R.id.more);
            more.setVisibility(0);
            more.setText(R.string.xlistview_footer_hint_normal);
        } else {
            ViewHolder.get(getRootView(), R.id.group_more).setVisibility(View.VISIBLE);
        }
        statExposure("more", null);
    }

    @Override
    public ArrayList<View> getViews() {
        // Builds a new list on each call, in clickableAreaResIds order, so listener setup covers
        // the featured area, the four cells and the more group.
        ArrayList<View> views = new ArrayList();
        for (int resViewId : this.clickableAreaResIds) {
            views.add(ViewHolder.get(getRootView(), resViewId));
        }
        return views;
    }

    private void setOnClickListener() {
        View view;
        ArrayList<View> views = getViews();
        for (int i = 0; views != null && i < views.size(); i++) {
            //设置点击事件监听器
            try {
                view = views.get(i);
                // A click reaches doClick through the listener's onSingleClick, not through a
                // plain onClick.
                view.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        FeedEditorRecommend4GirlCard.this.doClick(view);
                    }
                });
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
    }

    @Override
    public void doClick(View view) {
        Log.d("devSelect", "doClick  " + view.getId());
        int id = view.getId();

        // Every id except group_more opens a book detail page. Ids that match no area fall into
        // the default case and do nothing.
        if (id != R.id.group_more) {

            //点击跳转到书籍详情页面(单本 分组)
            if (id == R.id.single_book_area) {
                // Each area opens the book its cover index currently points at, so after a
                // rotation the same cell opens a different book.
                jumpBookDetail(coverIndex1);
                return;
            }
            switch (id) {
                case R.id.cl_book1:
                    jumpBookDetail(coverIndex2);
                    return;
                case R.id.cl_book2:
                    jumpBookDetail(coverIndex3);
                    return;
                case R.id.cl_book3:
                    jumpBookDetail(coverIndex4);
                    return;
                case R.id.cl_book4:
                    jumpBookDetail(coverIndex5);
                    return;
                default:
                    return;
            }

            //点击查看全部
        } else {
            Log.d("devSelect", "concept_more_button ");
            // With no mQurl set, a click on "more" does nothing and records no click stat.
            if (!TextUtils.isEmpty(this.mQurl)) {
                try {
                    // Parameters are joined on with '&' right after mQurl, so mQurl is expected to
                    // already carry a query string.
                    StringBuilder URL = new StringBuilder();
                    URL.append(this.mQurl);
                    URL.append('&');
                    URL.append("LOCAL_STORE_IN_TITLE");
                    URL.append('=');
                    URL.append(this.mTitle);
                    URL.append('&');
                    URL.append("FROM_TITLE");
                    URL.append('=');
                    URL.append(getEvnetListener().getFromActivity().getString(R.string.bookrecommend));
                    URL.append('&');
                    URL.append("bids");
                    URL.append('=');
                    // The bids list starts with up to five books, taken in coverIndexs order and
                    // separated by commas. It only adds books whose index lies inside the book list.
                    int firstLength = Math.min(this.coverIndexs.length, this.mBookItems.size());
                    // Example with 8 books rotated to coverIndexs {6,7,0,1,2}: the bids of books
                    // 6, 7, 0, 1 and 2 are written, in that order.
                    for (int i = 0; i < firstLength; i++) {
                        int index = this.coverIndexs[i];
                        if (index < this.mBookItems.size() && index >= 0 && ((BookBean) this.mBookItems.get(index)) != null) {
                            if (i != 0) {
                                URL.append(',');
                            }
                            URL.append(this.mBookItems.get(index).getBid());
                        }
                    }
                    // With more than five books, the books not currently on screen are added after
                    // the visible ones in list order. In the example above that is books 3, 4 and
                    // 5, so all 8 bids appear once.
                    if (this.mBookItems.size() > 5) {
                        for (int i = 0; i < this.mBookItems.size(); i++) {
                            if (i != this.coverIndex1 && i != this.coverIndex2 && i != this.coverIndex3 && i != this.coverIndex4 && i != this.coverIndex5) {
                                URL.append(',');
                                URL.append(this.mBookItems.get(i).getBid());
                            }
                        }
                    }
                    Log.d("devSelect", "excuteURL " + URL.toString());
                    // Any exception while building or opening the URL is caught and logged, and
                    // then the click stat below is not recorded.
                    JumpUtils.openUrl(getEvnetListener().getFromActivity(), URL.toString(), null);
                    statClick("more", null);
                } catch (Exception e) {
                    Log.e("FeedRecommendCard", e.toString());
                }
            }
        }

    }

    private void statAlgExposure() {
        // Cleared after a single attempt, even when the string is empty, so the same window is
        // reported at most once.
        if (this.mIsNeedStatAlg) {
            String algStat = getFeedStatString();
            if (!TextUtils.isEmpty(algStat)) {
                Map<String, String> map = new HashMap();
                map.put("event_feed_exposure", algStat);
                StatisticsManager.getInstance().statEvent("event_feed_exposure", map);
            }
            this.mIsNeedStatAlg = false;
        }
    }

    private String getFeedStatString() {
        // Fewer than five books gives an empty string, and no feed exposure event is sent.
        if (this.mBookItems == null || this.mBookItems.size() < 5) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Books are taken in cover order 1 to 5, each written as "bid:1|alg|" and joined by
        // commas, for example "11:1|a|,12:1|b|".
        for (int i = 0; i < 5 && i <= this.mBookItems.size() - 1; i++) {
            BookBean book;
            if (i == 0) {
                book = this.mBookItems.get(coverIndex1);
            } else if (i == 1) {
                book = this.mBookItems.get(coverIndex2);
            } else if (i == 2) {
                book = this.mBookItems.get(coverIndex3);
            } else if (i == 3) {
                book = this.mBookItems.get(coverIndex4);
            } else {
                book = this.mBookItems.get(coverIndex5);
            }
            if (book != null) {
                long bid = book.getBid();
                String alg = book.getStat_params().getAlg();
                if (i == 0) {
                    sb.append(bid);
                    sb.append(":");
                    sb.append(1);
                    sb.append("|");
                    sb.append(alg);
                    sb.append("|");
                } else {
                    sb.append(",");
                    sb.append(bid);
                    sb.append(":");
                    sb.append(1);
                    sb.append("|");
                    sb.append(alg);
                    sb.append("|");
                }
            }
        }
        return sb.toString();
    }

    @Override
    public boolean swipeEnable() {
        return false;
    }

    @Override
    public void change() {
        Log.d("devSelect", "必读 change");
        this.mIsNeedStatAlg = true;
        int size = this.mBookItems.size();
        // Rotation needs more than five books. The new window starts after the old coverIndex5,
        // and each index wraps to 0 at the list size. Example with size 7: {0..4} becomes
        // {5,6,0,1,2}, then {3,4,5,6,0}.
        if (size > 5) {
            int i = this.coverIndex5;
            this.coverIndex1 = i + 1;
            if (this.coverIndex1 == size) {
                this.coverIndex1 = 0;
            }
            this.coverIndex2 = this.coverIndex1 + 1;
            if (this.coverIndex2 == size) {
                this.coverIndex2 = 0;
            }
            this.coverIndex3 = this.coverIndex2 + 1;
            if (this.coverIndex3 == size) {
                this.coverIndex3 = 0;
            }
            this.coverIndex4 = this.coverIndex3 + 1;
            if (this.coverIndex4 == size) {
                this.coverIndex4 = 0;
            }
            this.coverIndex5 = this.coverIndex4 + 1;
            if (this.coverIndex5 == size) {
                this.coverIndex5 = 0;
            }
            // Keeps the array in step with the fields, because doClick builds its "more" URL from
            // the array.
            this.coverIndexs = new int[]{this.coverIndex1, this.coverIndex2, this.coverIndex3, this.coverIndex4, this.coverIndex5};
            // When the card is not attached, only the indices move and the new books appear at the
            // next attachView.
            if (this.mAttached) {
                fillSingleBookInfo();
                fillGridBookInfo();
            }
        }
        // Cycles through the subtitle names, for example with 3 names 0→1→2→0. The description
        // text is only set in attachView, so the new name shows at the next attach.
        if (this.mTotalPushNameIndex > 1) {
            int i2 = this.mCurPushNameIndex + 1;
            this.mCurPushNameIndex = i2;
            if (i2 == this.mTotalPushNameIndex) {
                this.mCurPushNameIndex = 0;
            }
        }
    }

    private String getClickStatString(int position) {
        // A position at or past the end of the list gives an empty string, and clickAlgStat then
        // sends nothing.
        if (this.mBookItems == null || position >= this.mBookItems.size()) {
            return "";
        }
        BookBean book = this.mBookItems.get(position);
        StringBuilder sb = new StringBuilder();
        // Format is "bid|alg|position|", where position is the index in mBookItems, not the
        // on-screen cell.
        sb.append(book.getBid());
        sb.append("|");
        sb.append(book.getStat_params().getAlg());
        sb.append("|");
        sb.append(position);
        sb.append("|");
        return sb.toString();
    }

    private void clickAlgStat(int position) {
        String clickStat = getClickStatString(position);
        if (!TextUtils.isEmpty(clickStat)) {
            Map<String, String> map = new HashMap();
            map.put("event_feed_click", clickStat);
            StatisticsManager.getInstance().statEvent("event_feed_click", map);
        }
    }

    private void jumpBookDetail(int position) {
        // position is a list index taken from a cover index. An index past the end, or a null
        // book, is ignored with no stats and no navigation.
        if (this.mBookItems != null && position < this.mBookItems.size()) {
            BookBean book = this.mBookItems.get(position);
            if (book != null) {
                // Click stats are recorded before navigating, so they are counted even if opening
                // the page fails afterwards.
                statClick("bid", book.getBid(), position);
                clickAlgStat(position);
                goToDetail(book);
            }
        }
    }

    private void goToDetail(BookBean book) {
        // Builds the native detail deep link with bid, alg and itemid (itemid set to the bid),
        // followed by a statInfo parameter.
        StringBuilder URL = new StringBuilder();
        URL.append("uniteqqreader://nativepage/book/detail?");
        URL.append("bid").append('=').append(book.getBid());
        URL.append('&').append("alg").append('=').append(book.getStat_params().getAlg());
        URL.append('&').append("itemid").append('=').append(book.getBid());
        // statInfo is a JSON object with ext_info_id, itemid and alg, URL-encoded as UTF-8. Any
        // failure in building it or opening the link is swallowed, and then no page opens.
        try {
            JSONObject qurl = new JSONObject();
            qurl.put("ext_info_id", book.getBid());
            qurl.put("itemid", book.getBid());
            qurl.put("alg", book.getStat_params().getAlg());
            URL.append('&').append("statInfo").append('=').append(URLEncoder.encode(qurl.toString(), "utf-8"));

            JumpUtils.openUrl(getEvnetListener().getFromActivity(), URL.toString(), null);
        } catch (Exception e) {
        }
    }
}
