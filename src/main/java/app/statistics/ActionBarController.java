package app.statistics;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SpinnerAdapter;

/**
 * actionbar 统一入口
 */
public interface ActionBarController {

    /**
     * 设置actionbar是否显示title
     *
     * @param show
     */
    void setShowTitle(boolean show);

    /**
     * 设置actionbar背景
     *
     * @param resourceId
     */
    void setActionBarBackground(int resourceId);

    /**
     * 设置actionbar返回图标，要调用 setHomeAsUpEnabled(bool=true)方法
     *
     * @param drawable
     */
    void setHomeAsUpIndicator(Drawable Drawable);

    /**
     * 设置actionbar返回图标，要调用 setHomeAsUpEnabled(bool=true)方法
     *
     * @param resId
     */
    void setHomeAsUpIndicatorRes(int resId);

    /**
     * actionbar是否为空
     *
     * @return
     */
    boolean isActionBarNull();

    /**
     * 隐藏actionbar
     */
    void hideActionBar();

    /**
     * 设置actionbar logo，第一个参数代表要显示的resource id
     *
     * @param resId
     */
    void setLogo(int resId);

    /**
     * 获取当前actionbar的title
     *
     * @return actionbar的标题
     */
    CharSequence getTitle();

    /**
     * 是否显示actionbar的返回图标，true表示有，false代表无
     *
     * @param on
     */
    void setHomeAsUpEnabled(boolean on);

    /**
     * 设置actionbar的标题，参数代表要显示标题的资源id
     */
    void setTitle(int resource);

    /**
     * 设置actionbar的标题，该参数代表要显示标题的字符串
     *
     * @param title
     */
    void setTitle(String title);

    /**
     * 隐藏分割线
     */
    void hideDivider();

    /**
     * 设置显示模式
     *
     * @param mode NAVIGATION_MODE_LIST或者NAVIGATION_MODE_STANDARD
     */
    void setNavigationMode(int mode);





    /**
     * 设置全局点击事件
     *
     * @param onClickListener
     */
    void setOnClickListener(ItemClickListener onClickListener);

    /**
     * Forwards a selected menu item to the click listener. The result reports whether the click
     * was handled.
     */
    public boolean onMenuItemSelected(MenuItem item);


    /**
     * 显示actionbar
     */
    void show();

    /**
     * 设置自定义布局
     *
     * @param view
     */
    void setCustomView(View view);

    /**
     * 设置标题颜色
     *
     * @param textColor
     */
    void setTextColor(int textColor);


    /**
     * 获取显示模式,NAVIGATION_MODE_STANDARD和NAVIGATION_MODE_LIST分别代表标题模式和列表模式
     *
     * @return 显示模式代表值
     */
    int getNavigationMode();

    /**
     * 设置actionbar子标题
     */
    void setSubtitle(String subTitle);

    /**
     * actionbar 参数
     *
     * @param options
     * @param mask
     */
    void setDisplayOptions(int options, int mask);


    /**
     * 设置列表样式的actionbar的事件监听器
     *
     * @param dropdownAdapter dropdown数据适配器
     * @param navCallback     列表模式下标题监听器
     */
    void setNavigationAdapter(NavigationCallback navCallback, SpinnerAdapter dropdownAdapter, int itemLayout);

    /**
     * 填充menu
     *
     * @param menu menu资源id
     */
    void inflateMenu(int menu, Menu menuBar);

    /**
     * 根据menuid获取menuitem
     */
    ActionItem findItem(int resId);


    /**
     * A common handle over menu items, end icons and text views. Implementations may ignore the
     * setters they cannot apply.
     */
    static interface ActionItem {
        /**
         * 获取viewid
         *
         * @return
         */
        int getViewId();

        /**
         * 获取itemid
         *
         * @return
         */
        int getItemId();

        /**
         * 获取item的title
         *
         * @return
         */
        String getTitle();

        /**
         * 设置item是否可以点击
         */
        void setEnabled(boolean enalbed);

        /**
         * 设置item图标
         */
        void setIcon(int id);

        /**
         * 设置item图标
         */
        void setIcon(Drawable drawable);

        /**
         * 设置标题
         */
        void setTitle(String title);

        /**
         * 设置标题
         */
        void setTitle(int resId);

        /**
         * 设置标题颜色
         *
         * @param color
         */
        void setTextColor(int color);

        /**
         * 设置是否可见
         */
        void setVisible(boolean b);
    }

    /**
     * 列表模式下标题监听器
     */
    static interface NavigationCallback {
        /**
         * Unlike NavigationListener, this callback reports nothing back.
         */
        public abstract void onNavigationItemSelected2(int itemPosition, long itemId);
    }

    /**
     * Its result is returned as the ActionBar navigation callback result, so true means the
     * selection was handled.
     */
    static interface NavigationListener {
        public abstract boolean onNavigationItemSelected(int itemPosition, long itemId);
    }

    /**
     * 选项点击事件监听器
     */
    static interface ItemClickListener {
        /**
         * Return true when the click was consumed.
         */
        boolean onClick(ActionItem involvedItem);
    }

}
