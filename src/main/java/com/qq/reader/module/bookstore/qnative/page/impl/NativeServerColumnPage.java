/*
 * Requests a book list from the reader server's listDispatch endpoint, turns the response into one
 * list card of book rows, and reports statistics for it. parseData stores the column's actionId,
 * fills a TodayReadListCard from the "lbookList" array, registers that card and commits a page
 * exposure event. Each row item binds its book data to the row view, records its position and
 * commits exposure stats when shown, and on click opens a native book detail link and commits a
 * click event. The row events read the page's actionId, so they depend on parseData having run
 * first.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.book.list.BaseAudioItem;
import app.book.list.BaseCard2;
import app.bookstore.authorcat.BaseArticleListProvider;
import app.jump.JumpUtils;
import app.facade.click.ItemClickContext;
import app.reader.core.util.UrlBuilder;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.tencent.mars.xlog.Log;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeServerColumnPage extends BaseArticleListProvider {

    /**
     * Empty until parseData sets it from the response's "actionId"; optString yields an empty
     * string when the key is absent.
     */
    public String actionId = "";

    public NativeServerColumnPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void parseData(JSONObject object) {
        super.parseData(object);

        JSONArray bookArray = null;
        // When "lbookList" is absent, bookArray stays null and is still passed to fillData, so a
        // card is created either way.
        if(object.has("lbookList")) {
            bookArray = object.optJSONArray("lbookList");
        }
        actionId = object.optString("actionId");

        TodayReadListCard card = new TodayReadListCard(this, "list");
        card.setEventListener(getEventListener());
        card.fillData(bookArray);
        // The card goes into both the ordered list and the id lookup map under "list"; a second
        // parseData call appends another card while the map entry for "list" is replaced.
        cardList.add(card);
        cardMap.put(card.getCardId(), card);


        // Committed once per parseData call with the actionId read just above, separate from the
        // per-row J_044 events.
        new ExposureEvent.Builder(getPageName()).setColId(actionId).setDataType("bid").setBeaconId("J_043").build().commit();
    }

    /**
     * The column of the list is its action id.
     */
    public String getColumnId() {
        return actionId;
    }

    @Override
    public String getRequestUrl(Bundle bundle) {
        // Records page info "booklist" for statistics as a side effect of building the request
        // URL.
        setPageInfo(new StatEvent.PageInfo("booklist"));
        UrlBuilder urlBuilder = new UrlBuilder(bundle);
        // UrlBuilder takes its parameters from the bundle and appends them to the listDispatch
        // path on the reader domain.
        return urlBuilder.build(ServerUrl.DOMAINNAME_ANDROID_READER, "listDispatch?");
    }


    public class TodayReadListCard extends ListCardCommon{

        public TodayReadListCard(NativeBasePage nativeBasePage, String cardId) {
            super(cardId);
        }

        @Override
        public BaseCard2 createListItem() {
            return new TodayReadListItem();
        }

        @Override
        public void attachView(View view) {
            super.attachView(view);
        }

        @Override
        public int getCardItemLayoutId() {
            return 2131493769;
        }
    }

    public class TodayReadListItem extends BaseAudioItem {
        public boolean exposureReported = false;
        public int position = -1;
        public TodayReadListItem() {
            super();
        }

        @Override
        public void parseData(JSONObject object) {
            super.parseData(object);
            String date_title = object.optString("date_title");
            int form = object.optInt("form");
            String category = object.optString("catel2name");
            String category3Name = object.optString("catel3name");
            int chapCount = object.optInt("plan");
        }

        /**
         * Shows the book on its row: cover, title, author and intro.
         */
        @Override
        public void bindView(View view, int position, String statParams) {
            ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), getCoverUrl(),
                    (ImageView) ViewHolder.get(view, R.id.iv_cover), ImageUtils.getLocalstoreCommonOptions());
            ((TextView) ViewHolder.get(view, R.id.tv_title)).setText(getBookName());
            ((TextView) ViewHolder.get(view, R.id.tv_author)).setText(getAuthor());
            ((TextView) ViewHolder.get(view, R.id.tv_content)).setText(getIntro());
        }

        @Override
        public void openDetailPage(ItemClickContext itemClickContext) {
            String url;

            final String header;
            // The deep-link scheme depends on the build flavor, so the same detail path resolves
            // in either app.
            if(FlavorUtils.isOPPO()) {
                header = "uniteoppobook";
            }else{
                header = "uniteqqreader";
            }
            url = header + "://nativepage/book/detail?";
            url += ("bid=" + getBookId());
            url += ("&alg=" + getAlg());
            url += ("&itemid=" + getBookId());

            try {
                JSONObject statOb = new JSONObject();
                statOb.put("ext_info_id", getBookId());
                statOb.put("itemid", getBookId());
                statOb.put("alg", getAlg());

                // The JSON is URL-encoded so its braces, quotes and commas travel as one statInfo
                // query value.
                final String sDetailStat = URLEncoder.encode(statOb.toString(), "utf-8");

                final String finalUrl = url + "&statInfo=" + sDetailStat;
                JumpUtils.openUrl(itemClickContext.getFromActivity(), finalUrl, null);
                // Reached only when encoding and openUrl finish without throwing; if either
                // throws, nothing is reported and the stack trace is logged.
                reportClick();
            }catch (Exception e){
                Log.printErrStackTrace(e, null, null);
            }
        }

        // Format: "<bid>:1|<alg>|"
        public final String getFeedStatString(){
            // With bid 123 and alg "a" this returns "123:1|a|".
            return getBookId() + ":1|" + getAlg() + "|";
        }

        public final void reportClick(){
            // Position is -1 here if the item is clicked before onItemExposure has stored it.
            new ClickEvent.Builder(NativeServerColumnPage.this.getPageName())
                    .setColId(String.valueOf(getColumnId()))
                    .setDataType("bid")
                    .setDataID(String.valueOf(getBookId()))
                    .setBeaconId("J_045")
                    .setDataPosition(position)
                    .build().commit();
        }

        @Override
        public void onItemExposure(View view, int itemPosition, String statParams) {
            super.onItemExposure(view, itemPosition, statParams);
            // Stored so a later reportClick sends the same position as this exposure.
            position = itemPosition;
            new ExposureEvent.Builder(NativeServerColumnPage.this.getPageName())
                    .setColId(NativeServerColumnPage.this.actionId)
                    .setDataType("bid")
                    .setDataID(String.valueOf(getBookId()))
                    .setDataPosition(itemPosition)
                    .setBeaconId("J_044")
                    .build().commit();
            Log.d("devStat", "getFeedStatString " + getFeedStatString());
            // The stat string always contains ":1|", so the emptiness check passes;
            // exposureReported limits the feed exposure stat to the first exposure of this item
            // object, while the J_044 event above is committed on every call.
            if (!exposureReported && !TextUtils.isEmpty(getFeedStatString())) {
                HashMap<String, String> statItem = new HashMap();
                statItem.put("event_feed_exposure", getFeedStatString());
                StatisticsManager.getInstance().statEvent("event_feed_exposure", statItem);
                exposureReported = true;
            }
        }
    }
}
