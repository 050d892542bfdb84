/*
 * Keeps a link set through setUrl and opens it on click. App-scheme links go through
 * JumpUtils.openUrl; anything else, including http links, opens as a web page with no jump
 * parameter.
 */
package app.module.bookstore.card.detail;

import android.app.Activity;
import android.text.TextUtils;

import app.facade.click.ItemClickContext;
import app.jump.JumpHelper;
import app.jump.JumpUtils;

/**
 * 名人堂详情：打开详情链接
 */
public class HallOfFameDetailHelper {

    public String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public void jump(ItemClickContext context) {
        // Nothing happens without a click context, a link or a source activity.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Activity activity = context.getFromActivity();
        if (activity == null) {
            return;
        }
        if (JumpUtils.isJumpUrl(url)) {
            JumpUtils.openUrl(activity, url);
        } else {
            JumpHelper.openWebPage(activity, url, null);
        }
    }
}
