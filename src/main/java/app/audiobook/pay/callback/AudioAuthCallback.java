/*
 * Receives the result of AudioBookPayModel.checkAudioAuth, which calls exactly one of these four
 * methods per reply or connection failure.
 */
package app.audiobook.pay.callback;

import java.util.List;

public interface AudioAuthCallback {
    /**
     * 未被购买的回调函数
     *
     * @param noauthSets 未购买的章节
     */
    void onNotPurchased(List<Integer> noauthSets);


    /**
     * 被购买的回调函数
     */
    void onPurchased();


    /**
     * 网络错误回调
     */
    void onNetworkError();

    /**
     * 权限校验错误回调
     */
    void onAuthError();
}
