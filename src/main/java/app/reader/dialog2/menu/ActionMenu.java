package app.reader.dialog2.menu;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.reader.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Action sheet at the bottom of the screen: a list of actions, each with an id and optional
 * arguments. Picking one tells the listener; the sheet stays until the listener closes it.
 * Subclasses may add header views to listView before calling resetAdapter().
 */
public class ActionMenu extends BaseDialog {

    public interface ActionMenuListener {
        boolean onMenuItemSelected(int id, Bundle args);
    }

    public static class Item {
        public final int id;
        public final String text;
        public final Bundle args;

        public Item(int id, String text, Bundle args) {
            this.id = id;
            this.text = text;
            this.args = args;
        }
    }

    public final Activity context;
    public final LinearLayout root;
    public final ListView listView;
    public final List<Item> items = new ArrayList<>();
    public final ItemAdapter adapter = new ItemAdapter();
    public ActionMenuListener listener;

    public ActionMenu(Activity activity) {
        this.context = activity;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        listView = new ListView(activity);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        initDialog(activity, root, 0, true, true, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof Item && listener != null) {
                    Item action = (Item) item;
                    listener.onMenuItemSelected(action.id, action.args);
                }
            }
        });
        resetAdapter();
    }

    /**
     * (Re)attaches the item list; needed after header views were added.
     */
    public void resetAdapter() {
        listView.setAdapter(adapter);
    }

    public void addItem(int id, String text, Bundle args) {
        items.add(new Item(id, text, args));
        adapter.notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void setActionMenuListener(ActionMenuListener listener) {
        this.listener = listener;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mDialog.setOnCancelListener(listener);
    }

    /**
     * Runs listener after the sheet was dismissed (the night mask is removed either way).
     */
    public void setOnDismissListener(final DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(dialog -> {
            if (nightModeUtil != null) {
                nightModeUtil.removeMask();
            }
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        });
    }

    public class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    context.getResources().getDisplayMetrics());
            view.setPadding(padding, padding, padding, padding);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setText(items.get(position).text);
            return view;
        }
    }
}
