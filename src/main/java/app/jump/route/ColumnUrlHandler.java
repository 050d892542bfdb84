/*
 * Maps a URL path to one of six column-style screens: a generic list built from a Bundle, the
 * finished-book list, the rank screen, or one of three local zones. initSupportedUrls declares the
 * same six paths that handle switches on, so adding a page means adding it in both places plus an
 * open method. Unknown paths make handle return false.
 */
package app.jump.route;

import android.app.Activity;
import android.os.Bundle;

import app.jump.JumpHelper;
import app.jump.PushUrlHandler;
import com.qq.reader.qurl.JumpActivityParameter;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class ColumnUrlHandler extends PushUrlHandler {
    public ColumnUrlHandler(Activity act, String url, String pushMessage) {
        super(act, url, pushMessage);
    }

    @Override
    public void initSupportedUrls(List<String> supportList) {
        supportList.add("list");
        supportList.add("finishbook");
        supportList.add("rank");
        supportList.add("publishbook");
        supportList.add("male");
        supportList.add("female");
    }

    @Override
    public boolean handle() throws Exception {
        // The path must be non-null, since a switch on a null String throws NullPointerException.
        switch (getPath()) {
            case "list":
                openList();
                return true;
            case "finishbook":
                openFinishBook();
                return true;
            case "rank":
                openRank();
                return true;
            case "publishbook":
                openPublish();
                return true;
            case "male":
                openMale();
                return true;
            case "female":
                openFemale();
                return true;
            default:
        }
        return false;
    }

    /**
     * Fills a Bundle with fixed action and page-name keys plus the URL's actionId and title, and
     * opens nothing when params are null. An exception while building or opening is logged, not
     * rethrown, so handle still returns true.
     */
    public void openList() {
        if (getParams() != null) {
            try {

                Bundle bundle = new Bundle();
                String id = getParams().get("actionId");
                String name = getParams().get("title");

                bundle.putString("KEY_ACTION", "all");
                bundle.putString("KEY_ACTIONID", id);
                bundle.putString("LOCAL_STORE_IN_TITLE", name);
                bundle.putString("KEY_JUMP_PAGENAME", "column");

                JumpHelper.openBundle(this.getActivity(), bundle, getParameter());
            } catch (Exception e) {
                Log.e("error", e.getMessage());
            }
        }

    }

    public void openFemale() {
        // The male, female and publish paths share openLocalZone and differ only in the zone name
        // string.
        JumpHelper.openLocalZone(getActivity(), "FreePage_Girl", null);
    }


    public void openFinishBook() {
        JumpHelper.openFinishBookList(getActivity(), null);
    }


    public void openMale() {
        JumpHelper.openLocalZone(getActivity(), "FreePage_Boy", null);
    }

    public void openPublish() {
        JumpHelper.openLocalZone(getActivity(), "FreePage_Publish", null);
    }

    public void openRank() {
        JumpHelper.openRank(getActivity(), null, null, (JumpActivityParameter) null, null);
    }
}
