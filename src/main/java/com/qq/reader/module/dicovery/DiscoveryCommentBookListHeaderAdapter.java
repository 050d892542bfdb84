/*
 * Supplies three fixed header entries for the discovery comment list, each shown with the same
 * book icon, its title and a count label. titles and icons are parallel lists filled in the
 * constructor, so position i picks the matching pair, while getCount follows titles alone.
 */
package com.qq.reader.module.dicovery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryCommentBookListHeaderAdapter extends BaseAdapter {
    public List<Drawable> icons;
    public Context context = null;
    public List<String> titles = null;

    public DiscoveryCommentBookListHeaderAdapter(Context context) {
        this.context = context;
        this.titles = new ArrayList();
        this.icons = new ArrayList();
        this.titles.add("书荒求助");
        this.titles.add("大神沙龙");
        this.titles.add("原创交流");
        // One drawable is added per title so that both lists keep the same length; getView indexes
        // icons with the same position it uses for titles.
        this.icons.add(this.context.getResources().getDrawable(R.drawable.icon_book));
        this.icons.add(this.context.getResources().getDrawable(R.drawable.icon_book));
        this.icons.add(this.context.getResources().getDrawable(R.drawable.icon_book));
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public Object getItem(int i) {
        return this.titles.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // The string equals Context.LAYOUT_INFLATER_SERVICE, and a view is inflated only when
            // none is recycled. The count label is then set to the fixed text "1000" on every row.
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.discovery_comment_header_item, null);
        }
        ((ImageView) ViewHolder.get(view, R.id.iv_comment_header_icon)).setBackgroundDrawable(this.icons.get(i));
        ((TextView) ViewHolder.get(view, R.id.tv_comment_header_title)).setText(this.titles.get(i));
        ((TextView) ViewHolder.get(view, R.id.tv_comment_header_count)).setText("1000");
        return view;
    }
}
