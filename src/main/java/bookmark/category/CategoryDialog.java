/*
 * Builds a confirmation dialog about one category. The message joins two resource strings around
 * the category's display name. Confirm passes the item to the ConfirmListener and closes the
 * dialog, while cancel only closes it.
 */
package bookmark.category;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.common.mark.MetroItem;
import com.qq.reader.view.BaseDialog;

public class CategoryDialog extends BaseDialog {

	public TextView messageText;

	public TextView confirmButton;

	public TextView cancelButton;

	public ConfirmListener listener;

	public CategoryDialog(final Activity activity, final MetroItem item) {
		// mDialog comes from BaseDialog; the controls are built and wired only when it is still
		// null.
		if (mDialog == null) {
			// 初始化确认对话框
			initDialog(activity, null, 2131493225, true,
					false, true);

			// 设置背景变暗
			mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

			// 设置内容
			messageText = (TextView) mDialog.findViewById(R.id.messageText);
			StringBuffer buffer = new StringBuffer();
			buffer.append(activity.getResources().getString(2131692466));
			buffer.append(item.getDisplayName());
			buffer.append(activity.getResources().getString(2131692467));
			messageText.setText(buffer.toString());

			// 确认按钮
			confirmButton = (TextView) mDialog.findViewById(R.id.sureButton);
			confirmButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// setListener must be called before the user taps confirm; with no listener
					// this call throws NullPointerException.
					listener.onConfirm(item);
					// The dialog closes after the callback returns, so the listener runs while it
					// is still showing.
					cancel();
				}

			});

			// 取消按钮
			cancelButton = (TextView) mDialog.findViewById(R.id.cancelButton);
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancel();
				}
			});
		}
	}

	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}

	public interface ConfirmListener {
		public void onConfirm(MetroItem item);
	}
}
