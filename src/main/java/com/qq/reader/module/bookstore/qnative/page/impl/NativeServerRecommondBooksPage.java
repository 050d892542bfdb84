/*
 * Serves a bookstore page fetched from the listDispatch URL built from the bundle, turning the
 * response's books array into one ListCard4BookRecommond card added to both mCardList and
 * mCardMap.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCard4BookRecommond;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeServerRecommondBooksPage extends NativeServerPage {
   
    public NativeServerRecommondBooksPage(Bundle bundle)
    {
        super(bundle);
    }
    
    @Override
    public String composePageUrl(Bundle bundle)
    {
        return new NativeAction(bundle).buildUrl("listDispatch?");
    }

    /**
     * 解析卡片数据,将 "books" 列表填充为一张推荐书单卡片
     * 
     * @param jsonObject
     *            页面数据
     */
    @Override
    public void fillData(JSONObject jsonObject) {
        try {
            JSONArray jsonArray = jsonObject.optJSONArray("books");
            // A missing or non-array books value adds no card, so the page ends up with no cards
            // instead of failing.
            if (jsonArray != null) {
                ListCardCommon card = new ListCard4BookRecommond("bookList");
                card.setEventListener(getEventListener());
                card.fillData(jsonArray);
                mCardList.add(card);
                // Keyed by card id so later lookups reach the same instance held in mCardList.
                mCardMap.put(card.getCardId(), card);
            }
        } catch (Exception e) {
            // If card.fillData throws, both registrations are skipped and the error is only
            // logged.
            Log.printErrStackTrace("NativeServerPage", e, null, null);
            e.printStackTrace();
        }
    }
    @Override
    public boolean isUseCardViewCache() {
        return true;
    }
}
