package com.qq.reader.module.bookstore.qnative.card.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import app.book.list.BaseCard2;

import bookstore.card.adapter.CardItemAdapter;

import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.module.bookstore.qnative.card.BaseListCard;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A list card whose rows come from the "bookList" array of its JSON block, one row object per
 * element (createListItem). The card is bound to the host's list view.
 */
public abstract class ListCardCommon extends BaseListCard {

    private String mClassifyActionId = "";

    public ListCardCommon(String cardId) {
        super(cardId);
    }

    /**
     * A new, empty row object; subclasses return their row type.
     */
    public abstract Object createListItem();

    /**
     * The list card has no layout of its own: it draws into the list view of the host.
     */
    @Override
    public int getResLayoutId() {
        return 0;
    }

    @Override
    protected boolean parseData(JSONObject json) throws Exception {
        mServerTitle = json.optString(JSON_KEY_TITLE);
        mPromotionName = json.optString(JSON_KEY_PROMOTION_NAME);
        JSONArray array = json.optJSONArray(JSON_KEY_BOOKLIST);
        if (array == null) {
            return false;
        }
        getItemList().clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            BaseCard2 item = (BaseCard2) createListItem();
            item.parseData(obj);
            addItem(item);
        }
        return getItemList().size() > 0;
    }

    /**
     * Fills the card straight from a row array (the "bookList" of its block); null leaves it empty.
     */
    public boolean fillData(JSONArray array) {
        getItemList().clear();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                if (obj == null) {
                    continue;
                }
                BaseCard2 item = (BaseCard2) createListItem();
                item.parseData(obj);
                addItem(item);
            }
        }
        boolean ready = getItemList().size() > 0;
        setDataState(ready ? DATA_STATE_READY : DATA_STATE_INVALID);
        return ready;
    }

    /**
     * rootView must be a ListView; the rows are bound through a CardItemAdapter.
     */
    @Override
    public void attachView(View rootView) {
        super.attachView(rootView);
        try {
            ListView listView = (ListView) rootView;
            CardItemAdapter adapter = new CardItemAdapter(getEvnetListener().getFromActivity(), this, mFromJump);
            adapter.setClickListener(getEvnetListener());
            mAdapter = adapter;
            listView.setAdapter(mAdapter);
        } catch (Exception e) {
            Log.printErrStackTrace("ListCardCommon", e, null, null);
        }
    }

    @Override
    public void attachView() {
    }

    public String getClassifyActionId() {
        return mClassifyActionId;
    }

    public void setClassifyActionId(String classifyActionId) {
        mClassifyActionId = classifyActionId;
    }

    public void statClassifyExposure(String dataType, String dataId, int position) {
        statExposure(dataType, dataId, position);
    }

    public void statClassifyClick(String dataType, String dataId, int position) {
        statClick(dataType, dataId, position);
    }

    /**
     * Exposure of an author row (hall of fame).
     */
    public void statAuthorExposure(String dataType, String dataId, String name, int position) {
        ExposureEvent.Builder builder = new ExposureEvent.Builder(mFromJump);
        builder.setColId(getColumnId());
        builder.setDataType(dataType);
        builder.setDataID(dataId);
        builder.setDataPosition(position);
        if (!TextUtils.isEmpty(name)) {
            builder.setExtra1(name);
        }
        builder.build().commit();
    }
}
