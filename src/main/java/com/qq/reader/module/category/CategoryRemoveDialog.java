/*
 * Builds a confirmation dialog asking whether to remove a MetroItem, with the item's display name
 * placed between two resource strings. Confirming passes the item to the listener set through
 * setCategoryRemoveListener and then closes the dialog. Cancelling only closes it. The listener
 * has to be set before the user taps confirm, because the click handler calls it directly.
 */
package com.qq.reader.module.category;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.common.mark.MetroItem;
import com.qq.reader.view.BaseDialog;

public class CategoryRemoveDialog extends BaseDialog {
    TextView mText;
    TextView mButtonOk;
    TextView mButtonCancel;

    public CategoryRemoveDialog(Activity father, final MetroItem item){
        // The layout, text and both click handlers are wired only while mDialog is still null, so
        // this setup runs once per instance.
        if(mDialog == null){
            initDialog(father, null, R.layout.category_dialog_remove, true, false,true);
            mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            
            mText = (TextView) mDialog.findViewById(R.id.text_op_name);
            
            StringBuffer sb = new StringBuffer()
                .append(father.getResources().getString(R.string.txt_catgory_one_remove_1))
                .append(item.getDisplayName())
                .append(father.getResources().getString(R.string.txt_catgory_one_remove_2));
            mText.setText(sb.toString());
            
            mButtonOk = (TextView) mDialog.findViewById(R.id.sureButton);
            mButtonOk.setOnClickListener(new View.OnClickListener() {                
                @Override
                public void onClick(View v) {
                    // The item reported here is the one captured by the constructor, so a given
                    // dialog instance can only remove that one item.
                    mListener.onRemove(item);
                    cancel();
                }
            });
            
            mButtonCancel = (TextView) mDialog.findViewById(R.id.cancelButton);
            mButtonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {    
                    cancel();
                }
            });
        }
    }
    
    public void setCategoryRemoveListener(OnCategoryRemoveListener l){
        mListener = l;
    }

    public interface OnCategoryRemoveListener{
        public abstract void onRemove(MetroItem item);
    }

    OnCategoryRemoveListener mListener;
}
