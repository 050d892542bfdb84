/*
 * Opens a content detail screen or its reply list for the "detail" and "replylist" jump names.
 * Both read "tid" and "ctype" from the handler's params and pass them to JumpHelper with the
 * current activity.
 */
package app.jump.route;

import android.app.Activity;

import app.jump.JumpHelper;
import app.jump.PushUrlHandler;

import java.util.List;

public class DetailReplyRoute extends PushUrlHandler {

    public DetailReplyRoute(Activity activity, String jumpUrl, String pushMessage) {
        super(activity, jumpUrl, pushMessage);
    }

    @Override
    public void initSupportedUrls(List<String> supportedJumpUrls) {
        supportedJumpUrls.add("detail");
        supportedJumpUrls.add("replylist");
    }

    @Override
    public boolean handle() throws Exception {
        String jumpUrl = getJumpUrl();
        // Either supported name returns true even when params are null and nothing opens. Any
        // other name returns false.
        switch (jumpUrl) {
            case "detail": {
                openDetail();
                return true;
            }
            case "replylist": {
                openReplyList();
                return true;
            }
        }
        return false;
    }

    public void openDetail() {
        if (getParams() != null) {
            String tid = getParams().get("tid");
            String ctype = getParams().get("ctype");

            // Only the detail path puts the push message on the jump parameter as its url.
            // openReplyList passes getParameter() unchanged.
            JumpHelper.openDetail(getActivity(), tid, ctype, getParameter().setUrl(getPushMessage()));
        }
    }

    public void openReplyList() {
        if (getParams() != null) {
            String tid = getParams().get("tid");
            String ctype = getParams().get("ctype");

            JumpHelper.openReplyList(getActivity(), tid, ctype, getParameter());
        }
    }
}
