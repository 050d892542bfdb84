/*
 * Opens the read-zone screen for the readzone path, using the URL's title as label and its index
 * parameter as the zone type number. Other paths return false.
 */
package app.jump.route;

import android.app.Activity;

import app.jump.JumpHelper;
import app.jump.PushUrlHandler;

import java.util.List;

public class ReadZoneUrlHandler extends PushUrlHandler {
    public ReadZoneUrlHandler(Activity act, String url, String pushMessage) {
        super(act, url, pushMessage);
    }

    @Override
    public void initSupportedUrls(List<String> supportList) {
        supportList.add("readzone");
    }

    @Override
    public boolean handle() throws Exception {
        switch (getPath()) {
            case "readzone":
                openReadZone();
                return true;
            default:
        }
        return false;
    }

    public void openReadZone() {
        if (this.getParams() != null) {
            String typeIndex = this.getParams().get("index");
            String label = this.getParams().get("title");
            // Integer.valueOf needs a decimal string, so "3" gives 3, while a missing or
            // non-numeric index throws NumberFormatException, which propagates out of handle.
            JumpHelper.openReadZone(this.getActivity(), label, Integer.valueOf(typeIndex), null);
        }
    }
}
