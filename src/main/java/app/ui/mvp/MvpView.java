/*
 * Empty marker type that bounds the view parameter of MvpPresenter.
 */
package app.ui.mvp;

public interface MvpView {
}
