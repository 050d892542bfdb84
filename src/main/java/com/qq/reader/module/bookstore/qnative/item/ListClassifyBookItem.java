/*
 * Classify-list item; its parseData only delegates to the parent's parsing, unchanged.
 */
package com.qq.reader.module.bookstore.qnative.item;

import org.json.JSONObject;

public class ListClassifyBookItem extends ListBookItem
{
    /**
     * 子分类item的parseData
     */
    @Override
    public void parseData(JSONObject json)
    {
        super.parseData(json);
    }

}
