/*
 * Confirmation dialog for removing a MetroItem category. The message is the category's display
 * name placed between two string resources, and the window dims what lies behind it. OK calls the
 * OnCategoryRemoveListener with that same category and then cancels the dialog; Cancel only closes
 * it.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.common.mark.MetroItem;

public class CategoryRemoveDialog extends BaseDialog {

	TextView mButtonOk;
	TextView mButtonCancel;
	TextView mText;
	OnCategoryRemoveListener mListener;

	public interface OnCategoryRemoveListener {
		public void onRemove(final MetroItem category);
	}

	public CategoryRemoveDialog(Activity context,
			final MetroItem category) {
		if (mDialog == null) {
			initDialog(context, null, R.layout.category_dialog_remove, true,
					false, true);
			mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			mText = (TextView)mDialog.findViewById(R.id.text_op_name);
			// For example, prefix resource + "Fiction" + suffix resource gives the full sentence
			// shown in text_op_name.
			StringBuffer sb = new StringBuffer();
			sb.append(context.getResources().getString(R.string.txt_catgory_one_remove_1));
			sb.append(category.getDisplayName());
			sb.append(context.getResources().getString(R.string.txt_catgory_one_remove_2));
			mText.setText(sb.toString());
			mButtonOk = (TextView) mDialog.findViewById(R.id.sureButton);
			mButtonOk.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The listener runs before the dialog closes. It has no null check, so
					// setCategoryRemoveListener must be called before OK can be tapped.
					mListener.onRemove(category);
					CategoryRemoveDialog.this.cancel();
				}
			});
			mButtonCancel = (TextView) mDialog.findViewById(R.id.cancelButton);
			mButtonCancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					CategoryRemoveDialog.this.cancel();
				}
			});
			
			
		}
	}
	
	public void setCategoryRemoveListener(OnCategoryRemoveListener listener) {
		mListener = listener;
	}
}
