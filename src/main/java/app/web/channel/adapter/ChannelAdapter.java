/*
 * Backs a grid of channel titles from a list of ColumnWebEntity, drawing one cell per entry with
 * its title. Two settings blank a cell's text while keeping its entry: selectedPosition marks one
 * cell, and showLastItem set to false blanks the final one. removeSelectedItem then drops the
 * marked entry and clears the mark, and addItem appends an entry; both redraw the grid.
 */
package app.web.channel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qq.reader.module.bookstore.qweb.channel.ColumnWebEntity;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class ChannelAdapter extends BaseAdapter {
    public Context context;              //上下文
    public List<ColumnWebEntity> entities; //其他频道列表
    public TextView itemTextView;                  //频道内容
    /**
     * -1 means no cell is marked, because no position ever equals it, so getView blanks nothing
     * for it.
     */
    public int selectedPosition = -1;                  //要删除的position

    public boolean showLastItem = true;

    public ChannelAdapter(Context context, List<ColumnWebEntity> list) {
        this.context = context;
        entities = list;
    }

    public void addItem(ColumnWebEntity entity ) {
        entities.add(entity);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == entities ? 0 : entities.size();
    }

    @Override
    public ColumnWebEntity getItem(int position) {
        if (entities == null || entities.size() == 0) {
            return null;
        }
        return entities.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call, so itemTextView always points at the text view of
        // the cell drawn most recently.
        View view = LayoutInflater.from(context).inflate(R.layout.qweb_item_channel_gridview, null);
        itemTextView = (TextView) view.findViewById(R.id.text_item);
        ColumnWebEntity entity = getItem(position);
        itemTextView.setText(entity.getTitleName());

        // Both checks run after the title is set and can only empty it; a position can be blanked
        // by either rule.
        if (!showLastItem && position == entities.size() - 1) {
            itemTextView.setText("");
        }

        if(this.selectedPosition == position)
        {
            itemTextView.setText("");
        }

        return view;
    }

    public void setShowLastItem(boolean show) {
        showLastItem = show;
    }

    public void removeSelectedItem() {
        try {
            // The int argument selects List.remove(int), so the entry at that index goes. With the
            // mark at -1 or past the end, the call throws and the error is logged below, and both
            // the list and the mark stay as they were.
            entities.remove(this.selectedPosition);
            this.selectedPosition = -1;
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.printErrStackTrace("OtherAdapter", e, null, null);
        }
    }
}
