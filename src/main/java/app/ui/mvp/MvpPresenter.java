/*
 * Presenter contract bound to an MvpView type, exposing a single refresh or reload call.
 */
package app.ui.mvp;

public interface MvpPresenter<V extends MvpView> {
    /**
     * 刷新或重新加载
     */
    void refresh();
}
