/*
 * Base for the category dialogs. The constructor builds a dialog from the category_dialog layout,
 * dims what lies behind it, and finds the title, cancel and list views. It then stores the item
 * list and calls initData so a subclass can attach its adapter and listeners. The cancel view only
 * dismisses the dialog and never reaches OnMetroChangeListener.
 */
package com.qq.reader.view.metro;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.common.mark.MetroItem;
import com.qq.reader.view.BaseDialog;

import java.util.ArrayList;

public abstract class MetroAbsBaseDialog extends BaseDialog  {

    protected ListView mMetroListView;
    protected ArrayList<MetroItem> mList;
    protected TextView mTextView;
    protected OnMetroChangeListener mOnMetroChangeListener = null;
    protected TextView mcancelView;

    public MetroAbsBaseDialog(Activity act, int listPadding, String title,
            String selectedName, ArrayList<MetroItem> metroitem_list) {
        
        initDialog(act, null, R.layout.category_dialog,
                true, false, true);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mTextView = (TextView) mDialog.findViewById(R.id.category_op_name);
        mcancelView = (TextView) mDialog.findViewById(R.id.category_cancel);
        mMetroListView = (ListView) mDialog.findViewById(R.id.category_list);
        // mList and mMetroListView must be assigned before initData, which reads both.
        mList = metroitem_list;
        // initData runs inside this constructor, before any subclass field initializers and
        // constructor bodies, so subclasses must not rely on their own initialized fields there.
        initData(act, listPadding, selectedName);
        mTextView.setText(title);
        mcancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();                                            
            }
        });

    }
    
    protected abstract void initData(Activity act, int listPadding, String selectedName);

    public void setOnMetroChangeListener(OnMetroChangeListener listener) {
        this.mOnMetroChangeListener = listener;
    }

    /**
     * Actions a subclass forwards from its adapter: open a category, manage one, or add a new one.
     */
    public interface OnMetroChangeListener {

        void doGotoCategory(MetroItem item);

        void doManagerCategory(MetroItem item);

        void doAddNewOne();
        
    }

}
