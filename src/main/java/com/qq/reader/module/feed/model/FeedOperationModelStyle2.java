/*
 * Turns an operation-slot JSON entry of uistyle 2 into rank beans, picks one at random and copies
 * its title, slogan, book ids, action id and tag into flat fields that the getters and click read.
 * merge picks again from the rankList of the item passed in, so that item must already hold a
 * parsed, non-empty list.
 */
package com.qq.reader.module.feed.model;

import android.app.Activity;

import app.jump.JumpHelper;
import bookstore.column.entry.ColumnItem;

import com.qq.reader.common.gsonbean.BaseBean;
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
 * 该类是运营位模板2的数据存储类
 */
public class FeedOperationModelStyle2 extends ColumnItem {

    /**
     * Entries parsed from "ranks", in array order; merge reads this list on another instance.
     */
    public ArrayList<RankInfo> rankList;

    public String title;
    public String slogan;
    public ArrayList<String> bookIds;
    public long actionId;
    public String actionTag;
    /**
     * Index in rankList of the rank whose values are now copied into the flat fields.
     */
    public int selectedIndex = 0;

    /**
     * Returns this only when the object is non-null, uistyle is 2, "ranks" is non-empty and the
     * picked rank is non-null; in any other case, or on any exception, it returns null. uiStyle,
     * positionId and dataType are written first, so they stay set even when null is returned.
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
        if (uiStyle != 2) {
            return null;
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

            // With 3 ranks, nextInt(3) yields 0, 1 or 2.
            selectedIndex = new Random().nextInt(rankList.size());
            RankInfo rankInfo = rankList.get(selectedIndex);
            if(rankInfo != null){
                this.title = rankInfo.getTitle();
                this.slogan = rankInfo.getSlogan();
                // The integer ids become strings; a missing id list becomes an empty list.
                this.bookIds = toStringList(rankInfo.getBookIds());
                this.actionId = rankInfo.getActionId();
                this.actionTag = rankInfo.getActionTag();
                return this;
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return null;
    }

    public String getTitle2() {
        return title;
    }

    public String getSlogan2() {
        return slogan;
    }

    public ArrayList<String> getBookIds2() {
        return bookIds;
    }

    public long getActionId2() {
        return actionId;
    }

    public String getActionTag2() {
        return actionTag;
    }

    /**
     * Picks from the argument's rankList, not this one's, copies that rank here and returns this;
     * a non-matching type or a null pick returns the argument. The list must be non-empty, as
     * nextInt needs a positive bound. Example: 3 ranks and nextInt giving 2 show the third rank.
     */
    @Override
    public ColumnItem merge(ColumnItem currendData) {
        if (currendData instanceof FeedOperationModelStyle2) {
            FeedOperationModelStyle2 item = (FeedOperationModelStyle2) currendData;
            ArrayList<RankInfo> rankList = item.rankList;
            selectedIndex = new Random().nextInt(rankList.size());
            RankInfo rankInfo = rankList.get(selectedIndex);
            if (rankInfo != null) {
                this.title = rankInfo.getTitle();
                this.slogan = rankInfo.getSlogan();
                this.bookIds = toStringList(rankInfo.getBookIds());
                this.actionId = rankInfo.getActionId();
                this.actionTag = rankInfo.getActionTag();
                return this;
            }
        }
        return currendData;
    }

    /**
     * Bean for one "ranks" entry; dtype is not copied out by parse or merge.
     */
    public class RankInfo extends BaseBean {
        public String title;
        public long actionId;
        public String slogan;
        public String actionTag;
        public String dtype;
        public List<Integer> bookIds;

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

        public List<Integer> getBookIds() {
            return bookIds;
        }

        public void setBookIds(List<Integer> bookIds) {
            this.bookIds = bookIds;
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
     * String.valueOf(Object) turns a null element into "null" where toString would throw; [12, 7]
     * gives ["12", "7"] and a null list gives an empty one.
     */
    public final ArrayList<String> toStringList(List<Integer> intList) {
        ArrayList<String> list = new ArrayList<>();
        if(intList != null){
            for (Integer i : intList) {
                list.add(String.valueOf(i));  //注意是i，不能使用i.toString();
            }
        }
        return list;
    }


    /**
     * Without a card nothing happens; otherwise it opens the selected rank's page, then logs a
     * "rankId" click whose data id is the action id as text.
     */
    @Override
    public void click(BaseCard baseCard, int position) {
        if (baseCard != null) {
            Activity activity = baseCard.getEvnetListener().getFromActivity();
            JumpHelper.openRank(activity, getTitle2(),
                    String.valueOf(getActionId2()),
                    getActionTag2(), activity.getResources().getString(R.string.bookrecommend), null);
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
