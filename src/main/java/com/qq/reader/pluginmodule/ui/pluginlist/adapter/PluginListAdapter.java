/*
 * Shows CategoryState rows in a RecyclerView with a single view type and opens a screen for the
 * tapped category. setData copies the given rows into the adapter's own list and redraws
 * everything. Each holder keeps the row it was last bound to, and its click handler reads that row
 * to choose between the fonts list and the download screen.
 */
package com.qq.reader.pluginmodule.ui.pluginlist.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.plugin.state.CategoryState;

import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.ui.download.PluginDownloadActivity;
import com.qq.reader.pluginmodule.ui.fonts.FontsListActivity;

import java.util.ArrayList;
import java.util.List;

public class PluginListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public List<CategoryState> items = new ArrayList<>();

    public PluginListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * A null or empty list is ignored, so the current rows stay visible rather than being cleared.
     * Otherwise all rows are replaced and rebound.
     */
    public void setData(List<CategoryState> data){
        if(data == null || data.size() == 0)
            return;
        Log.i("PluginListAdapter","setData data size = " + data.size());
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PluginViewHolder viewHolder = (PluginViewHolder) holder;
        viewHolder.bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters on the item's root element are not
        // applied.
        PluginViewHolder viewHolder = new PluginViewHolder(inflater.inflate(R.layout.layout_plugin_item,null));
        return viewHolder;
    }

    public class PluginViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView icon;
        public TextView nameView;
        public TextView statusView;
        public ImageView redDot;
        public RelativeLayout rootView;
        /**
         * Set on each bind and read by onClick, so a click acts on the row currently shown.
         */
        public CategoryState pluginItem;
        public PluginViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_plugin_icon);
            nameView = itemView.findViewById(R.id.tv_plugin_name);
            statusView = itemView.findViewById(R.id.tv_plugin_status);
            redDot = itemView.findViewById(R.id.img_red_dot);
            rootView = itemView.findViewById(R.id.root_plugin_item);
            rootView.setOnClickListener(this);
        }

        public void bind(CategoryState item){
            pluginItem = item;
            // The label text comes from the category's url field, and the icon from its file name.
            String imgId = pluginItem.getCategory().getUrl();
            nameView.setText(imgId);
            // The red dot follows isDownloaded, which the activity sets when an upgrade exists.
            // INVISIBLE keeps the dot's space so rows stay aligned.
            redDot.setVisibility(pluginItem.isDownloaded() ? View.VISIBLE : View.INVISIBLE);

            Log.i("PluginListAdapter","bindData imgUrl = " + item.getCategory().getFileName());
            // The Huawei and CoFree flavors hide the icon and skip loading it.
            if (FlavorUtils.isHuaWei() || FlavorUtils.isCoFree()) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                ImageUtils.displayImage(context, item.getCategory().getFileName(), icon, ImageUtils.getLocalstoreCommonOptions());
            }

            if(item.isChecked()){
                statusView.setVisibility(View.VISIBLE);
            } else{
                statusView.setVisibility(View.INVISIBLE);
            }
        }
        @Override
        public void onClick(View v) {
            Log.i("PluginListAdapter","PluginViewHolder onClick");
            // The total size is used as the type key. For example, 2 becomes "2" and opens
            // FontsListActivity; any other type opens PluginDownloadActivity. Both receive the
            // type as the plugin_type extra.
            int type = pluginItem.getCategory().getTotalSize();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("plugin_type",String.valueOf(type));
            intent.putExtras(bundle);
            if(String.valueOf(type).equals("2")){
                intent.setClass(context, FontsListActivity.class);
                context.startActivity(intent);
            } else{
                intent.setClass(context, PluginDownloadActivity.class);
                context.startActivity(intent);
            }
        }
    }
}
