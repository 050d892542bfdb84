/*
 * Shows, as a list of cards, book matches passed in a JSON string through intent extras. onCreate
 * logs an exposure event and sets up the list view. It then builds the adapter and parses the JSON
 * into LocalBookMatchDefCard objects, and only then attaches the adapter. The adapter reads the
 * shared cards list through the static getCards, so the list must exist before the view first asks
 * for its count. The activity serves as each card's ItemClickContext; setActionBarTitle and
 * doFunction do nothing.
 */
package com.qq.reader.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.facade.click.ItemClickContext;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.readendpage.card.LocalBookMatchDefCard;
import com.qq.reader.view.pullupdownlist.XListView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/book/mathbook")
public class LocalBookMatchActivity extends ReaderBaseActivity implements ItemClickContext {
    public XListView listView;
    public List<BaseCard> cards;
    public BookMatchAdapter adapter;
    /**
     * Chapter number passed to every card. It is 0 when the extra is missing.
     */
    public int currentChapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492908);
        new ExposureEvent.Builder("legal_match").build().commit();
        initUI();
        initData();
        bindAdapter();
    }

    public final void bindAdapter() {
        listView.setAdapter(adapter);
    }

    /**
     * The adapter is created before the list is filled. This is fine because it reads cards only
     * when the view asks for them, which happens after bindAdapter. With no extras or an empty
     * string, cards stays empty and the list shows nothing.
     */
    public final void initData() {
        adapter = new BookMatchAdapter(this);
        cards = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String json = bundle.getString("card_list_data");
            currentChapter = bundle.getInt("current_chapter", 0);
            if (!TextUtils.isEmpty(json)) {
                parseCards(json);
            }
        }
    }

    public final void initUI() {
        getReaderActionBar().setTitle(2131689727);
        listView = (XListView) findViewById(2131298531);
        listView.setPullLoadEnable(false);
    }

    public final void parseCards(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // optInt returns 0 when "code" is missing, so a payload without a code is still
            // parsed.
            if (object.optInt("code") == 0) {
                JSONArray array = object.optJSONArray("books");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        LocalBookMatchDefCard card = new LocalBookMatchDefCard("local_book_match");
                        card.setEventListener(LocalBookMatchActivity.this);
                        card.setCurrentChapter(currentChapter);
                        card.setShowCardDivider(false);
                        // The first card carries the section title and the last card carries the
                        // search tips. The tip text depends on the number of books: with one book,
                        // that single card gets both the title and the one-book tip. With three
                        // books, card 0 gets the title and card 2 gets the several-books tip.
                        if (i == 0) {
                            card.setShowCardTitle(true);
                            card.setCardTitle(ReaderApplication.getInstance().getResources().getString(2131690735));
                        }
                        if (i == array.length() - 1) {
                            card.setShowSearchTips(true);
                            if (array.length() > 1) {
                                card.setSearchTips(ReaderApplication.getInstance().getResources().getString(2131692101));
                            } else {
                                card.setSearchTips(ReaderApplication.getInstance().getResources().getString(2131692096));
                            }
                        }
                        card.fillData(array.optJSONObject(i));
                        cards.add(card);
                    }
                }
            }
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    public class BookMatchAdapter extends BaseAdapter {

        public Context context;

        public BookMatchAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return getCards(LocalBookMatchActivity.this).size();
        }

        @Override
        public Object getItem(int i) {
            return getCards(LocalBookMatchActivity.this).get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the id, so ids change if the list is reordered.
            return i;
        }

        /**
         * The recycled convertView is reused for any position without checking its card type. A
         * new view is inflated only when none is recycled. If attachView throws, the view is still
         * returned, unbound, after the error is logged.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BaseCard card = (BaseCard) getItem(position);
            card.setPosition(position);
            View view = convertView;
            if (view == null) {
                view = card.inflateView(context);
            }
            try {
                card.attachView(view);
            } catch (Exception e) {
                Log.e("native", "Card attachView  ERROR:  " + card.getClass().getName());
                Log.printErrStackTrace(e, null, null);
            }
            return view;
        }
    }

    @Override
    public void setActionBarTitle(String title) {

    }

    @Override
    public Activity getFromActivity() {
        return LocalBookMatchActivity.this;
    }

    @Override
    public void doFunction(Bundle bundle) {

    }

    public static List getCards(LocalBookMatchActivity activity) {
        return activity.cards;
    }
}
