/*
 * Marker interface with no methods. BasePopup implements it.
 */
package app.audiobook.popup;

public interface Showable {
}
