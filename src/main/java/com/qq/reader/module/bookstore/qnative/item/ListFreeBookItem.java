/*
 * Free-book list entry that parses its JSON exactly as the parent ListBookItem does.
 */
package com.qq.reader.module.bookstore.qnative.item;

import org.json.JSONObject;

public class ListFreeBookItem extends ListBookItem {



    @Override
    public void parseData(JSONObject result) {
        super.parseData(result);
    }

}
