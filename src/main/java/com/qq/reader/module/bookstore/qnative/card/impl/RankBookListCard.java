/*
 * Builds a year-grouped ranking list. parseData turns each data entry into RankBookListItem rows
 * and stamps every book object with card-level values (title, slogan, column id, page name, unit)
 * before the item parses it. It also records in mAlphaIndexer where each year's rows begin.
 * attachView hands that same map object to a RankBookListAdapter on a PinnedHeaderListView. The
 * setters have to run before parseData, because their values are copied into the JSON only at
 * parse time.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.widget.AbsListView;

import com.qq.reader.module.bookstore.qnative.adapter.RankBookListAdapter;
import com.qq.reader.module.bookstore.qnative.item.ListItem;
import com.qq.reader.module.bookstore.qnative.item.RankBookListItem;

import com.qq.reader.widget.PinnedHeaderListView;
import com.tencent.mars.xlog.Log;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankBookListCard extends ListCardCommon {
    public static final String TAG = "RankBookListCard";
    public String cid;
    public String frequency;
    public int mYear;
    public String pageName;
    public String rank_title;
    public String slogon;
    public LinkedHashMap<String, String> subRanks;
    public String subRanksJson;
    public String unit;
    /**
     * Maps each year to the item-list size at the moment that year's entry was reached.
     * LinkedHashMap keeps years in data order, and a repeated year overwrites its earlier
     * position.
     */
    public LinkedHashMap<Integer, Integer> mAlphaIndexer = new LinkedHashMap<Integer, Integer>();

    public RankBookListCard(String cardId) {
        super(cardId);
    }

    @Override
    public void attachView(View view) {
        // The try catches and logs setup failures. If the view is not a PinnedHeaderListView,
        // mAdapter is left as it was. If the adapter is not an AbsListView.OnScrollListener, the
        // adapter is already set on the list but no scroll listener is.
        try {
            PinnedHeaderListView lv = (PinnedHeaderListView) view;
            // The adapter receives the card itself and the year map that parseData fills, so rows
            // parsed later are still seen through the same map.
            this.mAdapter = new RankBookListAdapter(this.getEvnetListener().getFromActivity(), this, mFromJump, mAlphaIndexer);
            ((RankBookListAdapter) this.mAdapter).setEventListener(this.getEvnetListener());
            lv.setAdapter(this.mAdapter);
            lv.setOnScrollListener((AbsListView.OnScrollListener) this.mAdapter);
        } catch (Exception e) {
            Log.e("RankBookListCard_list", "Exception:" + e);
        }
    }

    @Override
    public ListItem createListItem() {
        return new RankBookListItem();
    }

    public String getCid() {
        return this.cid;
    }

    public String getFrequency() {
        return this.frequency;
    }

    public String getPageName() {
        return this.pageName;
    }

    public String getUnit() {
        return this.unit;
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        ListItem item;
        JSONArray dataArray = json.optJSONArray("data");
        if (dataArray != null) {
            int length = dataArray.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    JSONObject entry = dataArray.optJSONObject(i);
                    if (entry.has("year")) {
                        // mYear has to be set before the map entry is recorded and before the
                        // books below are stamped, because both read it.
                        setYear(entry.optInt("year"));
                        // year -> position of the first item of that year
                        mAlphaIndexer.put(mYear, getItemList().size());
                        // Rows of this year start at the position just recorded. For example, if
                        // the first entry is a year with three books, it adds four rows (the extra
                        // pass below plus three), so the next year's recorded position is four
                        // higher.
                        JSONArray books = entry.optJSONArray("books");
                        if (books != null) {
                            int bookCount = books.length();
                            if (bookCount > 0) {
                                for (int bookIndex = 0; bookIndex < bookCount; bookIndex++) {
                                    JSONObject book = books.optJSONObject(bookIndex);
                                    item = createListItem();
                                    // Only the first book of each year carries the year value.
                                    if (bookIndex == 0) {
                                        book.putOpt("year", this.mYear);
                                        // the very first book is also added once more as the list header
                                        if (i == 0) {
                                            book.putOpt("isFirst", true);
                                            book.putOpt("rank_title", this.rank_title);
                                            book.putOpt("slogon", this.slogon);
                                            book.putOpt("columnId", getCid());
                                            // The first book of the first entry is parsed with
                                            // isFirst and added here. The same item object is then
                                            // parsed again below with the ranking fields and added
                                            // a second time, and the book JSON still carries
                                            // isFirst.
                                            item.parseData(book);
                                            addItem(item);
                                        }
                                    }
                                    // Ranking is 1-based within each year: the book at index 0
                                    // gets 1, and the book at index 2 gets 3.
                                    book.putOpt("tenyear_ranking", bookIndex + 1);
                                    book.putOpt("rank_title", this.rank_title);
                                    book.putOpt("slogon", this.slogon);
                                    book.putOpt("columnId", getCid());
                                    book.putOpt("pageName", getPageName());
                                    book.putOpt("unit", getUnit());
                                    item.parseData(book);
                                    addItem(item);
                                }
                            }
                        }
                    } else {
                        item = createListItem();
                        // isFirst goes to index 0 and isLast to the final index. With a single
                        // entry only isFirst is set, because the branches are exclusive.
                        if (i == 0) {
                            entry.putOpt("isFirst", true);
                        } else if (i == length - 1) {
                            entry.putOpt("isLast", true);
                        }
                        entry.putOpt("rank_title", this.rank_title);
                        entry.putOpt("slogon", this.slogon);
                        entry.putOpt("columnId", getCid());
                        entry.putOpt("pageName", getPageName());
                        entry.putOpt("unit", getUnit());
                        item.parseData(entry);
                        addItem(item);
                    }
                }
                // Returning here skips the base-class parse whenever the data array was non-empty.
                return true;
            }
        }
        return super.parseData(json);
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setPageName(String rankFlag) {
        // Maps "1", "2" and "3" to fixed page names and any other flag to an empty string. A null
        // flag throws NullPointerException from equals.
        if (rankFlag.equals("1")) {
            this.pageName = "rank_boy";
        } else if (rankFlag.equals("2")) {
            this.pageName = "rank_girl";
        } else if (rankFlag.equals("3")) {
            this.pageName = "rank_publish";
        }
        else {
            this.pageName = "";
        }
    }

    public void setRank_title(String rankTitle) {
        this.rank_title = rankTitle;
    }

    public void setSlogon(String slogon) {
        this.slogon = slogon;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setYear(int year) {
        this.mYear = year;
    }

    @Override
    public void statOnPageSelect(boolean selected) {
        // Redraws the list on every selection change, whether selected is true or false, using the
        // adapter set in attachView.
        this.mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getCardItemLayoutId() {
        return 2131493217;
    }
}
