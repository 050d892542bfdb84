/*
 * Builds a dialog that shows a grid of menu entries. Callers fill it through the add and update
 * methods, then call refresh to redraw it. Entries live in an inner adapter as parallel lists
 * keyed by an int id. Touching an entry presses its two text views, and releasing it reports the
 * id to the stored ItemClickListener and cancels the dialog. As a GuideHost it gives a guide
 * dialog a highlight area and a screen area, each taken once from an AreaProvider and then cached,
 * so setAreaProvider must be called before those getters are first used or they return null.
 */
package app.reader.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.reader.dialog2.GuideHost;
import app.reader.dialog2.HighlightArea;
import app.util.text.WordCountFormatter;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ReaderMenuDialog extends BaseDialog implements GuideHost {

    /**
     * The boolean this returns is ignored by the entry touch handler, which cancels the dialog
     * either way.
     */
    public interface ItemClickListener {
        /**
         * 当某个选项被点击
         *
         * @param id 被点击的选项的id
         *
         * @return 是否被正确处理了。
         */
        boolean onItemClick(int id);
    }

    private Context context;
    private GridView gridView;
    private MenuAdapter adapter;
    private HighlightArea highLightArea;
    private ItemClickListener itemListener;

    /**
     * Holds the result of the first getArea call made while a provider exists, and is returned as
     * is on every later call.
     */
    private int[] area = null;


    // 用来获取在指引Dialog中需要高亮的区域
    public interface AreaProvider {
        HighlightArea getHighLightArea(int id);
        // 计算某个item根据guideview中该item位置
        int[] computeArea(int id, View guideView);
    }
    /**
     * Set through setAreaProvider; while it is null the guide getters return null and cache
     * nothing, so a call made after it is set still computes.
     */
    private AreaProvider areaProvider;
    public ReaderMenuDialog(Activity activity, int num_columns,
                            Mark mark) {
        context = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.readermenu, null);
        GridView gridView = (GridView) view.findViewById(R.id.gridview);
        gridView.setNumColumns(num_columns);
        initDialog(activity, view, R.layout.readermenu, true, false, true);
        // The grid is looked up again through mDialog after initDialog, and that instance gets the
        // adapter and is kept in the field used by getArea and updateColumns.
        gridView = (GridView) mDialog.findViewById(R.id.gridview);
        adapter = new MenuAdapter(context);
        gridView.setAdapter(adapter);
        this.gridView = gridView;
    }

    public void updateItemWithTip(int id, String name, int icon, boolean isNew, int tipNum) {
        if(adapter != null)
            adapter.updateEntry(id, name, context.getResources().getDrawable(icon), isNew, tipNum);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public int[] getArea(int id) {
        if (area == null && areaProvider != null) {
            // Uses the grid's child at index 3 as the guide view, which is null when fewer than
            // four children are laid out; the id matters only for the first computation, and later
            // calls return the cached array whatever id they pass.
            area = areaProvider.computeArea(id, gridView.getChildAt(3));
        }
        return area;
    }

    @Override
    public HighlightArea getHighLightArea(int id) {
        if (highLightArea == null && areaProvider != null) {
            // Cached like getArea, so once a non-null area is stored the id of later calls is
            // ignored.
            highLightArea = areaProvider.getHighLightArea(id);
        }
        return highLightArea;
    }

    @Override
    public void dismiss(int delay) {
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void show() {
        mDialog.show();
    }

    public void getItemListener(ItemClickListener listener) {
        // The entry touch handler calls this listener on ACTION_UP; with null stored, a release
        // still cancels the dialog but reports nothing.
        itemListener = listener;
    }

    public boolean addItem(int itemID, String name, int icon) {
        if (adapter != null) {
            // Returns true whenever an adapter exists, and no duplicate check is made, so adding
            // the same id twice creates two separate entries.
            return adapter.addEntry(itemID, name, context.getResources().getDrawable(icon),false,0);
        }
        return false;
    }

    public void updateItem(int itemID,String name,int icon,boolean isNew){
        if(adapter!=null){
            // Only the first entry with this id is changed, and its tip number is reset to 0,
            // which hides the tip badge.
            adapter.updateEntry(itemID,name,context.getResources().getDrawable(icon),isNew,0);
        }
    }

    public boolean addItemWithTip(int itemID, String name, int icon,boolean isNew, int tipNum) {
        if (adapter != null) {
            return adapter.addEntry(itemID, name, context.getResources().getDrawable(icon),isNew,tipNum);
        }
        return false;
    }

    public void updateColumns() {
        // Sets one column per entry so all entries sit in a single row, for example five entries
        // give five columns.
        gridView.setNumColumns(adapter.getCount());
    }
    /**
     * 向菜单中添加条目
     *
     * @param itemID
     * @param name
     * @param icon
     * @param isChecked
     */
    public boolean addCheckedItem(int itemID, String name, int icon, boolean isChecked) {
        if (adapter != null) {
            // isChecked is stored in the same flag as isNew, so a checked entry shows the new
            // badge image.
            return adapter.addEntry(itemID, name, context.getResources().getDrawable(icon),isChecked,0);
        }
        return false;
    }

    /**
     * 反复调用updateColumns函数后，最终需要调用此函数，以refresh
     */
    public void refresh() {
        // Needed after add or update calls, because the adapter's lists change without notifying
        // the grid.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Keeps five parallel lists indexed by position; addEntry appends to all five and updateEntry
     * sets all five at one index, so index i describes one entry across them.
     */
    private class MenuAdapter extends BaseAdapter {
        Context context;
        private List<String> titles;
        private List<Drawable> icons;
        private List<Integer> itemIds;
        private List<Boolean> newFlags;
        private List<Integer>tipNums;

        public MenuAdapter(Context context) {
            this.context = context;
            titles = new ArrayList<String>();
            icons = new ArrayList<Drawable>();
            itemIds = new ArrayList<Integer>();
            newFlags = new ArrayList<Boolean>();
            tipNums = new ArrayList<Integer>();
        }

        public boolean addEntry(int ID, String name, Drawable icon,boolean isNew,int tipNum) {
            // ArrayList.add returns true, so every clause runs, all five lists grow together and
            // the result is true.
            return titles.add(name) && icons.add(icon) && itemIds.add(ID)&&newFlags.add(isNew)&&tipNums.add(tipNum);
        }
        public void updateEntry(int ID, String name, Drawable icon,boolean isNew,int tipNum){
            for(int i=0;i<itemIds.size();i++){
                // Matches by the stored id cast back to int; if no entry has the id, nothing
                // changes.
                if((int)this.getItemId(i)==ID){
                    newFlags.set(i,isNew);
                    tipNums.set(i, tipNum);
                    titles.set(i, name);
                    icons.set(i, icon) ;
                    break;
                }
            }
        }
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public String getItem(int position) {
            return titles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return itemIds.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (convertView == null) {
                LayoutInflater l = LayoutInflater.from(context);
                view = l.inflate(R.layout.menuitem, null);
            }
            // A new holder is built on every call, even for a recycled view, and the touch
            // listener is replaced so it captures the current position.
            final ViewHolder2 viewholder = new ViewHolder2(view);
            final TextView nameView = (TextView) view.findViewById(R.id.menu_name);
            final TextView iconView = (TextView) view.findViewById(R.id.menu_icon);
            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every action returns true, so the entry consumes the whole gesture and a
                    // click reaches itemListener only through the ACTION_UP branch here.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            nameView.setPressed(true);
                            iconView.setPressed(true);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            nameView.setPressed(false);
                            iconView.setPressed(false);
                            break;
                        case MotionEvent.ACTION_UP:
                            nameView.setPressed(false);
                            iconView.setPressed(false);
                            if (itemListener != null)
                                itemListener.onItemClick((int) getItemId(position));
                            // The dialog closes on each release inside an entry, whether or not a
                            // listener is set.
                            cancel();
                            break;
                        default:
                            return true;
                    }
                    return true;
                }
            });

            viewholder.setName(titles.get(position));
            viewholder.setIcon(icons.get(position));
            viewholder.setNewVisible(newFlags.get(position));
            viewholder.setTipNumber(tipNums.get(position));
            return view;
        }

        class ViewHolder2 {
            TextView nameView, iconView,tipView;
            ImageView newView;

            public ViewHolder2(View convertView) {
                iconView = (TextView) convertView.findViewById(R.id.menu_icon);
                nameView = (TextView) convertView.findViewById(R.id.menu_name);
                newView = (ImageView) convertView.findViewById(R.id.menu_new);
                tipView = (TextView) convertView.findViewById(R.id.menu_tip_num);
            }

            public void setIcon(Drawable drawable) {
                iconView.setBackgroundDrawable(drawable);
            }

            public void setName(String name) {
                nameView.setText(name);
            }
            public void setNewVisible(final boolean visible){
                newView.setVisibility(visible?View.VISIBLE:View.GONE);
            }

            public void setTipNumber(int tipNum) {
                // A count of zero or less hides the badge; a positive count is shown as text
                // produced by WordCountFormatter.
                if(tipNum<=0)
                    tipView.setVisibility(View.GONE);
                else{
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setText(WordCountFormatter.formatWordCount(tipNum));
                }
            }
        }
    }

    public void setAreaProvider(AreaProvider areaProvider) {
        this.areaProvider = areaProvider;
    }
}
