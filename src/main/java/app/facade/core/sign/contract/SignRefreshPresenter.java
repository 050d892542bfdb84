package app.facade.core.sign.contract;

public interface SignRefreshPresenter extends SignPresenter {
    /**
     * Unlike refreshSignPanel, this takes no SignInfo to draw from.
     */
    void reloadSignPanel();

    /**
     * Asks for the week's sign-in state; the answer redraws the panel.
     */
    void requestSignInfo();
}
