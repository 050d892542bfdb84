/*
 * Defines a local card page that supplies nothing of its own: composeCardListUrl returns an empty
 * array, fillData ignores its JSON, and the constructor is empty.
 */
package com.qq.reader.module.bookstore.advdata;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBaseLocalPage;

import java.util.List;

import org.json.JSONObject;

public class NativeOppoAppAdvPage extends NativeBaseLocalPage {

    public NativeOppoAppAdvPage(Bundle arguments, String url) {
    }

    @Override
    public String[] composeCardListUrl(List<BaseCard> cards) {
        return new String[0];
    }

    @Override
    public void fillData(JSONObject jsonObject) {

    }
}
