/*
 * Builds the request for the second-level classic-books page and fills cidNames from the
 * response's "cidsNames" array. It does this both for a fresh response and when copying another
 * page, parsing each element into a RankActionItem; a fully parsed response also commits an
 * exposure event.
 */
package app.bookstore.authorcat;

import android.os.Bundle;
import android.text.TextUtils;

import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.book.list.RankActionItem;
import app.url.UrlBuilder;

public class ClassicSecondPage extends BaseArticleListProvider {
    /**
     * Entries parsed from "cidsNames". They are cleared and refilled only when that array is
     * present, so a payload without it keeps the previous entries.
     */
    public List<RankActionItem> cidNames = new ArrayList();

    public final void logExposure() {
        new ExposureEvent.Builder("classicbook").setColId("1000001").build().commit();
    }

    public ClassicSecondPage(Bundle params) {
        super(params);
    }

    @Override
    public void copyFrom(NativeBasePage another) {
        super.copyFrom(another);
        try {
            // After the base copy, the list is rebuilt by re-parsing this page's jsonText; a null
            // or empty text leaves the current entries untouched.
            if (!TextUtils.isEmpty(this.jsonText)) {
                JSONArray cidsNames = new JSONObject(this.jsonText).optJSONArray("cidsNames");
                if (cidsNames != null) {
                    int i;
                    int cidsNameslength = cidsNames.length();
                    // Clearing happens only once the array exists, and an empty array therefore
                    // empties the list.
                    getCidNames().clear();
                    if (cidsNameslength > 0) {
                        for (i = 0; i < cidsNameslength; i++) {
                            // Null elements are skipped. A non-object element makes getJSONObject
                            // throw, which ends the loop and is only logged, so entries added
                            // before it stay.
                            if (cidsNames.get(i) != null) {
                                JSONObject cidsNamesJson = cidsNames.getJSONObject(i);
                                RankActionItem actionItem = new RankActionItem();
                                actionItem.parseData(cidsNamesJson);
                                addCidName(actionItem);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    @Override
    public String buildUrl(Bundle params) {
        UrlBuilder builder = new UrlBuilder(this.enterBundle);
        String sex = this.enterBundle.getString("sex");
        // Only "sex" from the entry bundle goes into the path; a missing value appends the text
        // "null", giving "nativepage/classicSecondPage?sex=null".
        StringBuffer url = new StringBuffer("nativepage/classicSecondPage?").append("sex");
        url.append("=").append(sex);
        return builder.joinUrl(ServerUrl.PROTOCOL_SERVER_URL, url.toString());
    }

    public List<RankActionItem> getCidNames() {
        return this.cidNames;
    }

    public void addCidName(RankActionItem cidName) {
        this.cidNames.add(cidName);
    }

    @Override
    public void parseResponse(JSONObject json) {
        super.parseResponse(json);
        try {
            int i;
            JSONArray cidsNames = json.optJSONArray("cidsNames");
            if (cidsNames != null) {
                int cidsNameslength = cidsNames.length();
                // Same clear-then-fill rule as in copyFrom: an absent array keeps old entries, an
                // empty one clears them.
                getCidNames().clear();
                if (cidsNameslength > 0) {
                    for (i = 0; i < cidsNameslength; i++) {
                        if (cidsNames.get(i) != null) {
                            JSONObject cidsNamesJson = cidsNames.getJSONObject(i);
                            RankActionItem actionItem = new RankActionItem();
                            actionItem.parseData(cidsNamesJson);
                            addCidName(actionItem);
                        }
                    }
                }
            }
            // The exposure is committed only when parsing reaches this point without a
            // JSONException.
            logExposure();
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
    }
}
