/*
 * Base for pages whose content arrives from a server as one JSON object. fillData resets the card
 * list and map and keeps both the JSON object and its string form; the rank board and detail pages
 * call it first and then build their own cards. serialize writes that stored string, and the rank
 * board page reparses it when copying. copyData also carries over the page URL, and loading goes
 * through a LoadNativePageDataTask bound to this page.
 */
package com.qq.reader.module.bookstore.qnative.page;

import com.qq.reader.ReaderApplication;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import com.qq.reader.module.bookstore.qnative.storage.task.LoadNativePageDataTask;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

public abstract class NativeBaseServerPage extends NativeBasePage {

    @Override
    public void build(String cacheURL) {

    }

    @Override
    public void copyData(NativeBasePage src) {
        super.copyData(src);
        // The cast assumes src is a server page too; any other NativeBasePage subclass throws
        // ClassCastException here.
        mPageUrl = ((NativeBaseServerPage) src).mPageUrl;
    }

    @Override
    public String getPageUrl() {
        return mPageUrl;
    }

    @Override
    public boolean isExpired() {
        // Counts as expired once the expiry time is at or before now, so an expiry equal to the
        // current millisecond is already expired.
        return getExpiredTime() <= System.currentTimeMillis();
    }

    @Override
    public String[] composeCardListUrl(List<BaseCard> cards) {
        return new String[]{""};
    }


    @Override
    public BaseNativeDataTask getHoldDataTask() {
        return new LoadNativePageDataTask(ReaderApplication.getInstance()
                .getApplicationContext(), this);
    }

    @Override
    public void fillData(JSONObject json) {
        mCardList.clear();
        mCardMap.clear();
        mOrginPageJsonString = json.toString();
        pageJsonObject = json;
    }

    public int getOrginPageJsonStringHashCode() {
        if (mOrginPageJsonString == null || mOrginPageJsonString.length() < 0) {
            return -1;
        }
        return mOrginPageJsonString.hashCode();
    }

    @Override
    public boolean isUseCardViewCache() {
        return true;
    }

    @Override
    public void serialize(OutputStream os) {
        // Writes nothing when no JSON has been filled; encoding or write failures are logged and
        // swallowed, so the caller gets no signal.
        if (mOrginPageJsonString != null) {
            try {
                os.write(mOrginPageJsonString.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Log.printErrStackTrace("NativeBaseServerPage", e, null, null);
                e.printStackTrace();
            } catch (IOException e) {
                Log.printErrStackTrace("NativeBaseServerPage", e, null, null);
                e.printStackTrace();
            }
        }
    }

}
