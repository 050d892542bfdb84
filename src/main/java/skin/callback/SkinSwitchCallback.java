/*
 * Reports whether switching to a skin succeeded, with id or message.
 */
package skin.callback;

public interface SkinSwitchCallback {
    /**
     * 皮肤切换成功
     */
    void onSwitchSucceeded(String skinId);

    /**
     * 切换失败回调
     */
    void onSwitchFailed(String msg);
}
