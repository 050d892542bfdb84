/*
 * Opens an audiobook's detail screen from a URL whose server action is "detail". The action is
 * registered in the pool, parserURL dispatches to goBookDetail, and goBookDetail reads mediaBookId
 * and isRich from the parameter map and hands them to JumpActivityUtil.
 */
package com.qq.reader.qurl.impl;

import android.app.Activity;

import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.qurl.URLServer;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class URLServerOfAudioBook extends URLServer {
    private final String SERVER_ACTION_DETAIL = "detail";

    public URLServerOfAudioBook(Activity bindActivity, String url, String jumpActivityParameter) {
        super(bindActivity, url, jumpActivityParameter);
    }

    @Override
    public void initMatchServerActionPool(List<String> actionPool) {
        actionPool.add(SERVER_ACTION_DETAIL);
    }

    @Override
    public boolean parserURL() throws Exception {
        switch (getServerAction()) {
            case SERVER_ACTION_DETAIL:
                goBookDetail();
                return true;
        }
        // Any other action returns false, reporting the URL as not handled here.
        return false;
    }

    public void goBookDetail() {
        if (getParameterMap() != null) {
            try {
                String mediaBookId = getParameterMap().get("mediaBookId");
                String isRich = getParameterMap().get("isRich");
                // isRich defaults to 0 when absent; a non-numeric value such as "yes" makes
                // parseInt throw, so the jump is skipped and the error is logged.
                int iIsRich = 0;
                if (isRich != null) {
                    iIsRich = Integer.parseInt(isRich);
                }
                JumpActivityUtil.goAudioBookDetail(getBindActivity(), mediaBookId, iIsRich);
            } catch (Exception exc) {
                Log.printErrStackTrace("URLServerOfAudioBook", exc, null, null);
                Log.e("error", exc.getMessage());
            }
        }
    }
}
