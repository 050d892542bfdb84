/*
 * Shows a list dialog pinned to the bottom of the screen, with rows built from the subtitles and
 * names arrays. onCreate makes a CommonListItemAdapter from those arrays, then widens the window
 * to full width and anchors it to the bottom edge. A row click reports its position to
 * itemListener and then dismisses. A title click dismisses first and then calls titleListener. The
 * arrays and listeners are public fields that the caller fills in.
 */
package com.qq.reader.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.reader.common.login.R;

/**
 * List dialog shown at the bottom of the screen.
 */
public class CommonListDialog extends Dialog implements AdapterView.OnItemClickListener {
    /**
     * subtitles and names must be set before the dialog is shown, because onCreate reads them.
     */
    public TextView titleView;
    public ListView listView;
    /**
     * Built once in onCreate from the array references held at that moment.
     */
    public CommonListItemAdapter adapter;
    public Context context;
    public String[] subtitles;
    public String[] names;
    public OnItemSelectListener itemListener;
    public OnTitleClickListener titleListener;

    /**
     * Protected, so instances come from a subclass or from this package.
     */
    protected CommonListDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_listitem_dialog);
        listView = (ListView) findViewById(R.id.listView);
        titleView = (TextView) findViewById(R.id.title_view);
        // subtitles sets the row count. names is optional, but when given it needs at least as
        // many entries as subtitles.
        adapter = new CommonListItemAdapter(context, subtitles, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        titleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
                titleListener.onClick();
            }
        });

        // A tap outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
        Window window = CommonListDialog.this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The dialog spans the window's width and anchors to its bottom edge.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener runs before dismiss, while the dialog is still showing.
        itemListener.onClick(position);
        dismiss();
    }

    public interface OnItemSelectListener {
        void onClick(int position);
    }

    public interface OnTitleClickListener {
        void onClick();
    }

    /**
     * Not static, so getView can read the dialog's own subtitles field.
     */
    public class CommonListItemAdapter extends BaseAdapter {

        public final Context context;
        public String[] subtitles = null;
        public String[] names = null;

        public CommonListItemAdapter(Context context, String[] subtitles, String[] names) {
            this.context = context;
            this.subtitles = subtitles;
            this.names = names;
        }

        @Override
        public int getCount() {
            // The count uses the adapter's subtitles reference, while getView reads the dialog's
            // field. They are the same array unless the dialog's field is reassigned after
            // onCreate.
            return subtitles.length;
        }

        @Override
        public String getItem(int position) {
            return subtitles[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused.
            View item = LayoutInflater.from(context).inflate(R.layout.common_listone_dialogitem, null);
            TextView tvTitle = (TextView) item.findViewById(R.id.tv_title);
            TextView tvTitle2 = (TextView) item.findViewById(R.id.tv_title2);
            tvTitle.setText(CommonListDialog.this.subtitles[position]);
            
            if (names != null) {
                tvTitle2.setText(names[position]);
            }
            // The background depends on position. With 3 rows, row 0 gets top corners, row 2
            // bottom corners and row 1 the middle style. A single row gets only the top style.
            if (position == 0) {
                item.setBackgroundResource(R.drawable.message_dialog_corner_top);
            } else if (position == CommonListDialog.this.subtitles.length - 1) {
                item.setBackgroundResource(R.drawable.message_dialog_corner_bottom);
            } else {
                item.setBackgroundResource(R.drawable.message_dialog_corner_middle);
            }
            return item;
        }

    }

}
