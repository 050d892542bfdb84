/*
 * Recycler adapter whose rows are BaseDataItem objects that choose their own layout and bind
 * themselves. The view type for a position is the item's layout id, the holder is inflated from
 * that id, and convert hands the holder to the item. An item that throws while binding is hidden
 * instead of crashing the list.
 */
package com.qq.reader.audiobook.base.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.bookstore.dataitem.BaseDataItem;

import com.qq.reader.widget.recyclerview.base.BaseQuickAdapter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

import java.util.List;

/**
 * 书城的适配器
 */

public class AudioBookStoreAdapterForRecyclerView extends BaseQuickAdapter<BaseDataItem, BaseViewHolder> {


    public Context context;



    public AudioBookStoreAdapterForRecyclerView(Context context, List<BaseDataItem> list) {
        super(list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, int position) {
        final BaseDataItem viewHolder = getItem(position);
        if (viewHolder != null) {
            // The index is set before attachView so the item knows its list position while it
            // binds.
            viewHolder.setIndex(position);
            try {
                viewHolder.attachView(holder);
            } catch (Exception e) {
                holder.itemView.setVisibility(View.GONE);
                viewHolder.hideItem();
                Log.printErrStackTrace("AudioBookStoreAdapterForRecyclerView", e, null, null);
            }
        }
    }




    @Override
    public int getDefItemViewType(int position) {
        BaseDataItem viewHolder = getItem(position);
        int layoutId = 0;
        if (viewHolder != null) {
            layoutId = viewHolder.getLayoutId();
        }
        // A missing item or a non-positive layout id becomes view type 0, and
        // onCreateDefViewHolder then gets that 0 as the layout id to inflate.
        if (layoutId <= 0) {
            layoutId = 0;
        }
        return layoutId;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int id) {
        // With no context, the holder is built around a null view.
        View parent = context != null ? LayoutInflater.from(context).inflate(id, viewGroup, false) : null;
        return createBaseViewHolder(parent);
    }



}
