/*
 * Holds one raw entry of row data; ClassifySelector.setData copies its id, title and selected flag
 * into a TabItem.
 */
package app.category.filter;

public class ClassifyTab {
    public int id;
    public String title;
    public boolean selected;

    public ClassifyTab(int id, String title, boolean selected) {
        this.id = id;
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
