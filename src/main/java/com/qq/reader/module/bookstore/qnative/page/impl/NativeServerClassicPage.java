/*
 * Classic books second-level page. Its URL carries the entry bundle's sex value. Both a fresh
 * response (fillData) and a copy from another page (copyData) are parsed from the cidsNames array
 * into RankItem objects held in mItemList, which getItemList exposes. A fresh fill also commits an
 * exposure event for the classicbook column. The page cache key is derived from pageKey.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.bookstore.qnative.item.RankItem;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeServerClassicPage
        extends NativeServerPage
{
    /**
     * Rebuilt from cidsNames on each fill or copy; it is only cleared when that array is present.
     */
    private List<RankItem> mItemList;

    public NativeServerClassicPage(Bundle enterBundle)
    {
        super(enterBundle);
        this.mItemList = new ArrayList<>();
    }

    public List<RankItem> getItemList()
    {
        return this.mItemList;
    }


    protected void addItem(RankItem item)
    {
        this.mItemList.add(item);
    }

    /**
     * Equal pageKey values give equal cache keys, so pages with the same key share a cache entry.
     */
    public int getPageCacheKey()
    {
        return this.pageKey.hashCode();
    }

    @Override
    public void copyData(NativeBasePage page)
    {
        super.copyData(page);

        JSONArray reviewsJson;
        try
        {
            // Parses mOrginPageJsonString after super.copyData has run; an empty string leaves the
            // list untouched.
            if (!TextUtils.isEmpty(this.mOrginPageJsonString)) {
                reviewsJson = new JSONObject(this.mOrginPageJsonString).optJSONArray("cidsNames");

                if (reviewsJson != null)
                {
                    int length = reviewsJson.length();
                    // Clearing before parsing stops items from an earlier fill from piling up; an
                    // empty array leaves the list empty.
                    getItemList().clear();
                    if ((length <= 0)) {
                        return;
                    }
                    for (int index = 0; index < length; index++)
                    {
                        if (reviewsJson.get(index) != null) {
                        // getJSONObject throws JSONException when an element is not an object; the
                        // catch below then stops the loop, keeping only the items parsed before
                        // it.
                        JSONObject reviewItemJson = reviewsJson.getJSONObject(index);

                            RankItem rankItem = new RankItem();
                            rankItem.parseData(reviewItemJson);
                            addItem(rankItem);
                        }
                    }
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public void fillData(JSONObject json)
    {
        super.fillData(json);
        try
        {
            JSONArray reviewsJson = json.optJSONArray("cidsNames");
            if (reviewsJson != null)
            {
                int length = reviewsJson.length();
                getItemList().clear();
                if (length > 0) {
                    for (int index = 0; index < length; index++) {
                        if (reviewsJson.get(index) != null)
                        {
                            JSONObject reviewItemJson = reviewsJson.getJSONObject(index);
                            RankItem rankItem = new RankItem();
                            rankItem.parseData(reviewItemJson);
                            addItem(rankItem);
                        }
                    }
                }
            }
            // Runs only when parsing throws no JSONException, including when cidsNames is absent.
            statExposure();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public String composePageUrl(Bundle enterBundle)
    {
        // Reads this.enterBundle rather than the argument; a missing sex value produces "sex=null"
        // in the query.
        NativeAction nativeAction = new NativeAction(this.enterBundle);
        String sex = this.enterBundle.getString("sex");
        StringBuffer buffer = new StringBuffer("nativepage/classicSecondPage?sex=");
        return nativeAction.buildUrl(ServerUrl.PROTOCOL_SERVER_URL,buffer.append(sex).toString());
    }

    /**
     * Sent once per fillData call, never from copyData.
     */
    private void statExposure() {
        ExposureEvent event = new ExposureEvent.Builder("classicbook")
                .setColId("1000001")
                .build();
        event.commit();
    }
}
