/*
 * Builds a feed card that shows a column title, a one-line description and up to three books side
 * by side, each opening its book detail page when tapped. parseData turns the JSON into
 * FeedManualHorBean and fills mBookList. attachView then binds the first three books into the slot
 * layouts and stores each BookInfo as a view tag, and checkClickEnable reads those tags back to
 * wire a listener for each book. doClick is a second, tag-driven dispatch: a BookInfo tag opens
 * the book, while the more_view_tag string or the more layout triggers the base card's feed click.
 */
package com.qq.reader.module.feed.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.jump.JumpUtils;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.feed.bean.FeedManualHorBean;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Feed3HorManaulCard  extends FeedBaseCard {
    public int mBookNum;
    public String mDesc;
    /**
     * Filled by parseData in JSON order; attachView shows at most its first three entries.
     */
    public ArrayList<BookInfo> mBookList = new ArrayList<>();
    public String mTags;
    public FeedManualHorBean mBean;
    public List<FeedManualHorBean.BookListBean> mList;
    public String mQurl;

    /**
     * Every slot uses the same child id, looked up inside its own book layout, so one id serves
     * all three slots; the array length of three also caps how many books attachView binds.
     */
    public int[] imgCoverResIds = new int[]{
            R.id.iv_cover,
            R.id.iv_cover,
            R.id.iv_cover,
    };
    public int[] tvBookNameResIds = new int[]{
            R.id.tv_title,
            R.id.tv_title,
            R.id.tv_title,
    };
    public int[] tvBookAuthorResIds = new int[]{
            R.id.tv_text1,
            R.id.tv_text1,
            R.id.tv_text1,
    };

    public int[] clickableResIds = new int[]{
            R.id.cl_book1,
            R.id.cl_book2,
            R.id.cl_book3,
    };

    /**
     * Slot containers in display order; attachView tags each with its BookInfo and
     * checkClickEnable reads the tag back.
     */
    public int[] bookLayoutResIds = new int[]{
            R.id.cl_book1,
            R.id.cl_book2,
            R.id.cl_book3,
    };

    /**
     * Marker put on tv_more by setMoreView so doClick can tell a more-click from a book click.
     */
    public String more_view_tag = "more_view_tag";

    public Feed3HorManaulCard(String str) {
        super(str);
        // Turns on the listener wiring in checkClickEnable.
        isClickEnable = true;
    }

    @Override
    public void attachView() {
        View rootView = getRootView();
        TextView tv_title = ViewHolder.get(rootView, R.id.tv_subtitle_title);
        tv_title.setSingleLine();
        tv_title.setEllipsize(TextUtils.TruncateAt.END);
        tv_title.setText(mTitle);
        if (isClickedStatus()) {
            tv_title.setSelected(true);
        } else {
            tv_title.setSelected(false);
        }
        TextView tv_desc = ViewHolder.get(rootView, R.id.tv_subtitle_desc);
        tv_desc.setSingleLine();
        tv_desc.setEllipsize(TextUtils.TruncateAt.END);
        tv_desc.setText(mDesc);

        if (mBookList != null && mBookList.size() > 0){
            int size = mBookList.size();
            // With five parsed books, size becomes 3, so only slots 0 to 2 are bound and i stays
            // inside every id array.
            if(size > imgCoverResIds.length){
                size = imgCoverResIds.length;
            }
            for (int i = 0 ;i < size ;i ++){
                BookInfo tempBook = mBookList.get(i);
                View book_layout = ViewHolder.get(rootView, bookLayoutResIds[i]);
                // This tag is how checkClickEnable and doClick later know which book a slot shows.
                book_layout.setTag(R.id.special_tag_obj, tempBook);
                ImageView iv_cover = ViewHolder.get(book_layout,imgCoverResIds[i]);
                // The cover URL is derived from the book id, not taken from the JSON.
                String logoUrl = CommonUtility.getMatchIconUrlByBid(tempBook.bookId);
                ImageUtils.displayImage(iv_cover.getContext(), logoUrl, iv_cover, ImageUtils.getLocalstoreCommonOptions());
                TextView tvBookname = ViewHolder.get(book_layout,tvBookNameResIds[i]);
                TextView tvBookauthor = ViewHolder.get(book_layout,tvBookAuthorResIds[i]);
                tvBookname.setText(tempBook.bookName);
                tvBookauthor.setText(tempBook.author);
                tvBookauthor.setVisibility(View.VISIBLE);
                View tagView = ViewHolder.get(book_layout,R.id.tv_tag_top);
                // The top badge is shown only when the slot layout contains it.
                if (null != tagView) {
                    tagView.setVisibility(View.VISIBLE);
                }
                // One exposure event per bound book, with its slot index.
                statExposure("bid",tempBook.bookId,i);
            }
        }
        // Must run before checkClickEnable, which relies on the tags set above.
        setMoreView();
        checkClickEnable();
    }

    @Override
    public boolean parseData(JSONObject json) {
        // False when Gson yields no bean; otherwise the column name becomes the title and the push
        // name the description.
        mBean = GsonUtil.parseJsonWithGson(json.toString(), FeedManualHorBean.class);
        if(mBean == null){
            return false;
        }
        mDesc = mBean.getColumnInfo().getPushName();
        mList = mBean.getBookList();
        mTitle = mBean.getColumnInfo().getColumnName();
        if(mList != null){
            for(int i = 0 ; i < mList.size(); i++){
                BookInfo tempBook = new BookInfo();
                // bid arrives as a string; a non-numeric value makes Long.parseLong throw
                // NumberFormatException out of this method.
                tempBook.bookId = Long.parseLong(mList.get(i).getExt_info().getBid());
                tempBook.bookName = mList.get(i).getExt_info().getBookTitle();
                tempBook.author = mList.get(i).getExt_info().getAuthor();
                mBookList.add(tempBook);
                // the card is only valid once it holds three books
                if (mBookList.size() >= 3){
                    return true;
                }
            }
        }
        // Reached with a null list or fewer than three books; any books already added stay in
        // mBookList.
        return false;
    }

    @Override
    public void checkClickEnable() {
        View rootView = getRootView();
        // The root stays non-clickable so taps land on the more layout and the book slots, not the
        // card as a whole.
        rootView.setClickable(false);
        if (isClickEnable) {

            View mo_view = ViewHolder.get(getRootView(), R.id.feed_card_layout_more);
            if (mo_view != null) {
                mo_view.setClickable(true);
                mo_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doMoreViewClick();
                    }
                });
            }


            // Slots that attachView left untagged, because fewer books were bound, get no
            // listener.
            for (int i = 0 ; i< bookLayoutResIds.length;i++){
                View book_layout = ViewHolder.get(getRootView(), bookLayoutResIds[i]);
                if (book_layout == null) {
                    continue;
                }
                final BookInfo bookInfo = (BookInfo) book_layout.getTag(R.id.special_tag_obj);
                if (bookInfo == null) {
                    continue;
                }
                // Copy of i for the anonymous listener, which needs an effectively final value.
                int finalI = i;
                book_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String bid = String.valueOf(bookInfo.bookId);
                        if (!TextUtils.isEmpty(bid)){
                            try {
                                StringBuilder sb = new StringBuilder();
                                if (FlavorUtils.isOPPO()) {
                                    sb.append("uniteoppobook://nativepage/book/detail?");
                                    sb.append("bid=" + bid);

                                } else {
                                    sb.append("uniteqqreader://nativepage/book/detail?");
                                    sb.append("bid=" + bid);
                                }
                                String strQURL = sb.toString();
                                Log.d("qurl", strQURL);
                                JumpUtils.jumpByUrl(getEvnetListener().getFromActivity(), strQURL);
                                // Click statistics are sent only when the jump returns without
                                // throwing.
                                statClick("bid", bid, finalI);
                            } catch (Exception e) {
                                // Failures while building or opening the URL are logged and
                                // swallowed, so the tap has no visible effect.
                                Log.printErrStackTrace(e,null,null);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Labels the more view and tags it with more_view_tag, the marker doClick checks.
     */
    private void setMoreView() {
        View rootView = getRootView();
        TextView tvMore = ViewHolder.get(rootView, R.id.tv_more);
        if (tvMore != null) {
            tvMore.setTag(R.id.special_tag_obj, more_view_tag);
            tvMore.setText(R.string.card_dianzhong_more);
        }
    }

    /**
     * Calls the base card's feed click with false, the same path doClick takes for the more tag.
     */
    private void doMoreViewClick() {
        super.doOnFeedClicked(false);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.feed_card3_hor_manaul;
    }


    public String getDesc() {
        return mDesc;
    }

    public String getTag() {
        return mTags;
    }

    public ArrayList<BookInfo> getmBookList() {
        return mBookList;
    }

    /**
     * Dispatches on the tapped view's special_tag_obj tag; unlike the checkClickEnable listeners,
     * a book tap here sends an event_feed_click event carrying getStatString(), and sends it even
     * when the jump failed.
     */
    public void doClick(View v) {
        if (v != null) {

            Object objTag = v.getTag(R.id.special_tag_obj);
            if (objTag != null) {//如果有，说明是点击了封面
                if (objTag instanceof BookInfo) {
                    BookInfo tempBook = (BookInfo) objTag;
                    String bookId = String.valueOf(tempBook.bookId);
                    if (!TextUtils.isEmpty(bookId)){
                        try {
                            StringBuilder sb = new StringBuilder();
                            if(FlavorUtils.isOPPO()){
                                sb.append("uniteoppobook://nativepage/book/detail?");
                                sb.append("bid=" + bookId);

                            }else {
                                sb.append("uniteqqreader://nativepage/book/detail?");
                                sb.append("bid=" + bookId);
                            }
                            String strQURL = sb.toString();
                            Log.d("qurl", strQURL);
                            JumpUtils.jumpByUrl(getEvnetListener().getFromActivity(), strQURL);
                        } catch (Exception e) {
                            Log.printErrStackTrace(e,null,null);
                        }
                    }
                    Map<String, String> statParams = new HashMap<>();
                    statParams.put("event_feed_click", getStatString());
                    StatisticsManager.getInstance().statEvent("event_feed_click", statParams);
                } else if (objTag instanceof String) {//如果是String说明是点击了更多
                    String obj = (String) objTag;
                    if (more_view_tag.equals(obj)) {
                        super.doOnFeedClicked(false);
                    }

                }
            } else {
                // An untagged view counts only when it is the more layout.
                if(v.getId() == R.id.feed_card_layout_more){
                    doMoreViewClick();
                }

            }
            // Brief highlight: the view is selected now and cleared 100 ms later through
            // postDelayed.
            v.setSelected(true);
            v.postDelayed(()->{
                v.setSelected(false);
            }, 100);
        }
    }
    /**
     * Book record built by parseData from each entry's ext_info and bound to a slot by attachView.
     */
    public class BookInfo {
        public String bookName;
        public long bookId;
        public String author;
    }
}
