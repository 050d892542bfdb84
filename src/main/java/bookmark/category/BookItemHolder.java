/*
 * Binds one book row: the constructor looks up the row's child views once by id, and the setters
 * then change text, selection, check state, visibility and cover on those cached views for each
 * book shown.
 */
package bookmark.category;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.FlavorUtils;

public class BookItemHolder {

    public LinearLayout container;

	public ImageView cover; // 封面

	public TextView titleText; // 书名

    public TextView discountText;

	public CheckBox checkBox;

	public TextView formatText;

	public View extraView;

    public ImageView badgeView;

    public View bottomView;


	/**
	 * The view must be the inflated row layout holding every id looked up here; a missing id
	 * leaves its field null, and the matching setter then throws NullPointerException.
	 */
	public BookItemHolder(View view) {
	    container = (LinearLayout) view.findViewById(R.id.container);
		cover = (ImageView) view.findViewById(R.id.iv_cover);
		titleText = (TextView) view.findViewById(R.id.tv_title);
        discountText = (TextView) view.findViewById(R.id.tv_rabate);
		checkBox = (CheckBox) view.findViewById(R.id.cb_check_box);
        formatText = (TextView) view.findViewById(R.id.author_text);
		extraView = view.findViewById(R.id.divider_dash);
        badgeView = (ImageView) view.findViewById(R.id.badge_view);
        bottomView = view.findViewById(R.id.bottom_layout);
	}

	public void setDiscount(String discount,boolean free) {
        discountText.setSelected(free);
        discountText.setText(discount);
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	/**
	 * A null type throws NullPointerException, since a switch on a null String does; every other
	 * value does nothing.
	 */
	public void checkText(String type) {
		// 目前没有任何类型会修改CheckBox的文字
		switch (type) {
		default:
			break;
		}
	}

	public void setExtraVisible(boolean visible) {
		if (visible) {
			extraView.setVisibility(View.VISIBLE);
		} else {
			extraView.setVisibility(View.GONE);
		}

	}

	/**
	 * color is a color resource id resolved through the application's resources, not an ARGB
	 * value.
	 */
	public void setDiscountColor(int color){
        discountText.setTextColor(ReaderApplication.getInstance().getResources().getColor(color));
    }

	public void setBadgeVisible(boolean visible) {
		if (visible) {
			badgeView.setVisibility(View.VISIBLE);
		} else {
			badgeView.setVisibility(View.GONE);
		}
	}

	/* 设置是否需要CheckBox */
	public void setCheckVisible(boolean isVisible) {
        // On the HuaWei flavor the checkbox container is shown or hidden together with the
        // checkbox; elsewhere only the checkbox changes.
        if(FlavorUtils.isHuaWei()) {
            container.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        checkBox.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	/* 设置CheckBox状态 */
	public void setChecked(boolean isChecked) {
		checkBox.setChecked(isChecked);
	}

	@SuppressLint("DefaultLocale")
	public void setFormat(String path) {
		// Takes the text after the last dot: "books/novel.epub" gives "epub", shown as "EPUB". A
		// null path, one without a dot, or one ending in a dot yields no suffix and falls to the
		// app-name label. Both branches make the label visible and reset the cover to the default
		// image.
		String postfix = null;
		if (path != null) {
			int postfixIndex = path.lastIndexOf(".");
			if (postfixIndex != -1) {
				postfix = path.substring(postfixIndex + 1, path.length());
			}
		}

		if (postfix != null && postfix.length() > 0) { // 电子书
			formatText.setText(postfix.toUpperCase());
			formatText.setVisibility(View.VISIBLE);

			cover.setImageResource(R.drawable.book_default_cover);
		} else {
			formatText.setVisibility(View.VISIBLE);
			cover.setImageResource(R.drawable.book_default_cover);
			formatText.setText(ReaderApplication.getInstance().getString(com.huawei.hms.pay.R.string.app_name));
		}
	}

    /**
     * setFormat always makes the label visible, so hideFormat has to run after it to keep the
     * label hidden.
     */
    public void hideFormat() {
        formatText.setVisibility(View.GONE);
    }

	public void setBottomVisibility(int visibility){
        bottomView.setVisibility(visibility);
    }
}
