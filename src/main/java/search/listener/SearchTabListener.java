/*
 * Handles the search tab bar of the book and audio search fragment: it starts searches and logs
 * tab switches. performSearch reads the query from the host search activity's bar and falls back
 * to the bar's hint when the text is empty. It then either calls fragment.search with the popup
 * state and logs XS019, or shows a short toast. onTabChanged logs the chosen tab as XS018. On the
 * OPPO flavor it also commits a click event carrying that tab's data id.
 */
package search.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import app.bookstore.authorcat.SearchModeHolder;
import app.book.detail.SearchTabBase;

import com.qq.reader.activity.NativeBookStoreAndAudioSearchActivity;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.bookstore.qnative.fragment.NativeBookAndAudioSearchFragment;
import com.qq.reader.module.bookstore.search.AbsOppoSearchTabView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

public class SearchTabListener extends SearchTabBase {

    public final NativeBookAndAudioSearchFragment fragment;

    public SearchTabListener(NativeBookAndAudioSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void performSearch(String popupState) {
        Activity activity = fragment.getFromActivity();
        String searchKey = "";
        // With any other host activity searchKey stays empty, so the toast branch runs.
        if (activity != null && fragment.getFromActivity() instanceof NativeBookStoreAndAudioSearchActivity) {
            NativeBookStoreAndAudioSearchActivity dialog = (NativeBookStoreAndAudioSearchActivity) fragment.getFromActivity();
            searchKey = dialog.getSearchBar().getText().toString();
            if(searchKey.equals("") || TextUtils.isEmpty(searchKey)){
                searchKey = dialog.getSearchHint();
            }
        }
        // A query equal to the search_tip_top string, ignoring case, is treated as no query.
        if (!TextUtils.isEmpty(searchKey) && !CommonUtility.getStringById(R.string.search_tip_top).equalsIgnoreCase(searchKey)) {
            fragment.search(searchKey, popupState, true);
            Map<String, String> bg = new HashMap<>();
            bg.put("origin", popupState);
            RDM.stat("event_XS019", bg);
        } else {
            ReaderToast.makeText(fragment.getFromActivity(), 2131690490, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onTabChanged(int index, int popupStates) {
        Log.e("onTitleClicked", "index = " + index + " popupStates = " + popupStates);
        /** 统计 */
        if (popupStates == 1 || index == 1) {
            Map<String, String> bg = new HashMap<>();
            bg.put("exact", String.valueOf(((SearchModeHolder) fragment.basePage).exactSearch));
            bg.put("origin", String.valueOf(index));
        }
        HashMap<String, String> stat = new HashMap<>();
        stat.put("type", String.valueOf(index));
        RDM.stat("event_XS018", stat);
        if (FlavorUtils.isOPPO()) {
            // Only the OPPO flavor casts searchTabView to AbsOppoSearchTabView to look up the
            // tab's data id.
            new ClickEvent.Builder("search_result")
                    .setDataType("screen")
                    .setDataID(((AbsOppoSearchTabView)fragment.searchTabView).getTabDataId(index))
                    .build().commit();
        }
    }
}
