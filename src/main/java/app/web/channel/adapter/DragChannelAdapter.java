/*
 * Backs the reorderable channel grid, with one cell per channelList entry. moveItem shifts an
 * entry to a new index, records the drop index and sets pendingSelect. The next draw of that index
 * while dragging is off shows it as a blank, selected cell. Positions 0 and 1 are drawn disabled.
 * The selected index and isItemShow blank cells, and removeSelectedItem drops the entry at
 * selected.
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

public class DragChannelAdapter extends BaseAdapter {
    /**
     * 是否显示底部的ITEM
     */
    public boolean isItemShow = true;
    public Context context;
    /**
     * 可以拖动的列表
     */
    public List<ColumnWebEntity> channelList;
    /**
     * TextView 频道内容
     */
    public TextView item_text;

    /**
     * 拖拽放下的位置
     */
    public int dropPosition;
    /**
     * 选中的position, 显示为空, 可被删除
     */
    public int selected = -1;
    public void addItem(ColumnWebEntity channel) {
        channelList.add(channel);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public DragChannelAdapter(Context context, List<ColumnWebEntity> channelList) {
        this.context = context;
        this.channelList = channelList;
    }

    @Override
    public int getCount() {
        return null == channelList ? 0 : channelList.size();
    }

    @Override
    public ColumnWebEntity getItem(int position) {

        if (channelList == null || channelList.size() == 0) {
            return null;
        }

        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.qweb_item_channel_gridview, null);
        item_text = (TextView) view.findViewById(R.id.text_item);
        ColumnWebEntity channel = getItem(position);
        item_text.setText(channel.getTitleName());
        // The drop and last-item branches below can enable one of these two cells again.
        if (position < 2) {
            item_text.setEnabled(false);
        }

        // 移动后在放下位置显示选中状态
        if (pendingSelect && position == dropPosition && !this.isDragging) {
            item_text.setText("");
            item_text.setSelected(true);
            item_text.setEnabled(true);
            pendingSelect = false;
        }

        if (!isItemShow && position == channelList.size() - 1) {
            item_text.setText("");
            item_text.setSelected(true);
            item_text.setEnabled(true);
        }

        if(this.selected == position)
        {
            item_text.setText("");
        }

        return view;
    }

    public void moveItem(int oldPosition, int newPosition) {
        try {
            // dropPosition is recorded before the list changes, so it holds the target even when
            // the move then fails.
            dropPosition = newPosition;

            ColumnWebEntity channel = getItem(oldPosition);
            // Moving forward, the copy goes in one past the target, so removing the original
            // shifts it back onto newPosition: moving [A,B,C,D] from 1 to 3 gives [A,B,C,D,B],
            // then [A,C,D,B]. Moving back, the original slides to oldPosition+1: moving from 3 to
            // 1 gives [A,D,B,C,D], then [A,D,B,C]. Equal positions leave the list unchanged.
            if (oldPosition < newPosition) {
                channelList.add(newPosition + 1, channel);
                channelList.remove(oldPosition);
            } else {
                channelList.add(newPosition, channel);
                channelList.remove(oldPosition + 1);
            }
            // pendingSelect is set only after both list edits succeed.
            pendingSelect = true;
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.printErrStackTrace("DragAdapter", e, null, null);
        }
    }

    public void removeSelectedItem() {
        // selected must hold a valid index before this call, because the exception from
        // remove(int) is not caught here.
        channelList.remove(this.selected);
        this.selected = -1;
        notifyDataSetChanged();
    }

    // 拖拽模式
    public boolean isDragging = false;
    // 移动后等待在放下位置显示选中状态
    public boolean pendingSelect = false;

    /**
     * Setting false makes getView blank the last cell and draw it selected and enabled.
     */
    public void setLastItemEnabled(boolean enabled) {
        isItemShow = enabled;
    }

    public void setDragging(boolean isDragging) {
        this.isDragging = isDragging;
    }

}
