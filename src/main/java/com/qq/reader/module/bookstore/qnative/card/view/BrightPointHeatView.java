/*
 * Renders one hot-list highlight row. A constructor picks a layout (default or one of three
 * numbered styles), sets the normal background and horizontal padding, and then bindData fills the
 * icon, label, rank and description views from a HeatListBean. heatStyle must be set before
 * bindData, since it decides how the label text is composed. Only the style constructor sets it;
 * the bean-only constructor leaves 0 and takes the default branch. The two constructors without a
 * bean only inflate the style-one layout and bind nothing.
 */
package com.qq.reader.module.bookstore.qnative.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.module.bookstore.qnative.card.impl.bean.DetailBrightPointBean;

/**
 * @Description 亮点——新鲜书单View
 */
public class BrightPointHeatView extends RelativeLayout {

    private static final int HEAT_STYLE_ONE = 1;

    private static final int HEAT_STYLE_TWO = 2;

    private static final int HEAT_STYLE_THREE = 3;

    /**
     * 热搜样式，默认0
     */
    public int heatStyle = 0;

    /**
     * Indexed directly by the bean's type in bindData, so the type values that select an icon are
     * 0 to 2.
     */
    public int[]heatIcons = new int[]{R.drawable.ic_brightpoint_bang,R.drawable.ic_brightpoint_shi,R.drawable.ic_brightpoint_re};

    public BrightPointHeatView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.brightpoint_heatview_one, this, true);
    }

    public BrightPointHeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.brightpoint_heatview_one, this, true);
    }

    /**
     * Leaves heatStyle at 0, so both the default layout and the default label branch apply.
     */
    public BrightPointHeatView(Context context, DetailBrightPointBean.HeatListBean heatBean) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.brightpoint_heatview, this, true);
        setClickAble(true);
        applyPadding();
        bindData(heatBean);
    }

    public BrightPointHeatView(Context context, DetailBrightPointBean.HeatListBean heatBean, int style){
        super(context);
        heatStyle = style;
        // Any style other than 1, 2 or 3 keeps this default layout.
        int layout = R.layout.brightpoint_heatview;

        if (heatStyle == HEAT_STYLE_ONE) {
            layout = R.layout.brightpoint_heatview_one;
        } else if (heatStyle == HEAT_STYLE_TWO) {
            layout = R.layout.brightpoint_heatview_two;
        }else if (heatStyle == HEAT_STYLE_THREE) {
            layout = R.layout.brightpoint_heatview_three;
        }

        LayoutInflater.from(context).inflate(layout, this, true);
        setClickAble(true);
        applyPadding();
        bindData(heatBean);
    }

    /**
     * Only swaps the background drawable between the normal and disabled looks; the view's
     * clickable flag is not changed here.
     */
    public void setClickAble(boolean clickable) {
        if (!clickable) {
            this.setBackgroundResource(R.drawable.brightpoint_heat_disable);
        } else {
            this.setBackgroundResource(R.drawable.brightpoint_heat_normal);
        }
    }

    public final void applyPadding() {
        // Horizontal padding only; top and bottom are set to 0, replacing any vertical padding
        // from the layout or background.
        int padding = getResources().getDimensionPixelSize(R.dimen.dimen_19dp);
        this.setPadding(padding, 0, padding, 0);
    }

    /**
     * 绑定书单数据
     */
    public final void bindData(DetailBrightPointBean.HeatListBean heatBean) {
        // 初始化控件
        ImageView heatIcon = findViewById(R.id.img_heat);
        // Unlike the icon, these three text views are written without a null check at the end, so
        // every layout used with a bean must contain them.
        TextView heatColumn = findViewById(R.id.text_column);
        TextView heatLabel = findViewById(R.id.text_heat_num);
        TextView heatDesc = findViewById(R.id.text_desc);

        // 设置图标
        if (heatIcon != null) {
            int heatIconId = heatBean.getType();
            heatIcon.setImageResource(heatIcons[heatIconId]);
        }

        StringBuilder lableBuilder = new StringBuilder();
        String label;
        String top;
        String desc;
        // Style two stops after the icon is set, leaving the text views with whatever the layout
        // inflated.
        if (heatStyle == HEAT_STYLE_TWO) {
            // 去除第二种样式
            return;
        }else if (heatStyle == HEAT_STYLE_THREE) {
            // Style three puts the raw length number into add_column_style; for example, a length
            // of 2 fills the format with "2", whereas the default branch maps the number to a
            // word.
            lableBuilder.append(heatBean.getName());
            if (heatBean.getBookLength() != 0) {
                lableBuilder.append(getResources().getString(R.string.add_column_style, "" + heatBean.getBookLength()));
            }
            lableBuilder.append(getResources().getString(R.string.add_column));
            label = lableBuilder.toString();
            top = heatBean.getTop() + getResources().getString(R.string.heat_top);
            desc = heatBean.getDesc();

        }else if (heatStyle == HEAT_STYLE_ONE && FlavorUtils.isHuaWei()) {
            // 华为另一套样式
            lableBuilder.append(heatBean.getName());
            // With style one on the Huawei flavor, the name alone becomes the description, the
            // column view shows only add_column, and the bean's own desc is not shown.
            desc = lableBuilder.toString();
            label = getResources().getString(R.string.add_column);
            top = heatBean.getTop() + getResources().getString(R.string.heat_top);
        }else {
            lableBuilder.append(heatBean.getName());
            // Example: a name with length 3 becomes name + add_column_style filled with "长篇" +
            // add_column; a length of 0 skips the middle part.
            int length = heatBean.getBookLength();
            if (length != 0) {
                String len = getLengthLabel(length);
                lableBuilder.append(getResources().getString(R.string.add_column_style, "" + len));
            }
            lableBuilder.append(getResources().getString(R.string.add_column));
            label = lableBuilder.toString();
            top = heatBean.getTop() + getResources().getString(R.string.heat_top);
            desc = heatBean.getDesc();
        }

        heatColumn.setText(label);
        heatLabel.setText(top);
        heatDesc.setText(desc);
    }

    /**
     * Maps 1, 2 and 3 to the three length labels; any other value returns an empty string, which
     * the default branch still formats into add_column_style.
     */
    public final String getLengthLabel(int type){
        String lebale = "";
        switch (type) {
            case 1: // 短篇
                lebale = "短篇";
                break;
            case 2: // 中篇
                lebale = "中篇";
                break;
            case 3: // 长篇
                lebale = "长篇";
                break;
        }
        return lebale;
    }
}
