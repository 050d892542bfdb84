/*
 * Turns an operation-slot JSON entry into rank beans, each with a title, slogan, cover image URL
 * and book beans, picks one at random and copies its values into flat fields that the getters and
 * click read. Unlike the uistyle-2 model, parse accepts any uistyle. merge picks again from the
 * rankList of the item passed in, so that item must already hold a parsed, non-empty list.
 */
package com.qq.reader.module.feed.model;

import android.app.Activity;

import app.jump.JumpHelper;
import bookstore.column.entry.ColumnItem;

import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.module.bookstore.qnative.item.BookBean;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 该类是运营位模板6的数据存储类
 */
public class FeedOperationModelStyle6 extends ColumnItem {
    /**
     * Entries parsed from "ranks", in array order; merge reads this list on another instance.
     */
    public ArrayList<RankInfo> rankList;

    public String title;
    public String slogan;
    public ArrayList<BookBean> bookList;
    public long actionId;
    public String actionTag;
    public String coverImageUrl;
    /**
     * Index of the rank now copied into the flat fields; it stays 0 when only one rank exists.
     */
    public int selectedIndex = 0;

    /**
     * Returns this when the object is non-null, "ranks" is non-empty and the picked rank is
     * non-null; in any other case, or on any exception, it returns null. uiStyle is stored but not
     * checked, and uiStyle, positionId and dataType stay set even when null is returned.
     */
    @Override
    public ColumnItem parse(JSONObject jsonObject) {
        Log.d("devSelect", "FeedOperationCommonModel 2 parseData" + jsonObject);
        if (jsonObject == null) {
            return null;
        } else {
            uiStyle = jsonObject.optInt("uistyle");
            positionId = jsonObject.optString("positionId");
            dataType = jsonObject.optString("dtype");
        }
        JSONArray rankArray = jsonObject.optJSONArray("ranks");
        if (rankArray == null || rankArray.length() < 1) {
            return null;
        }
        rankList = new ArrayList<>();
        try {
            for (int i = 0; i < rankArray.length(); i++) {
                // A non-object entry makes optJSONObject return null, so toString throws and the
                // catch below turns the whole parse into null.
                String dailyJson = rankArray.optJSONObject(i).toString();
                RankInfo dailyInfo = GsonUtil.parseJsonWithGson(dailyJson, RankInfo.class);
                rankList.add(dailyInfo);
            }
            if (rankList.size() <= 0) {
                return null;
            }
            int size = rankList.size();
            selectedIndex = 0;
            // With a single rank the index stays 0, so nextInt(0) is never called. With 4 ranks,
            // nextInt(4) yields 0 to 3.
            if (size > 1) {
                selectedIndex = new Random().nextInt(size);
            }
            RankInfo rankInfo = rankList.get(selectedIndex);
            // A rank that Gson made null skips the copy and reaches the final return null.
            if (rankInfo != null) {
                this.title = rankInfo.getTitle();
                this.slogan = rankInfo.getSlogan();
                // The cast succeeds only for an ArrayList or null; any other List throws
                // ClassCastException, which the catch here turns into null, while merge has no
                // such catch.
                this.bookList = (ArrayList<BookBean>) rankInfo.getBookList();
                this.actionId = rankInfo.getActionId();
                this.actionTag = rankInfo.getActionTag();
                this.coverImageUrl = rankInfo.getCoverImageUrl();
                return this;
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return null;
    }

    public String getTitle3() {
        return title;
    }

    public String getSlogan3() {
        return slogan;
    }

    public ArrayList<BookBean> getBookList2() {
        return bookList;
    }

    public long getActionId3() {
        return actionId;
    }

    public String getActionTag3() {
        return actionTag;
    }

    public String getCoverImageUrl2() {
        return coverImageUrl;
    }

    /**
     * Picks from the argument's rankList, not this one's, copies that rank here, including its
     * cover URL, and returns this; a non-matching type or a null pick returns the argument. One
     * rank gives index 0 without Random; 5 ranks give nextInt(5), from 0 to 4. The list must be
     * non-empty, since get(0) throws on an empty one.
     */
    @Override
    public ColumnItem merge(ColumnItem currendData) {
        if (currendData instanceof FeedOperationModelStyle6) {
            FeedOperationModelStyle6 item = (FeedOperationModelStyle6) currendData;
            ArrayList<RankInfo> rankList = item.rankList;
            int size = rankList.size();
            selectedIndex = 0;
            if (size > 1) {
                selectedIndex = new Random().nextInt(size);
            }
            RankInfo rankInfo = rankList.get(selectedIndex);
            if (rankInfo != null) {
                this.title = rankInfo.getTitle();
                this.slogan = rankInfo.getSlogan();
                this.bookList = (ArrayList<BookBean>) rankInfo.getBookList();
                this.actionId = rankInfo.getActionId();
                this.actionTag = rankInfo.getActionTag();
                this.coverImageUrl = rankInfo.getCoverImageUrl();
                return this;
            }
        }
        return currendData;
    }

    /**
     * Bean for one "ranks" entry; bookList holds full book beans, and dtype is not copied out by
     * parse or merge.
     */
    public class RankInfo extends BaseBean {
        public String title;
        public long actionId;
        public String slogan;
        public String actionTag;
        public String dtype;
        public String coverImageUrl;
        public List<BookBean> bookList;

        public long getActionId() {
            return actionId;
        }

        public void setActionId(long actionId) {
            this.actionId = actionId;
        }

        public String getActionTag() {
            return actionTag;
        }

        public void setActionTag(String actionTag) {
            this.actionTag = actionTag;
        }

        public List<BookBean> getBookList() {
            return bookList;
        }

        public void setBookList(List<BookBean> list) {
            this.bookList = list;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public String getDtype() {
            return dtype;
        }

        public void setDtype(String dtype) {
            this.dtype = dtype;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * Without a card nothing happens; otherwise it opens the selected rank's page, then logs a
     * "rankId" click whose data id is the action id as text.
     */
    @Override
    public void click(BaseCard baseCard, int position) {
        if (baseCard != null) {
            Activity activity = baseCard.getEvnetListener().getFromActivity();
            JumpHelper.openRank(activity, getTitle3(),
                    String.valueOf(getActionId3()),
                    getActionTag3(), activity.getResources().getString(R.string.bookrecommend), null);
            new ClickEvent.Builder(baseCard.getPageInfo())
                    .setColId(baseCard.getColumnId())
                    .setColDis(baseCard.getColumnDis())
                    .setDataType("rankId")
                    .setDataID(String.valueOf(actionId))
                    .setDataPosition(position)
                    .build().commit();
        }
    }
}
