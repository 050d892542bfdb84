/*
 * Text option with a selection flag. The fields are public, so the getters and setters are not the
 * only way to read or change them.
 */
package app.feed.model;

public class SelectableItem {
    public String text;
    public boolean isSelected;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
