/*
 * List adapter over topic-kind items, where each item supplies its own view type, layout id and
 * binding. getView inflates the item's layout only when no recycled view is passed, then lets the
 * item bind to it. Every item must be a TopicListCardKinds.TopicKindItem, since getItemViewType
 * and getView cast to that type.
 */
package bookstore.card.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.book.list.BaseCard2;
import app.facade.click.ItemClickContext;

import com.qq.reader.module.bookstore.qnative.card.impl.TopicListCardKinds;

import java.util.List;

public class TopicKindsAdapter extends BaseAdapter
{

    public Context context;

    public List<BaseCard2> items;

    public TopicKindsAdapter(Context context, List<BaseCard2> items)
    {
        this.context = context;
        this.items = items;
    }

    public void setClickListener(ItemClickContext listener)
    {
    }

    @Override
    public int getCount()
    {
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null == items ? null : items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        TopicListCardKinds.TopicKindItem topicKind = (TopicListCardKinds.TopicKindItem) getItem(position);
        return topicKind.getViewType();
    }

    @Override
    public int getViewTypeCount()
    {
        // Each item's getViewType must lie in 0 to 3 for this count. The list recycles views only
        // within a type, which lets getView reuse convertView without checking its layout.
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final TopicListCardKinds.TopicKindItem topicKind = (TopicListCardKinds.TopicKindItem) getItem(position);
        if (null == convertView)
        {
            convertView = LayoutInflater.from(context).inflate(topicKind.getLayoutId(), null);
        }
        topicKind.bindView(convertView);
        return convertView;
    }

}
