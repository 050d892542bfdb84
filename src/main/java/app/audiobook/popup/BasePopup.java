/*
 * Base for popups that hold a public PopupWindow2. isPopupShowing returns false until a window is
 * assigned.
 */
package app.audiobook.popup;

import app.audiobook.popup.window.PopupWindow2;

public abstract class BasePopup implements Showable {

    public PopupWindow2 popupWindow;

    public boolean isPopupShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

}
