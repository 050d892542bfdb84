/*
 * Card item adapter for a list grouped into sections, where a LinkedHashMap maps each section key
 * to its first row's position. Lookups walk the map in insertion order, so starts must be added in
 * ascending order. As scroll listener it updates a PinnedHeaderListView's pinned header and
 * reports each change of top section to the click listener.
 */
package bookstore.card.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import app.book.list.ActionItem;
import app.book.list.BaseCard2;
import app.facade.click.ItemClickContext;

import com.qq.reader.R;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.widget.PinnedHeaderListView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SectionCardAdapter extends CardItemAdapter implements SectionIndexer,
        PinnedHeaderListView.SectionHeaderListener, AbsListView.OnScrollListener
{

    /**
     * These fields reuse the superclass's names and hide its fields. The constructor fills both
     * sets, and this class's methods read only its own copies.
     */
    public Context context;

    public ListCardCommon card;

    public List<BaseCard2> items;

    /**
     * Position for which getViewKind returns 0; -1 means none. It is cleared when getViewKind runs
     * for any other position above 0.
     */
    public int pendingSection = -1;
    
    public ItemClickContext clickListener = null;

    public String pageName = "";

    public LinkedHashMap<Integer, Integer> sectionPositions;
    
    public int lastSection = -1;
    
    public SectionCardAdapter(Context context, ListCardCommon card, String pageName, 
            LinkedHashMap<Integer, Integer> sectionPositions)
    {
        super(context, card, pageName);
        this.context = context;
        this.card = card;
        this.items = this.card.getItemList();
        this.pageName = pageName;
        this.sectionPositions = sectionPositions;
    }

    /**
     * Returns 2 for the last item of a section, 1 for other items and 0 for
     * the first or the pending position.
     */
    @Override
    public int getViewKind(int position)
    {
        if (pendingSection != -1 && pendingSection == position)
            return 0;

        if (position <= 0)
            return 0;

        pendingSection = -1;
        int section = getSectionForPosition(position);
        int nextPosition = getPositionForSection(section + 1);
        // Example with starts 0, 5, 9: position 4 is in section 0 and the next start is 5, so it
        // returns 2, while position 6 returns 1. For the last section, getPositionForSection gives
        // 0 rather than -1, so its rows return 1.
        return (nextPosition != -1 && position == nextPosition - 1) ? 2 : 1;
    }

    public int getSectionPosition(int section)
    {
        // Looks up by section key, while getPositionForSection takes an index in insertion order.
        return sectionPositions == null || !sectionPositions.containsKey(section)
                ? -1 : sectionPositions.get(section);
    }

    @Override
    public void setClickListener(ItemClickContext listener)
    {
        this.clickListener = listener;
    }

    /**
     * Get the number of items in this card.
     * 
     * @see android.widget.Adapter#getCount()
     */
    public int getCount()
    {
        return null == items ? 0 : items.size();
    }

    /**
     * Get an card item from the specified position.
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    public Object getItem(int position)
    {
        return null == items ? null : items.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public int getPositionForSection(int section)
    {
        int i = 0;
        // Returns the start of the entry at index section, or 0 when the index is out of range;
        // the map must not be null.
        for (Map.Entry<Integer, Integer> entry : sectionPositions.entrySet())
        {
            if (i == section)
                return entry.getValue();
            i++;
        }
        return 0;
    }

    public int getSectionForPosition(int position)
    {
        int index = 0;
        // Returns the index of the last section starting at or before position. With starts 0, 5,
        // 9, position 7 stops at start 9 (index 2) and returns 1. A position before the first
        // start, or an empty map, gives -1.
        for (Map.Entry<Integer, Integer> entry : sectionPositions.entrySet())
        {
            int value = entry.getValue();
            if (value > position)
                return index - 1;
            
            index++;
        }
        return index - 1;
    }

    public Object[] getSections()
    {
        // Keys come back in insertion order, so an index from getSectionForPosition selects the
        // matching key.
        return sectionPositions.keySet().toArray();
    }

    /**
     * Get the view for specified position.
     * 
     * @see android.widget.Adapter#getView(int, View, ViewGroup)
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (null == convertView)
        {
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    card.getCardItemLayoutId(), null);
        }
        // Items of this card must be ActionItem instances for this cast to succeed.
        final ActionItem item = (ActionItem) getItem(position);
        item.onItemAction(convertView, position, pageName);

        if (null != clickListener)
        {
            convertView.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View view)
                {
                    if (null != item)
                    {
                        item.dispatch(clickListener);
                    }
                }
            });
        }
        return convertView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount)
    {
        if(view instanceof PinnedHeaderListView)
        {
            ((PinnedHeaderListView)view).updatePinnedHeader(firstVisibleItem);
            // The callback fires only when the top section changes. Without a listener the change
            // is held until one is set.
            int newSection = getSectionForPosition(firstVisibleItem);
            if (newSection != lastSection && null != clickListener)
            {
                lastSection = newSection;
                Bundle bundle = new Bundle();
                // The listener receives the section index, not the key, under "index".
                bundle.putInt("index", newSection);
                clickListener.doFunction(bundle);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    @Override
    public void configureHeader(View header, int position, int alpha)
    {
        int sectionNumber = getSectionForPosition(position);
        // The position must be at or after the first section start, because a section index of -1
        // would fail this array lookup.
        int key = (Integer)getSections()[sectionNumber];
        TextView title = (TextView) header.findViewById(R.id.section_title);
        title.setText(String.valueOf(key));
        
    }

}
