/*
 * Hot-search list entry that parses its JSON exactly as the parent ListBookItem does.
 */
package com.qq.reader.module.bookstore.qnative.item;

import org.json.JSONObject;

public class ListHotSearchBookItem extends ListBookItem {

    @Override
    public void parseData(JSONObject result) {
        super.parseData(result);
    }

}
