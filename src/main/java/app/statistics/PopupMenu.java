/*
 * Builds a drop-down list menu by inflating a layout straight into the activity's decor view,
 * where it stays hidden until show is called, so it overlays the window. Items and the selected id
 * are kept in a QRPopupMenuAdapter. Clicking any item other than the selected one passes its id
 * and the clicked view's tag, cast to Bundle, to the PopupMenuListener. Any item click, or a touch
 * below the rows, hides the menu. show and hide each start an animation on the list and notify the
 * listener.
 */
package app.statistics;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.qq.reader.baseui.R$anim;
import com.qq.reader.baseui.R$dimen;
import com.qq.reader.baseui.R$id;
import com.qq.reader.baseui.R$layout;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.widget.QRPopupMenuAdapter;
import android.widget.AdapterView;
import com.qq.reader.view.pullupdownlist.XListView;

/**
 * 类似于弹出式菜单
 */
public class PopupMenu {
	/** 视图*/
	public View popupView;
	/** 列表数据适配器*/
	public QRPopupMenuAdapter adapter;
	public XListView listView;
	/** 列表监听器*/
	public PopupMenuListener listener;
	public Context context; 
	
	public PopupMenu(final Activity activity) {
		this.context = activity;
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupView = inflater.inflate(R$layout.webpage_popup_menu, null);
		popupView.setVisibility(View.GONE);
		ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
		container.addView(popupView);
		// 动态设置顶部的边距
		if (Build.VERSION.SDK_INT >= 19) {
			// The cast relies on the params that addView into the decor view produced, which
			// extend MarginLayoutParams.
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) popupView.getLayoutParams();
			params.setMargins(0, AppConstant.statusBarHeight
					+ (int) BaseApplication.Companion.getINSTANCE().getResources().getDimension(
							R$dimen.bookstore_titlerbar_height), 0, 0);
			popupView.setLayoutParams(params);
		}
		listView = (XListView) popupView.findViewById(R$id.webpage_popupmenu_listview);
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 控制的区域应该是有选项的区域
				int mGap = (int) event.getY();
				int size = getAdapter(PopupMenu.this).getCount();
				// Rows are taken as dip2px(50) tall, so a touch below count times that lies in the
				// empty area. For example, if dip2px(50) gives 100 and there are 3 items, a down
				// at y=320 passes the bound of 300, hides the menu and consumes the event.
				int mUpBound = CommonUtility.dip2px(50) * size;
				if (mGap > mUpBound) {
					int action = event.getAction();
					switch (action) {
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_CANCEL:
							hide();
							return true;
					}
				}
				// Touches over rows fall through, so scrolling and item clicks still reach the
				// list.
				return false;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				if (getListener(PopupMenu.this) != null) {
					// Clicking the already-selected item skips the listener but still hides the
					// menu. The listener's boolean result is ignored.
					if (id != getSelectedId()) {
						getListener(PopupMenu.this).onItemClick((int) id, (Bundle) view.getTag());
					}
				}
				hide();
			}
		});

		adapter = new QRPopupMenuAdapter(context);
		listView.setAdapter(adapter);
	}

	public void refresh() {
		adapter.refresh();
	}
	
	/** 显示菜单*/
	public void show() {
		listView.startAnimation(AnimationUtils.loadAnimation(BaseApplication.Companion.getINSTANCE(), R$anim.dropdown_enter));
		popupView.setVisibility(View.VISIBLE);
		if (listener != null) {
			listener.onShow();
		}
	}

	public void hide() {
		listView.startAnimation(AnimationUtils.loadAnimation(BaseApplication.Companion.getINSTANCE(), R$anim.dropdown_out));
		popupView.setVisibility(View.GONE);
		if (listener != null)
			listener.onCancel();
	}

	/**
	 * 向给菜单中添加一个item
	 * @param id menu中选项ID
	 * @param itemText 选项关联的标题
	 */
	public void addItem(int id, String itemText, Bundle bundle) {
		addItem(id, itemText, false, bundle);
	}

	/**
	 * 向给菜单中添加一个item
	 * @param id menu中选项ID
	 * @param itemText 选项关联的标题
	 * @param isExternalBrowser  是否为外部浏览器
	 */
	public void addItem(int id, String itemText, boolean isExternalBrowser, Bundle bundle) {
		adapter.addItem(id, itemText, isExternalBrowser, bundle);
	}

	/**
	 * 设置选中的ID
	 * @param id
	 */
	public void setSelectedId(int id) {
		adapter.selectedId = id;
		// This redraws the rows so they reflect the new selectedId.
		adapter.notifyDataSetChanged();
	}

	/**
	 * 获取选中的ID
	 * @return  id
	 */
	public int getSelectedId() {
		return adapter !=null ? adapter.selectedId : 0;
	}

	/**
	 * 弹出菜单是否正在显示
	 * @return
	 */
	public boolean isShowing() {
		return (popupView.getVisibility() == View.VISIBLE);
	}

	/**
	 * 列表监听器接口
	 */
	public static interface PopupMenuListener {
		public boolean onItemClick(int index, Bundle bundle);

		public void onShow();

		public void onCancel();
	}

	public void setListener(PopupMenuListener listener) {
		this.listener = listener;
	}

	/**
	 * This static accessor is used from the anonymous listeners set up in the constructor.
	 */
	public static PopupMenuListener getListener(PopupMenu popupMenu) {
		return popupMenu.listener;
	}

	public static QRPopupMenuAdapter getAdapter(PopupMenu popupMenu) {
		return popupMenu.adapter;
	}
}
