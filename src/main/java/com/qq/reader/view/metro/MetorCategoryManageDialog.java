/*
 * Category picker that fills the base dialog's list with MetroPlusAdapter and maps its three
 * callbacks onto OnMetroChangeListener. A tap goes to doGotoCategory, the add cell goes to
 * doAddNewOne, and a long press goes to doManagerCategory. Each forwarded action then cancels the
 * dialog. The listener must be set through setOnMetroChangeListener before the user touches a
 * cell.
 */
package com.qq.reader.view.metro;

import android.app.Activity;
import android.widget.Toast;

import com.qq.reader.R;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.MetroItem;
import com.qq.reader.core.view.ReaderToast;

import java.util.ArrayList;

public class MetorCategoryManageDialog extends MetroAbsBaseDialog {

    protected MetroPlusAdapter mAdapter;

    public MetorCategoryManageDialog(Activity act, int listPadding, String title,
            String selectedName, ArrayList<MetroItem> metroitem_list) {
        super(act, listPadding, title, selectedName, metroitem_list);
    }

    /**
     * Runs from the base constructor, after mList and mMetroListView are assigned and before this
     * class's constructor body.
     */
    protected void initData(Activity act, int listPadding, String selectedName) {
        mAdapter = new MetroPlusAdapter(act.getApplicationContext(), listPadding);
        mAdapter.initData(mList, selectedName);
        mMetroListView.setAdapter(mAdapter);
        mAdapter.setOnCategoryClickListener(new OnMetroClickListener() {

            @Override
            public void onClick(MetroItem item) {
                mOnMetroChangeListener.doGotoCategory(item);
                cancel();
            }
        });
        mAdapter.setOnMetroPlusClickListener(new OnMetroPlusClickListener() {
            
            @Override
            public void onAdd() {
                mOnMetroChangeListener.doAddNewOne();
                cancel();
            }
        });
        mAdapter.setOnCategoryLongClickListener(new OnMetroLongClickListener() {
            
            @Override
            public void onLongClick(MetroItem item) {
                int tag = item.getId();
                
                // The all, unknown and online system categories cannot be managed: a toast is
                // shown and the dialog stays open.
                if(tag ==  Mark.CATEGORY_ALL_VALUE_ID 
                        || tag ==  Mark.CATEGORY_UNKNOWN_VALUE_ID
                        || tag ==  Mark.CATEGORY_ONLINE_VALUE_ID){
                    
                    ReaderToast.makeText(act, R.string.sys_default_no_modify, Toast.LENGTH_SHORT).show();
                }
                else{
                
                    mOnMetroChangeListener.doManagerCategory(item);
                    cancel();
                }
            }
        });
    }

}
