/*
 * Wraps an activity's platform ActionBar behind ActionBarController, forwarding title,
 * display-option, navigation-mode and visibility calls to it, with most of them skipped when the
 * activity has no action bar. inflateMenu takes the item with id R.id.action_top_right out of the
 * menu and stores it in items as an ActionItemView, which draws its icon through a reflective
 * setEndIcon call. Other menu items are reached through ActionItemWrapper around the MenuItem.
 * Both kinds of click go to the one ItemClickListener. inflateMenu has to run before findItem,
 * because findItem reads the menu stored there.
 */
package app.statistics;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SpinnerAdapter;

import com.qq.reader.baseui.R;
import com.qq.reader.core.utils.ReflectionUtils;
import com.qq.reader.core.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * android ActionBar 统一入口
 * 
 */
public class ActionBarHelper implements ActionBarController ,ActionBar.OnNavigationListener   {
	public android.app.ActionBar actionBar;
	public Menu menu;
	public Activity activity;
	/**
	 * Keyed by menu item id, and holds only the items that inflateMenu moved out of the menu.
	 * findItem looks here before it looks in the menu.
	 */
	public Map<Integer, ActionItemView> items = new HashMap<Integer, ActionItemView>();
	public ItemClickListener clickListener;
	public NavigationListener navigationListener;
	public ActionBarHelper(Activity activity) {
		this.actionBar = activity.getActionBar();
		this.activity = activity;
		// One reusable wrapper that onMenuItemSelected points at each newly selected MenuItem, so
		// a listener should not keep it past its callback.
		this.currentItem = new ActionItemWrapper();
	}
	@Override
	public void setActionBarBackground(int resourceId) {
		if(null != actionBar){
			actionBar.setBackgroundDrawable(activity.getResources().getDrawable(resourceId));
		}		
	}

	@Override
	public boolean isActionBarNull() {
		if (actionBar == null) {
			return true;
		}
		return false;
	}

	@Override
	public void hideActionBar() {
		if (null != actionBar) {
			actionBar.hide();
		}
	}
	@Override
	public void setHomeAsUpIndicatorRes(int resId){
		actionBar.setHomeAsUpIndicator(resId);
	}

