/*
 * Shows a SwipeMenu as a row of clickable item views and passes taps on to a listener. The
 * constructor walks the menu's items in order and gives each child view its 0-based index as its
 * view id. onClick later reads that id back as the item index. A SwipeMenuLayout must be attached
 * through setLayout before taps are handled, because clicks are forwarded only while that layout
 * reports itself open.
 */
package com.qq.reader.common.widget.swipelistview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    /**
     * Fixed ids for the icon and title views inside each default item container; the containers
     * themselves carry their item index.
     */
    public static final int IMAGEVIEW_ID = 2749 ;
    public static final int TEXTVIEW_ID = 2748;
    public SwipeMenuListView mListView;
    public SwipeMenu mMenu;
    public OnSwipeItemClickListener onItemClickListener;
    /**
     * Value supplied through setPosition; it is only stored and returned here.
     */
    public int position;
    public SwipeMenuLayout mLayout;

    public SwipeMenuView(SwipeMenu menu, SwipeMenuListView listView) {
        super(menu.getContext());
        mListView = listView;
        mMenu = menu;
        // Example: a menu with three items yields children with ids 0, 1 and 2, which onClick
        // reports as indices.
        int id = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            addItem(item, id++);
        }
    }

    private void addItem(SwipeMenuItem item, int id) {
        // A positive custom layout id takes precedence, and the item's icon, title and background
        // are then not applied.
        if( item.getCustomViewResId() > 0 ){
            View customView = LayoutInflater.from(getContext()).inflate(item.getCustomViewResId(), null);
            customView.setLayoutParams(new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            customView.setId(id);
            customView.setOnClickListener(this);
            addView(customView);
        } else {
            LayoutParams params = new LayoutParams(item.getWidth(),
                    LayoutParams.MATCH_PARENT);
            LinearLayout parent = new LinearLayout(getContext());
            parent.setId(id);
            parent.setGravity(Gravity.CENTER);
            parent.setOrientation(LinearLayout.VERTICAL);
            parent.setLayoutParams(params);
            parent.setBackgroundDrawable(item.getBackground());
            parent.setOnClickListener(this);
            addView(parent);

            if (item.getIcon() != null) {
                parent.addView(createIcon(item));
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                parent.addView(createTitle(item));
            }
        }
    }

    private ImageView createIcon(SwipeMenuItem item) {
        ImageView iv = new ImageView(getContext());
        iv.setImageDrawable(item.getIcon());
        iv.setId(IMAGEVIEW_ID);
        return iv;
    }

    private TextView createTitle(SwipeMenuItem item) {
        TextView tv = new TextView(getContext());
        tv.setText(item.getTitle());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(item.getTitleSize());
        tv.setTextColor(item.getTitleColor());
        tv.setId(TEXTVIEW_ID);
        return tv;
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped unless a listener is set and mLayout reports open. When a listener
        // exists, mLayout is dereferenced, so setLayout must have run by then.
        if (onItemClickListener != null && mLayout.isOpen()) {
            onItemClickListener.onItemClick(this, mMenu, v.getId());
        }
    }

    public OnSwipeItemClickListener getOnSwipeItemClickListener() {
        return onItemClickListener;
    }

    public int getPosition() {
        return position;
    }

    public void setLayout(SwipeMenuLayout mLayout) {
        this.mLayout = mLayout;
    }

    public void setOnSwipeItemClickListener(
            OnSwipeItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static interface OnSwipeItemClickListener {
        void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
    }

}
