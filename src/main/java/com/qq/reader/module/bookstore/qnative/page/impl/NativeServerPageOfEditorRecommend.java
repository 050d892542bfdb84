/*
 * Builds a server-driven page of one editor's book recommendations: composePageUrl asks for the
 * list of the "_id" tag, fillData turns the response into cards appended to mCardList, and
 * getFragment names the fragment that shows them. On the first page an editor-info card goes
 * before the book cards. Every book card shares the page's stat info and event listener, and an
 * exposure event is sent after the list is filled.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.bookstore.qnative.card.impl.VirtualRecommendCard;
import com.qq.reader.module.bookstore.qnative.card.impl.VirtualRecommendEditorInfoCard;
import com.qq.reader.module.bookstore.qnative.card.impl.VirtualRecommendFourBookCard;
import com.qq.reader.module.bookstore.qnative.card.impl.VirtualRecommendOneBookCard;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentForEditorRecommend;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 编辑推荐
 */
public class NativeServerPageOfEditorRecommend extends NativeServerPage {

    /**
     * Set from the editor card's fillData result, so while it stays false a later fillData tries
     * to add the editor card again.
     */
    private boolean editorCardAdd = false;
    boolean isFirstPage = false;
    private StatEvent.PageInfo pageInfo;

    public NativeServerPageOfEditorRecommend(Bundle bundle) {
        super(bundle);
        long tagId = bundle.getLong("_id", 0);
        this.pageInfo = new StatEvent.PageInfo("editorhome", String.valueOf(tagId));
        long mPagestamp = bundle.getLong("KEY_PAGEINDEX", 1);
        // The index defaults to 1, so a bundle without KEY_PAGEINDEX counts as the first page.
        this.isFirstPage = mPagestamp == 1;
        Log.d("devEditor", "mPagestamp = " + mPagestamp + " isFirstPage " + isFirstPage);
    }

    @Override
    public boolean isUseCardViewCache() {
        return false;
    }

    @Override
    public String composePageUrl(Bundle bundle) {
        long tagId = bundle.getLong("_id", 0);
        // For example, an _id of 42 gives the path "common/oneeditorrec?id=42"; a missing _id
        // gives id=0.
        return new NativeAction(bundle).buildUrl(ServerUrl.COMMON_PROTOCOL_URL, "common/oneeditorrec?id=" + tagId);
    }

    private void addEditorCard(JSONObject obj) {
        if (editorCardAdd) {
            return;
        }
        try {
            // getJSONObject throws when "editor" is absent; the catch below then leaves the card
            // list unchanged.
            JSONObject editObj = obj.getJSONObject("editor");
            if (editObj != null) {
                VirtualRecommendEditorInfoCard card = new VirtualRecommendEditorInfoCard(NativeServerPageOfEditorRecommend.this, 1);
                editorCardAdd = card.fillData(editObj);
                mCardList.add(card);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fillData(JSONObject object) {
        Log.d("devEditor", "fillData ");

        super.fillData(object);
        if (object == null) {
            return;
        }
        // Replaces the stamp with the response's value; a missing "pagestamp" gives 0.
        mPagestamp = object.optInt("pagestamp");
        Log.d("devEditor", "isFirstPage " + isFirstPage);

        if (isFirstPage) {
            addEditorCard(object);
        }
        try {
            final JSONArray array = object.optJSONArray("list");
            // Without "list" the array is null, and the exception is caught below, so no book
            // cards are added and no exposure is sent.
            for (int i = 0; i < array.length(); i++) {
                JSONObject itemObj = array.optJSONObject(i);
                // A break, not a continue: the first item that is not an object, or has no
                // bookList, ends the loop and drops all later items.
                if (itemObj == null) {
                    break;
                }
                final JSONArray bookList = itemObj.optJSONArray("bookList");
                if (bookList == null) {
                    break;
                }
                int size = bookList.length();

                VirtualRecommendCard card = null;
                // One book picks the single-book layout, two or more the four-book layout; an
                // empty bookList gets no card.
                if (size == 1) {
                    card = new VirtualRecommendOneBookCard(NativeServerPageOfEditorRecommend.this, size, 1);
                } else if (size >= 2) {
                    card = new VirtualRecommendFourBookCard(NativeServerPageOfEditorRecommend.this, size, 1);
                }

                if (card != null) {
                    card.fillData(itemObj);
                    card.setEventListener(getEventListener());
                    card.setPageInfo(pageInfo);
                    NativeServerPageOfEditorRecommend.this.mCardList.add(card);
                    // The flags follow positions in the response array, so if item 0 made no card,
                    // no card is marked as top.
                    if (i == 0)
                        card.setTopItem(true);
                    if (i == array.length() - 1)
                        card.setBottomItem(true);
                }
            }
            sendShowStatic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public Class getFragment() {
        return NativePageFragmentForEditorRecommend.class;
    }


    private void sendShowStatic() {
        new ExposureEvent.Builder("editorhome").build().commit();
    }

}
