/*
 * Each request and each result becomes one RDM.stat event named by a fixed prefix plus the page
 * key, so counting page_request_detail against page_result_detail events gives the share of detail
 * loads per outcome. Requests carry no parameters, and results carry the caller's string under
 * "result".
 */
package com.qq.reader.common.monitor.performance;

import com.qq.reader.common.monitor.RDM;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts requests of key pages and their results, so failure rates can be computed: every
 * request and every result is one event.
 */
public class PageLoadFailureReporter {
    public static final Companion Companion = new Companion();

    public static class Companion {
        private static final PageLoadFailureReporter INSTANCE = new PageLoadFailureReporter();

        public PageLoadFailureReporter getInstance() {
            return INSTANCE;
        }
    }

    private void request(String page) {
        RDM.stat("page_request_" + page, null);
    }

    /**
     * The result string is stored as given, even when null. For page "detail" and result "fail",
     * the event is page_result_detail with {result=fail}.
     */
    private void result(String page, String result) {
        Map<String, String> params = new HashMap<>();
        params.put("result", result);
        RDM.stat("page_result_" + page, params);
    }

    public void reportDetailPageRequest() {
        request("detail");
    }

    public void reportDetailPageResult(String result) {
        result("detail", result);
    }

    public void reportOnlineChapterBuy() {
        request("online_chapter_buy");
    }

    public void reportOnlineChapterBuyResult(String result) {
        result("online_chapter_buy", result);
    }

    public void reportRechargeRequest() {
        request("recharge");
    }

    public void reportRechargeResult(String result) {
        result("recharge", result);
    }
}
