/*
 * Builds the audio category tab page from the boy and girl category arrays of the server response,
 * ordered by whichever category the topicinfo elements list names first. fillData parses a fresh
 * response and sets the expiry time. copyData reparses the stored original JSON string so a copied
 * page gets its own item list. Callers read the items through getItemList, and the page renders in
 * NativePageFragmentforOther with the card view cache turned off.
 */
package com.qq.reader.module.dicovery.page;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.bookstore.qnative.page.impl.NativeServerPage;
import com.qq.reader.module.dicovery.item.AudioTabItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeServerPageOfListenZoneStackTab extends NativeServerPage {

    public static final String TYPE_LINE = "line";
    public static final String TYPE_COUNT = "count";
    public static final String TYPE_REC = "recmd";
    public static final String TYPE_PUBLISH = "publishAudioCategoryList";
    public static final String TYPE_GIRL = "girlAudioCategoryList";
    public static final String TYPE_BOY = "boyAudioCategoryList";

    public static final String JSON_KEY_TOPIC_INFO = "topicinfo";
    public static final String JSON_KEY_ELEMENTS = "elements";
    private String mTabIntro = null;
    private List<AudioTabItem> mItemList = new ArrayList<AudioTabItem>();
    private String[] mTypes = {TYPE_BOY, TYPE_GIRL, TYPE_PUBLISH};

    public NativeServerPageOfListenZoneStackTab(Bundle bundle) {
        super(bundle);
    }

    /**
     * @return the mItemList
     */
    public List<AudioTabItem> getItemList() {
        return mItemList;
    }

    protected void addItem(AudioTabItem item) {
        mItemList.add(item);
    }

    @Override
    public String composePageUrl(Bundle bundle) {
        // Unlike the sibling pages, this uses the bundle argument, and it requests queryOperation?
        // with no extra parameters.
        NativeAction na = new NativeAction(bundle);
        StringBuffer sb = new StringBuffer("queryOperation?");

        return na.buildUrl(sb.toString());
    }

    @Override
    public void copyData(NativeBasePage page) {
        super.copyData(page);
        // An empty stored string skips parsing and leaves the item list as it was.
        if (!mOrginPageJsonString.equalsIgnoreCase("")) {
            try {
                JSONObject json = new JSONObject(mOrginPageJsonString);
                getTabItemInfo(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void getTabItemInfo(JSONObject object) {
        try {
            // Cleared first, so each call replaces the list instead of appending to it; if the
            // elements lookup below throws, the list is left empty.
            this.getItemList().clear();
            JSONObject topicObj = object.optJSONObject(JSON_KEY_TOPIC_INFO);
            JSONArray ele = topicObj.optJSONArray(JSON_KEY_ELEMENTS);
            // An empty elements array makes getJSONObject(0) throw JSONException, which is caught
            // below. For example, elements whose first entry has type girlAudioCategoryList takes
            // the else branch, so girl items come before boy items.
            String firstEleType = ele.getJSONObject(0).optString("type");
            if (firstEleType.equals(TYPE_BOY)) {// 如果第一个分类是“男生”
                parseArrayToItemList(object.optJSONArray(TYPE_BOY));
                parseArrayToItemList(object.optJSONArray(TYPE_GIRL));
            } else {
                parseArrayToItemList(object.optJSONArray(TYPE_GIRL));
                parseArrayToItemList(object.optJSONArray(TYPE_BOY));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void parseArrayToItemList(JSONArray array) {
        int count = 0;
        // A null or empty array adds nothing; entries are appended in array order after any items
        // already in the list.
        if (array != null && (count = array.length()) > 0) {
            for (int i = 0; i < count; i++) {
                AudioTabItem item = null;
                JSONObject itemObj;
                try {
                    if (array.get(i) != null) {
                        itemObj = array.getJSONObject(i);
                        item = new AudioTabItem();
                        item.parseData(itemObj);
                        addItem(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void fillData(JSONObject object) {
        super.fillData(object);
        getTabItemInfo(object);
        // The expireTime value is multiplied by 1000, so 3600 becomes 3600000; a missing key gives
        // 0.
        setExpiredTime(object.optLong("expireTime", 0) * 1000L);

    }


    @Override
    public Class getFragment() {
        return NativePageFragmentforOther.class;
    }


    @Override
    public boolean isUseCardViewCache() {
        return false;
    }

}
