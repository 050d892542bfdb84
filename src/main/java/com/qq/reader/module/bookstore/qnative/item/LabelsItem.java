/*
 * Turns a JSON object holding a "labels" array and a "bookId" into a list of Label, stamping every
 * label with that one book id.
 */
package com.qq.reader.module.bookstore.qnative.item;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  返回当前书籍标签集合的Item
 */

public class LabelsItem extends Item
{

    public static class Label
    {

        public long mLabelId;

        public String mLabelName;

        public String mUrl;

        public long mBookId;
    }

    /**
     * Stays null until parseData sees a non-empty labels array, so getLabels can return null.
     */
    private List<Label> mLabels;

    @Override
    public void parseData(JSONObject json)
    {

        try
        {
            if (null != json)
            {
                JSONArray bookLabels = json.optJSONArray("labels");
                // Defaults to 0 when absent. The same value is copied into every Label.
                long bookId = json.optLong("bookId",0);
                if (null != bookLabels && bookLabels.length() > 0)
                {
                    mLabels = new ArrayList<Label>();
                    for (int i = 0; i < bookLabels.length(); i++)
                    {
                        // A non-object entry throws JSONException. The catch below then leaves
                        // mLabels holding only the labels parsed before that entry.
                        JSONObject label = bookLabels.getJSONObject(i);
                        Label item = new Label();
                        item.mLabelId = label.optLong("labelId",0);
                        item.mLabelName = label.optString("labelName");
                        item.mUrl = label.optString("url");
                        item.mBookId = bookId;
                        mLabels.add(item);
                    }
                }
            }
            
            
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public List<Label> getLabels()
    {
        return mLabels;
    }

}
