/*
 * Grid adapter that lists skin plugins with previews sized for three columns, computed once from
 * the screen width at construction. setItems copies the given list into the adapter's own list and
 * refreshes the grid. getView recycles views through a ViewHolder2 tag and fills in name, price,
 * bought badge, selection mark and preview image. Positions below headRowCount get a 16 dp top
 * padding, and all others get none; header support is switched off.
 */
package plugin.skin.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.plugin.handler2.SkinPluginHandler;
import app.plugin.model.PluginInfo;
import app.helper.resource.DimenUtils;
import skin.model.PluginItem;
import app.plugin.channel.util.ChannelIdUtils;
import com.reader.app.statistics.selectable.GeneSelectable;

import com.bumptech.glide.request.RequestOptions;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.pluginmodule.R;

import java.util.ArrayList;
import java.util.List;

public class SkinListAdapter extends BaseAdapter implements GeneSelectable {
    public Context context;
    /**
     * The adapter's own copy; setItems replaces its contents rather than keeping the caller's
     * list.
     */
    public List<PluginItem> items = new ArrayList<>();
    public int itemWidth;
    public int itemHeight;
    /**
     * Compared against the item position, not a row index: positions below this value get the top
     * padding in getView.
     */
    public int headRowCount;

    public SkinListAdapter(Context context, int headRowCount) {
        this.context = context;
        this.headRowCount = headRowCount;
        initItemWHInInitMode();
    }

    /**
     * A null argument is not accepted, because addAll throws on it.
     */
    public void setItems(List<PluginItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 初始化item的宽高
     */
    public final void initItemWHInInitMode() {
        // The screen width minus 48 dp of margins, divided by three, gives the width, and the
        // height is that width divided by 0.5652174. At 2x density, a 1080 px screen loses 96 px,
        // giving a width of 984 / 3 = 328 and a height of 328 / 0.5652174 ≈ 580.3, truncated to
        // 580.
        int screenWidth = DisplayUtils.getScreenWidth(context);
        int itemLayoutMarginLeft = DimenUtils.dp2px(16.0F);
        int itemLayoutMarginRight = DimenUtils.dp2px(16.0F);
        int itemContainerMarginLeft = DimenUtils.dp2px(8.0F);
        int itemContainerMarginRight = DimenUtils.dp2px(8.0F);
        int screenUseSpace = itemLayoutMarginLeft + itemLayoutMarginRight + itemContainerMarginLeft + itemContainerMarginRight;

        itemWidth = (screenWidth - screenUseSpace) / 3;
        itemHeight = (int) (itemWidth / 0.5652174f);
        Log.i("SkinListActivity", "mItemWidth = " + itemWidth + " mItemHeight = " + itemHeight);
    }

    @Override
    public int getCount() {
        if (null != items) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end return null instead of throwing. Negative positions are not
        // range-checked and reach List.get.
        if (null != items && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getHeaderCount() {
        // Header support from GeneSelectable is turned off: no header count, no header views and
        // no spans.
        return 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getHeaderSpan(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is given. The holder and the fixed preview size are
        // set once per inflated view and reused afterwards.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.theme_list_grid_ui, null);
            // A value of -1 is MATCH_PARENT, so the cell fills its grid slot in both directions.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(-1, -1);
            convertView.setLayoutParams(params);

            ViewHolder2 holder = new ViewHolder2();
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            holder.imgPic = (ImageView) convertView.findViewById(R.id.img_theme_pic);
            holder.cbSelect = (ImageView) convertView.findViewById(R.id.cb_select);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_theme_name);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_theme_price);
            holder.tvBought = (TextView) convertView.findViewById(R.id.tv_bought);

            // The preview image gets the width and height computed at construction.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            holder.imgPic.setLayoutParams(lp);

            convertView.setTag(holder);
        }
        ViewHolder2 holder = (ViewHolder2) convertView.getTag();
        if (null != holder) {
            // Binding happens only for valid positions; a recycled view handed in for an
            // out-of-range position keeps its old content.
            if (null != items && position < items.size()) {

                PluginInfo viewItem = items.get(position);

                if (null != viewItem) {// item数据存在
                    holder.tvName.setText(viewItem.getPackageName());
                    holder.tvPrice.setText(viewItem.getCoinBalance());
                    // The bought badge is hidden when the status equals
                    // SkinPluginHandler.TYPE_FOUR or the item is disabled, and shown otherwise.
                    if (SkinPluginHandler.TYPE_FOUR.equals(viewItem.getStatus()) ||
                            !viewItem.isEnabled()) {
                        holder.tvBought.setVisibility(View.GONE);
                    } else {
                        holder.tvBought.setVisibility(View.VISIBLE);
                    }

                    // The selection mark shows only on items whose user id equals the channel id
                    // read from the application context.
                    if (ChannelIdUtils.getChannelId(BaseApplication.getInstance().getApplicationContext()).equals(viewItem.getUserId())) {
                        holder.cbSelect.setVisibility(View.VISIBLE);
                    } else {
                        holder.cbSelect.setVisibility(View.GONE);
                    }
                    // User id "2017" uses a bundled drawable. Every other item loads its image
                    // from getVersion, with the default background as both placeholder and error
                    // image.
                    if ("2017".equals(viewItem.getUserId())) {
                        holder.imgPic.setImageResource(R.drawable.skin_default_img);
                    } else {
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.plugin_skin_default_bg)
                                .error(R.drawable.plugin_skin_default_bg);
                        ImageUtils.displayImage(context, viewItem.getVersion(), holder.imgPic, options);
                    }
                }
                if (null != holder.rootLayout) {
                    // This runs even when the item itself is null, so the padding stays correct
                    // for recycled views.
                    if (position >= this.headRowCount) {
                        holder.rootLayout.setPadding(0, 0, 0, 0);
                    } else {
                        holder.rootLayout.setPadding(0, DimenUtils.dp2px(16.0F), 0, 0);
                    }
                }
            }
        }

        return convertView;
    }

    /**
     * Holds the cached child views stored as the view's tag, so getView avoids repeated
     * findViewById calls. As an inner class, each holder keeps a reference to its adapter.
     */
    public class ViewHolder2 {
        public LinearLayout rootLayout;
        public ImageView imgPic;
        public ImageView cbSelect;
        public TextView tvName;
        public TextView tvPrice;
        public TextView tvBought;
    }

    public PluginItem findItemById(String userId) {

        // A linear scan that returns the first item with an equal user id, or null when userId is
        // null or nothing matches.
        if (null != userId && null != items) {
            for (PluginItem item : items) {
                if (userId.equals(item.getUserId())) {
                    return item;
                }

            }
        }
        return null;
    }
}
