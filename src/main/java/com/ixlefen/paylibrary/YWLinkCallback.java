/*
 * Implemented by the UI layer. Show methods receive the request, hide methods take nothing, and
 * payFinish gets both response and request.
 */
package com.ixlefen.paylibrary;

/**
 * 支付流程与界面层之间的回调：各步骤的弹窗显示/隐藏，以及最终结果
 */
public interface YWLinkCallback {

    /**
     * 测试环境下发起支付前的确认弹窗
     */
    void showPromptDialog(YWDataRequest request);

    /**
     * 请求key、下单期间的等待弹窗
     */
    void showPayDialog(YWDataRequest request);

    void hidePayDialog();

    /**
     * 渠道支付成功后，查询开通产品期间的等待弹窗
     */
    void showProductDialog(YWDataRequest request);

    void hideProductDialog();

    void payFinish(YWPayResponse response, YWDataRequest request);
}
