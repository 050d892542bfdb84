/*
 * Handles only the pay_or_free path by forwarding the title, style and day parameters to the
 * pay-or-free screen, with no activity passed along.
 */
package app.jump.route;

import android.app.Activity;

import app.jump.JumpHelper;
import app.jump.PushUrlHandler;

import java.util.List;

public class PayUrlHandler extends PushUrlHandler {

    public PayUrlHandler(Activity act, String url, String pushMessage) {
        super(act, url, pushMessage);
    }

    @Override
    public void initSupportedUrls(List<String> supportList) {
        supportList.add("pay_or_free");
    }

    @Override
    public boolean handle() throws Exception {
        String path = getPath();
        // The match ignores case, and a null path gives false rather than throwing.
        if ("pay_or_free".equalsIgnoreCase(path)) {
            openPayOrFree();
            return true;
        }
        return false;
    }

    public void openPayOrFree() {
        if (getParams() != null) {
            // day must parse as an int, so "7" gives 7, and a missing or non-numeric value throws
            // NumberFormatException from handle.
            JumpHelper.openPayOrFree(getParams().get("title"), getParams().get("style"), Integer.parseInt(getParams().get("day")));
        }
    }
}
