/*
 * Maps four jump names to JumpHelper screens: "privilege", "open", "hotlist" and "stack". The
 * hotlist and stack jumps read their values from the handler's params and open nothing when params
 * are null. The open and privilege jumps need only the activity.
 */
package app.jump.route;

import android.app.Activity;

import app.jump.JumpHelper;
import app.jump.PushUrlHandler;

import java.util.List;

public class PageRoute extends PushUrlHandler {

    public PageRoute(Activity activity, String jumpUrl, String pushMessage) {
        super(activity, jumpUrl, pushMessage);
    }

    @Override
    public void initSupportedUrls(List<String> supportedJumpUrls) {
        supportedJumpUrls.add("privilege");
        supportedJumpUrls.add("open");
        supportedJumpUrls.add("hotlist");
        supportedJumpUrls.add("stack");
    }

    @Override
    public boolean handle() throws Exception {
        // Each of the four names returns true, even when a params check skips the jump. An
        // unlisted name returns false.
        switch (getJumpUrl()) {
            case "privilege": {
                openPrivilege(getActivity());
                return true;
            }
            case "open": {
                openPage();
                return true;
            }
            case "hotlist": {
                openHotlist();
                return true;
            }
            case "stack": {
                openStackPage();
                return true;
            }
        }
        return false;
    }

    public void openHotlist() {
        if (getParams() != null) {
            // Keys missing from params are passed to openHotList exactly as read, with no
            // defaults.
            String action = getParams().get("action");
            String actionId = getParams().get("actionId");
            String title = getParams().get("title");
            JumpHelper.openHotList(getActivity(), action, actionId, title);
        }
    }

    public final void openStackPage() {
        if (getParams() != null) {
            // "prefer" holds the tab index, so prefer=2 opens tab 2. A non-numeric value makes
            // Integer.parseInt throw NumberFormatException, which leaves through handle().
            int tabIndex = Integer.parseInt(getParams().get("prefer"));
            JumpHelper.openStack(getActivity(), tabIndex);
        }
    }

    public void openPage() {
        JumpHelper.openPage(getActivity());
    }

    /**
     * Takes the activity as an argument. handle() supplies getActivity().
     */
    public void openPrivilege(Activity activity) {
        JumpHelper.openPrivilege(activity);
    }
}
