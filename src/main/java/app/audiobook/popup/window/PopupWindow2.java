package app.audiobook.popup.window;

/**
 * BasePopup relies only on isShowing; show() opens the layer.
 */
public interface PopupWindow2 {

    /**
     * 弹层是否显示
     *
     * @return 弹出状态
     */
    boolean isShowing();

    /**
     * 显示弹层
     */
    void show();
}
