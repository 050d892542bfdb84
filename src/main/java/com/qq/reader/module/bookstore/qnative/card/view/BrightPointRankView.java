/*
 * Renders one ranking highlight row. bindData writes the column name followed by the rank_before
 * text for the bean's position. It shows the up badge with rank_up text only when the difference
 * is positive, and installs the click listener if one is given. Only the bean constructor binds
 * data; the other two inflate the same layout and leave it unfilled. hideBadge(true) hides the
 * row's divider view.
 */
package com.qq.reader.module.bookstore.qnative.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.module.bookstore.qnative.card.impl.bean.DetailBrightPointBean;

/**
 * @Description 亮点——最新排行View
 */
public class BrightPointRankView extends RelativeLayout {

    public BrightPointRankView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.brightpoint_rankview, this, true);
    }

    public BrightPointRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.brightpoint_rankview, this, true);
    }

    public BrightPointRankView(Context context, DetailBrightPointBean.RankDiffListBean rankDiffBean, OnClickListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.brightpoint_rankview, this, true);
        bindData(rankDiffBean, listener);
    }

    /**
     * 绑定榜单数据
     */
    public final void bindData(DetailBrightPointBean.RankDiffListBean rankDiffBean, OnClickListener listener) {
        // 初始化控件
        TextView rankColumn = findViewById(R.id.text_column);
        View rankView = findViewById(R.id.rtv_rank);
        // Example: a column name with position 5 is shown as that name followed by rank_before
        // formatted with 5.
        StringBuilder labelBuilder = new StringBuilder(rankDiffBean.getColumnName());
        int diff = rankDiffBean.getDifference();
        int position = rankDiffBean.getPosition();
        labelBuilder.append(getResources().getString(R.string.rank_before, position));
        rankColumn.setText(labelBuilder.toString());

        // A zero or negative difference hides the badge, so a drop or an unchanged rank shows no
        // movement.
        if (diff > 0) {
            // 显示上升多少位
            rankView.setVisibility(View.VISIBLE);

            String diffString = getResources().getString(R.string.rank_up, diff);
            TextView rtv = findViewById(R.id.rtv_text);
            rtv.setText(diffString);
        } else {
            rankView.setVisibility(View.GONE);
        }

        // A null listener leaves any previously set click listener in place instead of clearing
        // it.
        if (listener != null) {
            // 设置点击事件
            setOnClickListener(listener);
        }
    }

    public void hideBadge(boolean noBadge){
        // Passing false does nothing, so a divider hidden earlier is never shown again by this
        // method.
        if (noBadge) {
            findViewById(R.id.detail_brightpoint_rank_item_divider).setVisibility(GONE);
        }
    }
}
