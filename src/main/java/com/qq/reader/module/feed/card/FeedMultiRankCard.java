/*
 * Builds a feed card that shows up to five ranking lists, each with a title, up to three book
 * covers and a background color. parseData reads the JSON into RankItem objects in mRanks and
 * picks colors so that neighbouring ranks alternate within one pair of palette entries. attachView
 * then binds those items, in order, onto the layout's fixed rank slots and records each bound slot
 * in views. Taps arrive through doClick, which opens the jump URL stored in the pressed view's
 * tag. parseData must run before attachView, because attachView only reads title and mRanks.
 */
package com.qq.reader.module.feed.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.jump.JumpUtils;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 文 件 名: FeedMultiRankCard<br>
 * 功    能: 榜单卡片<br>
 */
public class FeedMultiRankCard extends FeedMultiClickBaseCard {

    /**
     * JSON keys: card-level "name" and "intro", plus a "books" array of ranks; each rank has
     * "title", "qurl" and a "bids" array of objects that each hold a "bid".
     */
    public final String JSON_CARD_NAME = "name";
    public final String JSON_CARD_INTRO = "intro";
    public final String JSON_RANK_LIST = "books";
    public final String JSON_RANK_TITLE = "title";
    public final String JSON_RANK_BIDS = "bids";
    public final String JSON_RANK_BID = "bid";
    public final String JSON_RANK_QURL = "qurl";

    /**
     * Slots bound by the latest attachView and returned by getViews; the list is cleared and
     * refilled on each attach.
     */
    public ArrayList<View> views = new ArrayList<View>();

    public String title;
    public String intro;//暂时不显示

    /**
     * Palette index given to the previous rank while one card is parsed; -1 makes the next rank
     * draw a fresh random pair, and it is set back to -1 after each card.
     */
    public int lastColorIndex = -1;

    /**
     * Five slot ids, so ranks after the fifth are parsed but never shown.
     */
    public int[] rankItemIds = { R.id.rank_item_1, R.id.rank_item_2, R.id.rank_item_3,
            R.id.rank_item_4, R.id.rank_item_5 };

    /**
     * Three cover ids, one for each entry of RankItem.bids.
     */
    public int[] coverIds = { R.id.book_cover_1, R.id.book_cover_2, R.id.book_cover_3 };

    /**
     * Six colors used as pairs (0,1), (2,3) and (4,5); parseData picks a pair per card and
     * alternates within it.
     */
    public int[] colorIds = { R.color.feed_rank_color_1, R.color.feed_rank_color_2,
            R.color.feed_rank_color_3, R.color.feed_rank_color_4, R.color.feed_rank_color_5,
            R.color.feed_rank_color_6 };

    public List<RankItem> mRanks = new ArrayList<RankItem>();

    @Override
    public int getResLayoutId() {
        return R.layout.card_feed_multi_rank;
    }

    public FeedMultiRankCard(NativeBasePage event, String cardRootName) {
        super(event, cardRootName);
        this.isClickEnable = false;
    }



    @Override
    public void attachView() {
        TextView cardTitle = (TextView) ViewHolder.get(getRootView(), R.id.title);
        cardTitle.setText(title);
        ViewGroup ranksLayout = (ViewGroup) ViewHolder.get(getRootView(), R.id.notificationBoard);
        if (views.size() > 0) {
            views.clear();
        }

        // Ranks are bound in list order, and the break caps the count at rankItemIds.length.
        for (int i = 0; i < mRanks.size(); i++) {

            if(i >= rankItemIds.length){
                break;
            }
            ViewGroup rankView = (ViewGroup) ViewHolder.get(ranksLayout, rankItemIds[i]);
            views.add(rankView);
            View rankBgView = ViewHolder.get(rankView, R.id.frame_rank_bg);
            TextView rankTilte = (TextView) ViewHolder.get(rankView, R.id.rank_title);

            RankItem rankItem = mRanks.get(i);
            // colorRes stays 0 when the rank's JSON entry was not an object, and the slot then
            // keeps its layout background.
            if (rankItem.colorRes != 0) {
                rankBgView.setBackgroundColor(rankBgView.getResources().getColor(rankItem.colorRes));
            }
            if (rankItem != null) {
                rankView.setVisibility(View.VISIBLE);
                // All three bids are shown, and a bid left at 0 is still passed to
                // getMatchIconUrlByBid.
                for (int j = 0; j < rankItem.bids.length; j++) {
                    ImageView bCoverView = (ImageView) ViewHolder.get(rankView, coverIds[j]);
                    ImageUtils.displayImage(ReaderApplication.getInstance()
                            .getApplicationContext(), CommonUtility
                            .getMatchIconUrlByBid(rankItem.bids[j]), bCoverView, ImageUtils
                            .getOPPOCommonOptions());

                }
                rankTilte.setText(rankItem.title);
                // doClick reads this RankItem back from the tag.
                rankView.setTag(R.id.card_itme_data, rankItem);
            }

        }

    }


