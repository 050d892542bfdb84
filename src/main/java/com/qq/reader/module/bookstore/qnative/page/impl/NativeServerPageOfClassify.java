/*
 * Builds a category book-list page from server JSON, choosing between an audio-category card and
 * endpoint and a general-category one by the KEY_ACTION entry argument. composePageUrl picks the
 * request path, and fillData turns the response body's bookList array into one list card,
 * registered in both mCardList and mCardMap. getClassifyBarInfo re-parses the stored original page
 * JSON and returns its body.info object. fillDataForOther runs only the parent's parsing, without
 * rebuilding cards.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.bookstore.dataprovider.fragment.NativePageFragmentforClassify;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardClassifyBook;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.module.bookstore.qnative.card.impl.bean.ListCardAudioClassifyBook;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeServerPageOfClassify extends NativeServerPage
{
    public static final String TAG = "NativeServerPageOfClassify";

    public NativeServerPageOfClassify(Bundle enterArgs)
    {
        super(enterArgs);
    }

    @Override
    public void fillData(JSONObject jo)
    {
        Log.i(TAG,"NativeServerPageOfClassify pageJson = "+jo);
        super.fillData(jo);
        // The parent's fillData runs first even on null input; after that, a null response leaves
        // the existing cards untouched.
        if (jo == null) return;

        // This discards any cards the parent built, so after a non-null response the page holds at
        // most the one book list card.
        mCardList.clear();
        mCardMap.clear();
        Bundle bundle = getEnterBundle();
        String classifyType= bundle.getString("KEY_ACTION");
        JSONObject body = jo.optJSONObject("body");
        JSONArray jaBookList = body == null ? null : body.optJSONArray("bookList");
        if (jaBookList != null)
        {
            ListCardCommon cardBookList;
            // With the literal first, equals stays safe when KEY_ACTION is null or missing; that
            // case and any value other than "audioCat" fall through to the general classify card.
            if("audioCat".equals(classifyType)){
                cardBookList = new ListCardAudioClassifyBook("bookList");
            }else{
                cardBookList = new ListCardClassifyBook("bookList");
            }
            cardBookList.setEventListener(getEventListener());

            // 填充好card里的数据
            cardBookList.fillData(jaBookList);

            // 填完数据后，不管能不能显示都应该添加这个card，绑定它的listener
            mCardList.add(cardBookList);
            mCardMap.put(cardBookList.getCardId(), cardBookList);
        }
    }

    @Override
    public String composePageUrl(Bundle enterArgs) {
        String classifyType= enterArgs.getString("KEY_ACTION");
        // This must match the choice in fillData: "audioCat" requests audio-category/books/get,
        // and anything else requests category/cooperate/books/get.
        if("audioCat".equals(classifyType)){
            StringBuffer sb = new StringBuffer("audio-category/books/get");
            sb.append("?");
            String qURL = new NativeAction(enterArgs).buildUrlWithoutVersion(sb.toString());
            return qURL;
        }else{
            StringBuffer sb = new StringBuffer("category/cooperate/books/get");
            sb.append("?");
            NativeAction action = new NativeAction(enterArgs);
            Log.i(TAG,"NativeServerPageOfClassify action.buildUrlWithoutVersion(sb.toString() = "+action.buildUrlWithoutVersion(sb.toString()));
            String qURL =action.buildUrlWithoutVersion(sb.toString());
            return qURL;
        }
    }

    @Override
    public Class getFragment() {
        return NativePageFragmentforClassify.class;
    }
    public JSONObject getClassifyBarInfo(){
        JSONObject jo = null;
        try
        {
            // A parse failure is only logged, and the method then returns null, as it also does
            // when body is absent; info itself may also be null.
            jo = new JSONObject(mOrginPageJsonString);
        }
        catch (JSONException e)
        {
            Log.printErrStackTrace(TAG, e, null, null);
            e.printStackTrace();
        }
        if (jo != null && jo.optJSONObject("body") != null){
            Log.i(TAG,"NativeServerPageOfClassify getClassifyBarInfo = "+jo.optJSONObject("body").optJSONObject("info"));
            return jo.optJSONObject("body").optJSONObject("info");
        }
        return null;
    }
    public void setPageUrl(String pageurl){
        this.mPageUrl=pageurl;
    }
    @Override
    public String getPageUrl(){
        return super.getPageUrl();
    }
    /**
     * Null input is ignored; otherwise only the parent's parsing runs, skipping the card clearing
     * and rebuilding that fillData does.
     */
    protected void fillDataForOther(JSONObject jo)
    {
        if(jo != null){
            super.fillData(jo);
        }
    }
}
