/*
 * Adapts a TextView already present in the activity's layout to ActionItem, so the same calls can
 * show it either as a text label or as an icon. The two modes share the view: setTitle clears
 * compound drawables and resets padding before showing text, while setIcon clears the text and
 * centres the icon in a 48dp square by padding. Calls that touch the view do nothing when
 * findViewById found no view.
 */
package app.statistics;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;

public class TextMenuItem implements ActionBarController.ActionItem {
	public TextView textView;
	/**
	 * This stays -1 until setItemId is called, and applyPadding compares it against
	 * android.R.id.home.
	 */
	public int itemId = -1;

	public TextMenuItem(Activity activity, int textViewResId) {
		this.textView = (TextView) activity.findViewById(textViewResId);
	}

	@Override
	public int getViewId() {
		if (textView != null) {
			return textView.getId();
		}
		return 0;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	@Override
	public int getItemId() {

		return itemId;
	}

	@Override
	public String getTitle() {
		if (textView != null) {
			return textView.getText().toString();
		}
		return null;
	}

	@Override
	public void setEnabled(boolean enalbed) {
		if (textView != null) {
			textView.setEnabled(enalbed);
		}
	}

	@Override
	public void setIcon(int resId) {
		setIcon(BaseApplication.Companion.getINSTANCE().getResources().getDrawable(
				resId));
	}

	@Override
	public void setIcon(Drawable icon) {
		if (textView != null) {
			textView.setText("");
			applyIcon(icon);
		}
	}

	@Override
	public void setTitle(String title) {
		if (textView != null) {
			// Padding is reset first so any icon-mode padding and drawable do not stay around the
			// text.
			applyPadding();
			textView.setText(title);
			textView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setTitle(int resId) {
		setTitle(BaseApplication.Companion.getINSTANCE().getResources().getString(resId));
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		if (textView != null) {
			textView.setOnClickListener(onClickListener);
		}

	}

	@Override
	public void setVisible(boolean visibility) {
		if (textView != null) {
			textView.setVisibility(visibility ? View.VISIBLE : View.GONE);
		}

	}

	public final void applyPadding() {
		if (textView != null) {
			textView.setCompoundDrawables(null, null, null, null);
			// The home item gets 16dp on both sides, while other items get only 14dp on the right.
			if (this.getItemId() == android.R.id.home) {
				textView.setPadding(CommonUtility.dip2px(16),
						0, CommonUtility.dip2px(16), 0);
			} else {
				textView.setPadding(0, 0, CommonUtility.dip2px(14), 0);
			}
		}
	}

	@Override
	public void setTextColor(int textColor) {
		if (textView != null) {
			textView.setTextColor(textColor);
		}
	}

	public final void applyIcon(Drawable icon) {
		if (textView != null && icon != null) {
			int size = CommonUtility.dip2px(48);
			// Padding centres the icon in the square. For example, if dip2px(48) gives 144 and the
			// icon is 72 wide, each side pads 36, making the view 144 wide.
			int paddingWidth = (size - icon.getMinimumWidth()) / 2;
			int paddingHeight = (size - icon.getMinimumHeight()) / 2;
			// setCompoundDrawables uses the drawable's bounds as they are, so the bounds must be
			// set before the call.
			icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
			textView.setPadding(paddingWidth, paddingHeight, paddingWidth,
					paddingHeight);
			textView.setCompoundDrawables(icon, null, null, null);
			textView.setVisibility(View.VISIBLE);
		}
	}
}
