/*
 * Reports search page activity. A tab change is logged and counted as event_XS018 with the tab
 * index as type. Submitted search text first runs a search in the activity's current search type,
 * then counts event_XS019 with the text as origin.
 */
package app.ui;

import app.book.detail.SearchTabBase;
import app.bookstore.authorcat.SearchModeHolder;

import com.qq.reader.activity.NativeBookStoreBaseSearchActivity;
import com.qq.reader.common.monitor.RDM;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

public class SearchEventTracker extends SearchTabBase {
    public final NativeBookStoreBaseSearchActivity activity;

    public SearchEventTracker(NativeBookStoreBaseSearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTabChanged(int index, int type) {
        Log.e("onTitleClicked", "index = " + index + " popupStates = " + type);
        if (type == 1 || index == 1) {
            Map<String, String> exp = new HashMap<>();
            exp.put("exact", String.valueOf(((SearchModeHolder) NativeBookStoreBaseSearchActivity.getSearchHolder(activity)).exact));
            exp.put("origin", String.valueOf(index));
        }
        // Every tab change is counted, whatever the type.
        final Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(index));
        RDM.stat("event_XS018", params);
    }

    @Override
    public void onSearchParams(String content) {
        // The search runs before the statistic is sent, using the activity's searchType at this
        // moment.
        activity.doSearch(activity.searchType, content, true);
        final Map<String, String> params = new HashMap<>();
        params.put("origin", content);
        RDM.stat("event_XS019", params);
    }

}