    @Override
    public void doClick(final View rankView) {
        if (rankView != null) {
            // The item comes from the view returned by getLastPressedView(), which carries the tag
            // set in attachView.
            Object rankObject = getLastPressedView().getTag(R.id.card_itme_data);

            try {
                // optString returns "" rather than null for a missing key, so a rank without
                // "qurl" still reaches openUrl with an empty string.
                if (rankObject != null && rankObject instanceof RankItem
                        && ((RankItem) rankObject).qurl != null) {
                    // A failed jump is only logged, so the pressed-state flash below still runs.
                    try {
                        String qurl = ((RankItem) rankObject).qurl;
                        JumpUtils.openUrl(getEvnetListener().getFromActivity(), qurl);
                    } catch (Exception e) {

                        Log.printErrStackTrace(e, null, null);
                    }
                }
                // The slot shows as selected for 100 ms, and the posted Runnable then clears it on
                // the view's message queue.
                rankView.setSelected(true);
                rankView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rankView.setSelected(false);
                    }}, 100);

            } catch (Exception e1) {

            }
        }
    }

    @Override
    public boolean swipeEnable() {
        return false;
    }

    @Override
    public ArrayList<View> getViews() {
        return this.views;
    }



    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception{
        if (jsonObject == null) {
            return false;
        }
        try {
            // optString gives "" for a missing key, so title and intro are never null after
            // parsing.
            title = jsonObject.optString(JSON_CARD_NAME);
            intro = jsonObject.optString(JSON_CARD_INTRO);
            JSONArray rankArray = jsonObject.optJSONArray(JSON_RANK_LIST);
            // A missing or empty "books" array leaves the previous mRanks in place and still
            // returns true.
            if (rankArray != null && rankArray.length() > 0) {
                mRanks.clear();
                for (int i = 0; i < rankArray.length(); i++) {
                    RankItem rankItem = new RankItem();
                    JSONObject rank = rankArray.optJSONObject(i);
                    // A non-object entry still adds a RankItem with empty fields and colorRes 0,
                    // so slot positions stay aligned with the JSON array.
                    if (rank != null) {
                        rankItem.title = rank.optString(JSON_RANK_TITLE);
                        JSONArray bidsArray = rank.optJSONArray(JSON_RANK_BIDS);
                        if (bidsArray != null) {
                            // At most three bids are copied; an entry that is not an object stores
                            // 0.
                            for (int bookIndex = 0; bookIndex < bidsArray.length()
                                    && bookIndex < rankItem.bids.length; bookIndex++) {
                                JSONObject bookItem = bidsArray.optJSONObject(bookIndex);
                                rankItem.bids[bookIndex] = (null != bookItem ? bookItem
                                        .optLong(JSON_RANK_BID) : 0);
                            }
                        }
                        rankItem.qurl = rank.optString(JSON_RANK_QURL);
                        // Example: the first rank draws index 3 (pair (2,3), offset 1). 3 is odd,
                        // so the next rank gets 2; 2 is even, so the one after gets 3. The ranks
                        // therefore run 3, 2, 3, 2 and so on.
                        if (lastColorIndex < 0) {
                            rankItem.colorRes = colorIds[randomBgColorIndexWithGene()];
                        } else {
                            if(lastColorIndex%2 == 0){
                                rankItem.colorRes = colorIds[++lastColorIndex];
                            }else{ //如果是奇数则减1
                                rankItem.colorRes = colorIds[--lastColorIndex];
                            }
                        }

                    }
                    mRanks.add(rankItem);
                }

                // Reset so that the next parsed card draws a new random pair.
                lastColorIndex = -1;  //处理完一个卡片是赋值为负数
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 每个卡片进来随机从 begin 到 begin + 2里随机一个色值
     */
    private int randomBgColorIndexWithGene(){
        // currentTimeMillis() % 2 gives 0 or 1, the position inside a pair.
        lastColorIndex = (int) (System.currentTimeMillis() % 2);
        // The value chooses the pair: 2 gives (2,3), 3 gives (4,5), and 1 or any other value stays
        // at (0,1).
        int webUserLike = CommonConfig.getWebUserLike();
        switch (webUserLike){
            case 2:
                lastColorIndex += 2;
                break;
            case 3:
                lastColorIndex += 4;
                break;
            case 1:
                break;
        }
        return lastColorIndex;
    }

    /**
     * One parsed rank, kept in mRanks and attached to its slot as a tag.
     */
    public class RankItem {

        /**
         * 榜单名字
         */
        public String title;

        /**
         * 三本 bookID 可能为空
         */
        public long bids[] = new long[3];

        /**
         * 点击链接
         */
        public String qurl;

        /**
         * 颜色
         */
        public int colorRes = 0;

    }

    /**
     * Returns an empty string for any index.
     */
    private String getStatString(int i) {
        return new StringBuilder().toString();
    }
}
