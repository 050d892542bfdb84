/*
 * Shows the FeedBackStyle names as a list of selectable titles, with selectedIndex marking at most
 * one of them. A tap stores the tapped position, tells OnStyleSelectedListener, and redraws every
 * row so the selected state moves to the new title. updateSelection lets outside code set the
 * selection the same way, without calling the listener.
 */
package com.huawei.phoneservice.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.phoneservice.feedback.R;
import com.huawei.phoneservice.feedback.entity.FeedBackStyle;

import java.util.List;

/**
 * 反馈问题类型adapter
 */
public class FeedbackStyleAdapter extends RecyclerView.Adapter {
    public List<FeedBackStyle> styles;

    public LayoutInflater inflater;

    /**
     * -1 matches no position, so no title starts out selected.
     */
    public int selectedIndex = -1;

    public Context context;

    /**
     * 问题类型点击监听类
     */
    public interface OnStyleSelectedListener {
        /**
         * 选择第几项，刷新
         *
         * @param selectedIndex 选中项
         */
        void updateSelection(final int selectedIndex);
    }

    public OnStyleSelectedListener selectionListener;

    /**
     * 问题类型适配器
     *
     * @param styleList 问题类型
     * @param context   界面
     */
    public FeedbackStyleAdapter(List<FeedBackStyle> styleList, Context context) {
        styles = styleList;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * 更新问题类型位置
     *
     * @param index 问题类型位置
     */
    public void updateSelection(int index) {
        selectedIndex = index;
        // A full redraw is needed so the previously selected row is rebound and loses its selected
        // state.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.feedback_sdk_question_item_type, parent, false);
        return new StyleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((StyleViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // styles must be non-null; an empty list shows no rows.
        return styles.size();
    }

    /**
     * 问题类型布局ViewHolder
     */
    public static class StyleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public StyleViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.txt_question_type_item);
        }
    }

    public void bindItem(final StyleViewHolder holder, final int position) {
        // setSelected lets the title's state-based drawables and colours show which row is the
        // current choice.
        holder.titleView.setSelected(position == selectedIndex);
        holder.titleView.setText(styles.get(position).styleName);
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is stored before the listener runs, so the listener sees the new
                // selection; setSelectionListener must have been called before any title is
                // tapped, since the listener is not null-checked.
                selectedIndex = (position);
                selectionListener.updateSelection(position);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置监听
     *
     * @param selectionListener 监听
     */
    public void setSelectionListener(OnStyleSelectedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

}