	@Override
	public void inflateMenu(int menuId ,Menu menu) {
		// The menu is stored even when menuId is 0, so findItem can still search a menu that was
		// inflated elsewhere.
		this.menu = menu;
		if(menuId != 0){
			activity.getMenuInflater().inflate(menuId,menu);
			if(null != menu){
				for(int i=0;i<menu.size();i++){
					if(null == menu.getItem(i)){
						// Scanning stops at the first null item, and the items after it are not
						// examined.
						break;
					}
					String title = (String) menu.getItem(i).getTitle();
					Drawable icon = menu.getItem(i).getIcon();
					int id = menu.getItem(i).getItemId();
					boolean visible=menu.getItem(i).isVisible();
					// Only this item is moved: its icon and visibility go into an ActionItemView,
					// and the menu copy is hidden so the icon is not shown twice.
					if(id == R.id.action_top_right) {
						ActionItemView actionItemView = new ActionItemView(id, icon, title, 0,
								visible);
						items.put(id, actionItemView);
						menu.getItem(i).setVisible(false);
					}
				}
			}
		}
	}
	@Override
	public ActionItem findItem(int menuId) {
		// Moved items win over the menu. Each menu hit returns a new wrapper, and an id found in
		// neither place yields null.
		if(items.containsKey(menuId)){
			return items.get(menuId);
		}
		MenuItem item = menu.findItem(menuId);
		if(item != null){
			return new ActionItemWrapper(item);
		}
		return null;
	}
	@Override
	public CharSequence getTitle() {
		if(null != actionBar){
			return actionBar.getTitle();
		}else{
			// An empty title is returned rather than null when there is no action bar.
			return "";
		}
	}
	@Override
	public boolean onNavigationItemSelected(int arg0, long arg1) {
		return navigationListener.onNavigationItemSelected(arg0, arg1);
	}
	@Override
	public void setHomeAsUpEnabled(boolean on) {
		if(null != actionBar){
			actionBar.setDisplayHomeAsUpEnabled(on);
		}		
	}
	@Override
	public void hideDivider() {
		// The divider is searched in the activity's layout, not in the action bar, and nothing
		// happens when it is absent.
		View divider = activity.findViewById(R.id.black_divider);
		if(divider != null){
			divider.setVisibility(View.GONE);
		}
	}
	@Override
	public void setDisplayOptions(int options, int mask) {
		if(null != actionBar){
			actionBar.setDisplayOptions(options, mask);
		}		
	}
	@Override
	public void setNavigationMode(int mode) {
		if(null != actionBar){
			actionBar.setNavigationMode(mode);
		}		
	}
	@Override
	public void setLogo(int resId) {
	}
	@Override
	public void setTextColor(int color) {
	}
	@Override
	public void setTitle(String title) {
		// Unlike most setters here, both setTitle overloads throw when there is no action bar
		// instead of skipping.
		if (this.actionBar == null) {
			throw new NullPointerException("actionbar is null,please init actionbar first");
		}
		this.actionBar.setTitle(title);
		// When Utils.isEmui50() is true, home-as-up is also forced on. The mask equals the option,
		// so the other display flags stay as they are.
		if(Utils.isEmui50()){
			this.actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP,ActionBar.DISPLAY_HOME_AS_UP);
		}	
	}
	@Override
	public void setTitle(int resource) {
		if (this.actionBar == null) {
			throw new NullPointerException("actionbar is null,please init actionbar first");
		}
		this.actionBar.setTitle(resource);
		if(Utils.isEmui50()){
			this.actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP,ActionBar.DISPLAY_HOME_AS_UP);
		}	
	}
	public android.app.ActionBar getActionBar() {
		return actionBar;
	}
	@Override
	public void setCustomView(View view) {
		if (null != actionBar) {
			// Only the first custom view is installed, and later calls are ignored while one is
			// set.
			if(actionBar.getCustomView() == null){
				actionBar.setCustomView(view);
				// The one-argument form replaces every display flag with DISPLAY_SHOW_CUSTOM, so
				// title or home-as-up flags set earlier are cleared.
				actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			}			
		}
	}

	/**
	 * Adapts a MenuItem to ActionItem. getViewId is always 0 because there is no view of its own,
	 * and most setters skip when menuItem is still null, as it is in currentItem before the first
	 * selection.
	 */
	public class ActionItemWrapper implements ActionItem {

		public ActionItemWrapper(MenuItem menuItem) {
			this.menuItem = menuItem;
		}

		public ActionItemWrapper() {
			
		}
		public MenuItem menuItem;

        public void setMenuItem(MenuItem currentItem) {
            this.menuItem = currentItem;
        }

        @Override
		public int getViewId() {
			return 0;
		}

		@Override
		public int getItemId() {
			if (menuItem != null) {
				return menuItem.getItemId();
			}
			return 0;
		}

		@Override
		public String getTitle() {
			String title = menuItem.getTitle().toString();
			return title;
		}

		@Override
		public void setEnabled(boolean enalbed) {
			menuItem.setEnabled(enalbed);
		}

		@Override
		public void setIcon(int resId) {
			if (menuItem != null) {
				menuItem.setIcon(resId);
			}
		}

		@Override
		public void setIcon(Drawable icon) {
			if (menuItem != null) {
				menuItem.setIcon(icon);
			}
		}

		@Override
		public void setTitle(String title) {
			if (menuItem != null) {
				menuItem.setTitle(title);
			}		
		}

		@Override
		public void setTitle(int resId) {
			if (menuItem != null) {
				menuItem.setTitle(resId);
			}
		}

		@Override
		public void setTextColor(int textColor) {
			
		}

		@Override
		public void setVisible(boolean visibility) {
			if (menuItem != null) {
				menuItem.setVisible(visibility);
			}		
		}

	}

	public ActionItemWrapper currentItem = null;


	/**
	 * Stands for a menu item that is shown as an end icon. Only the id and the icon are kept, and
	 * the title argument is not stored.
	 */
	public class ActionItemView implements ActionItem {
		public int itemId = 0;
		public Drawable icon = null;

		public ActionItemView(int itemId, Drawable icon, String titleId, int idx,boolean visibility) {
			this.itemId = itemId;
			this.icon = icon;
			if (this.icon != null) {

				// The icon is shown at construction with the menu item's original visibility.
				setEndIcon(this.icon, visibility, this);
			}
		}

		@Override
		public int getViewId() {
			return itemId;
		}
		@Override
		public int getItemId() {
			return itemId;
		}

		@Override
		public void setEnabled(boolean enalbed) {

		}
		@Override
		public void setIcon(int resId) {
			this.icon = getActivity(ActionBarHelper.this).getResources().getDrawable(resId);
			if (this.icon != null) {
				// Setting an icon passes true in the boolean slot, the same slot that setVisible
				// fills with the visibility.
				setEndIcon(icon, true, this);
			}
		}
		@Override
		public void setIcon(Drawable icon) {
			this.icon = icon;
			if (this.icon != null) {
				setEndIcon(icon, true, this);
			}
		}
		@Override
		public void setTitle(String title) {

		}
		@Override
		public void setTitle(int resId) {

		}
		@Override
		public void setTextColor(int textColor) {

		}
		@Override
		public String getTitle() {
			return null;
		}
		@Override
		public void setVisible(boolean visibility) {
			// Visibility is expressed only through the boolean given to setEndIcon, so with no
			// icon nothing changes.
			if (this.icon != null) {

				setEndIcon(icon, visibility, this);
			}
		}
	}

	public static Activity getActivity(ActionBarHelper actionBarHelper) {
		return actionBarHelper.activity;
	}
	// Sets the end icon through the Huawei ActionBarEx extension, looked up by reflection
	public void setEndIcon(Drawable drawable, boolean isNeedSplitLine, final ActionItem item) {
		// The listener captures the item, so a click reports the ActionItemView that set the icon.
		// It reads clickListener at click time, so a later setOnClickListener still applies.
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickListener.onClick(item);
			}
		};

		// A null target makes this a static call. The values follow the signature's order:
		// ActionBar, boolean, Drawable, listener.
		ReflectionUtils.invokeMethod(new ReflectionUtils.MethodSign("com.huawei.android.app.ActionBarEx:setEndIcon", ActionBar.class, boolean.class, Drawable.class, View.OnClickListener.class),
				new ReflectionUtils.ObjectValue(null, actionBar, Boolean.valueOf(isNeedSplitLine), drawable, listener));
	}
	@Override
	public boolean onMenuItemSelected(MenuItem item) {
		// This returns false when no listener is set, so the caller can treat the selection as
		// unhandled.
		if (currentItem != null && clickListener!=null) {
			currentItem.setMenuItem(item);
			return clickListener.onClick(currentItem);
		}
		return false;
	}
	@Override
	public void setOnClickListener(ItemClickListener l) {
		this.clickListener = l;
	}
	@Override
	public void show() {
		if (this.actionBar != null) {
			this.actionBar.show();
		}
	}
	@Override
	public void setHomeAsUpIndicator(Drawable drawable) {
		this.actionBar.setHomeAsUpIndicator(drawable);
	}
	@Override
	public int getNavigationMode() {
		if (actionBar != null) {
			return actionBar.getNavigationMode();
		}
		// -1 means there is no action bar, and it differs from the platform's navigation-mode
		// constants 0, 1 and 2.
		return -1;
	}
	@Override
	public void setSubtitle(String subTitle) {
	}
	@Override
	public void setShowTitle(boolean showTitle) {
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(showTitle);
		}
	}
	@Override
	public void setNavigationAdapter(NavigationCallback navigationCallback,SpinnerAdapter spinner, int dropdownResId) {
	}
}
