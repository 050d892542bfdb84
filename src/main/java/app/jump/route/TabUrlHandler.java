/*
 * Routes two tab paths: index opens a screen chosen by the from parameter, and rights opens a
 * rights page with tab, book and type indices plus a vip type. Paths are matched
 * case-insensitively, and anything else returns false.
 */
package app.jump.route;

import android.app.Activity;

import app.jump.JumpHelper;
import app.jump.PushUrlHandler;

import java.util.List;
import java.util.Map;

public class TabUrlHandler extends PushUrlHandler {

    public TabUrlHandler(Activity act, String url, String pushMessage) {
        super(act, url, pushMessage);
    }

    @Override
    public void initSupportedUrls(List<String> supportList) {
        supportList.add("index");
        supportList.add("rights");
    }

    @Override
    public boolean handle() throws Exception {
        String path = getPath();
        // equalsIgnoreCase lets "INDEX" match too, and a null path falls through to false rather
        // than throwing.
        if ("index".equalsIgnoreCase(path)) {
            openFrom();
            return true;
        } else if ("rights".equalsIgnoreCase(path)) {
            openRights();
            return true;
        }
        return false;
    }

    public final void openFrom() {
        String tab = null;
        Map<String, String> params = getParams();
        if (params != null) {
            tab = params.get("from");
        }
        JumpHelper.openFrom(getActivity(), tab);
    }

    public final void openRights() {
        String tab = null;
        String id = null;
        String type = null;
        // without params the vip type falls back to "0"
        String jumpPage = "0";
        Map<String, String> params = getParams();
        if (params != null) {
            tab = params.get("tabIndex");
            id = params.get("bookIndex");
            type = params.get("heytapIndex");
            // When params exist but lack viptype, jumpPage becomes null, so the "0" default
            // applies only when the params map is null.
            jumpPage = params.get("viptype");
        }
        JumpHelper.openRights(getActivity(), tab, id, type, jumpPage);
    }
}
