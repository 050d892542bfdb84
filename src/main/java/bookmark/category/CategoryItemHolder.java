/*
 * Caches the icon, title and count views of one category row and sets them; CategoryAdapter
 * creates one per inflated row and reuses it through the view tag.
 */
package bookmark.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;

public class CategoryItemHolder {

	public ImageView icon;

	public TextView contentText;

	public TextView titleText;

	public CategoryItemHolder(View view) {
		icon = (ImageView) view.findViewById(R.id.img_icon);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		contentText = (TextView) view.findViewById(R.id.tv_content);
		// The arrow is made visible only on the HuaWei flavor; otherwise it keeps the layout's own
		// visibility.
		if (FlavorUtils.isHuaWei()) {
			View arrow = view.findViewById(R.id.btn_arrow);
			arrow.setVisibility(View.VISIBLE);
		}
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	public void setIcon(int resId) {
		icon.setImageResource(resId);
	}

	public void setCount(int count) {
		contentText.setText(CommonUtility.formatStringById(2131692448, count));
	}
}
