/*
 * Dispatches twelve discover-section paths to their screens, with initSupportedUrls and handle
 * listing the same names, so both must change together when adding a page. Most targets open with
 * a null jump parameter, while index, listen zone, VIP zone and today-free pass the handler's own
 * parameter. Audio, VIP zone and today-free also read URL query values, and an unknown path
 * returns false.
 */
package app.jump.route;

import android.app.Activity;
import android.text.TextUtils;

import app.jump.JumpHelper;
import app.jump.PushUrlHandler;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.dispatch.R;
import com.qq.reader.qurl.JumpActivityParameter;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class DiscoverUrlHandler extends PushUrlHandler {
    public DiscoverUrlHandler(Activity act, String url, String pushMessage) {
        super(act, url, pushMessage);
    }

    @Override
    public void initSupportedUrls(List<String> supportList) {
        supportList.add("index");
        supportList.add("vipzone");
        supportList.add("todayfree");
        supportList.add("listenzone");
        supportList.add("specialtopic");
        supportList.add("finishbook");
        supportList.add("classic");
        supportList.add("limittimediscountbuy");
        supportList.add("editorchoice");
        supportList.add("authorsindex");
        supportList.add("audiosecondpage");
        supportList.add("discoverlantern");
    }

    @Override
    public boolean handle() throws Exception {
        String path = getPath();
        // The path must be non-null, since switching on a null String throws NullPointerException.
        switch (path) {
            case "index":
                openIndexPage();
                return true;
            case "vipzone":
                openVipZonePage();
                return true;
            case "todayfree":
                openTodayFreePage();
                return true;
            case "listenzone":
                openListenZonePage();
                return true;
            case "specialtopic":
                openSpecialTopicPage();
                return true;
            case "finishbook":
                openFinishBookPage();
                return true;
            case "classic":
                openClassicPage();
                return true;
            case "limittimediscountbuy":
                openLimitTimePage();
                return true;
            case "editorchoice":
                openEditorPage();
                return true;
            case "authorsindex":
                openAuthorsPage();
                return true;
            case "audiosecondpage":
                openAudioPage();
                return true;
            case "discoverlantern":
                openDiscoverPage();
                return true;
            default:
        }
        return false;
    }

    /**
     * Passes actionId, action, actionTag, actionFlag and title straight through, and any of them
     * is null when absent. Failures are logged with a stack trace and swallowed, so handle still
     * reports success.
     */
    public void openAudioPage() {
        if (getParams() != null) {
            try {
                String id = this.getParams().get("actionId");
                String name = this.getParams().get("action");
                String type = this.getParams().get("actionTag");
                String oldName = this.getParams().get("actionFlag");
                String title = this.getParams().get("title");
                JumpHelper.openAudio(this.getActivity(), id, name, type, oldName, title);
            } catch (Exception e) {
                Log.printErrStackTrace("URLServerOfAudioHome", e, null, null);
                Log.e("error", e.getMessage());
            }
        }
    }

    public void openClassicPage() {
        JumpHelper.openSimplePage(this.getActivity(), (JumpActivityParameter) null);
    }

    public void openAuthorsPage() {
        JumpHelper.openAuthorList(this.getActivity(), (JumpActivityParameter) null);
    }

    public void openDiscoverPage() {
        JumpHelper.openDiscoverList(this.getActivity(), (JumpActivityParameter) null);
    }

    public void openEditorPage() {
        JumpHelper.goEditorChoice(this.getActivity(), null);
    }

    public void openFinishBookPage() {
        JumpHelper.openFinishBookList(this.getActivity(), null);
    }

    public void openIndexPage() {
        JumpHelper.openIndexList(this.getActivity(), this.getParameter());
    }

    public void openLimitTimePage() {
        JumpHelper.openLimitTimeList(this.getActivity(), null);
    }

    public void openListenZonePage() {
        JumpHelper.openListenZone(this.getActivity(), false, this.getParameter());
    }

    public void openSpecialTopicPage() {
        JumpHelper.openSpecialTopic(this.getActivity(), null, "0", null);
    }

    /**
     * Reads pageType, trimmed, and defaults to the empty string when params or the value are
     * missing. It stores the result as the jump parameter's extra, then opens the recommend screen
     * titled with the bookrecommend string resource.
     */
    public void openVipZonePage() {
        String type = "";
        if (getParams() != null && getParams().get("pageType") != null) {
            type = getParams().get("pageType").trim();
        }
        JumpActivityParameter parameter = this.getParameter();
        // Without a jump parameter the pageType is dropped and the screen opens with a null
        // parameter.
        if (parameter != null) {
            parameter.setExtra(type);
        }
        JumpHelper.openRecommend(this.getActivity(), parameter, BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.bookrecommend));
    }

    /**
     * Calls openWithPushMessage first, then opens either a specific tab or the free list, both
     * titled with the bookrecommend string.
     */
    public void openTodayFreePage() {
        this.openWithPushMessage();
        String tab = "";
        if (this.getParams() != null) {
            // tab is null when the key is missing, and TextUtils.isEmpty treats null and "" alike,
            // so either case falls back to the free list.
            tab = this.getParams().get("tab");
        }
        if (!TextUtils.isEmpty(tab)) {
            // tab must be a decimal integer, so "2" opens tab 2, while a non-numeric value makes
            // Integer.parseInt throw NumberFormatException out of handle.
            JumpHelper.openTab(this.getActivity(), Integer.parseInt(tab), this.getParameter(), BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.bookrecommend));
        } else {
            JumpHelper.openFreeList(this.getActivity(), this.getParameter(), BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.bookrecommend));
        }
    }
}
