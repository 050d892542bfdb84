/*
 * Supplies ActionBarPresenter with the home-as-up flag and status bar type.
 */
package app.actionbar;

/**
 * ActionBar 主动公开的能力
 */
public interface ActionBarHost {

    boolean isHomeAsUpEnabled();

    int getStatusType();
}
