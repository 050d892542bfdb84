/*
 * Holds one titled group of chapter rows for the batch list. The adapter treats expanded as the
 * group's check state and copies enabled onto the group's items.
 */
package app.audio.download.batch;

import java.util.ArrayList;

public class ChapterGroup
{
    public ArrayList<ChapterItem> items;
    public boolean expanded;
    public boolean enabled;
    public String title;

    /**
     * Leaves title null and enabled false. The titled constructor sets enabled to true.
     */
    public ChapterGroup()
    {
        this.items = new ArrayList<>();
        this.expanded = false;
    }

    public ChapterGroup(String title)
    {
        this.title = title;
        this.items = new ArrayList<>();
        this.expanded = false;
        this.enabled = true;
    }

    public void addItem(ChapterItem item)
    {
        this.items.add(item);
    }

    public int getItemCount()
    {
        return this.items.size();
    }

    public ChapterItem getItem(int position)
    {
        // Throws IndexOutOfBoundsException for a position outside 0 to size-1.
        return this.items.get(position);
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public boolean isExpanded()
    {
        return this.expanded;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setEnabled(boolean isEnabled)
    {
        this.enabled = isEnabled;
    }

    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }

    public void toggleExpanded()
    {
        // The adapter calls this to check or uncheck the whole group, then syncs the items to the
        // new value.
        this.expanded = (!this.expanded);
    }
}
