/*
 * Reads and changes book categories through the BookmarkHandle singleton and reports add, rename
 * and delete outcomes to the caller's Handler as messages. Errors use what 20001 with a
 * user-facing string in obj. Success sends 20005 after an add, 20006 after a delete, and 20002
 * with the new name after a rename. The count and list methods return data directly and send
 * nothing.
 */
package bookmark.category;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.qq.reader.R;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.MetroItem;
import com.qq.reader.common.utils.CommonUtility;

import java.util.ArrayList;
import java.util.List;

public class CategoryManager {
	/**
	 * These names are read from string resources once, when the class is first loaded.
	 */
	public static final String DEFAULT_CATEGORY_NAME = CommonUtility
			.getStringById(2131689813);
	public static final String DEFAULT_FAVORITE_NAME = CommonUtility
			.getStringById(2131691102);
	public static final String DEFAULT_ALL_NAME = CommonUtility
			.getStringById(2131689515);
	/**
	 * Title of the category picker that moves books into a category ("移动到").
	 */
	public static final String pickerMode = CommonUtility
			.getStringById(R.string.abs_base_booklist_packet_to);

	/**
	 * Receives every result message of addCategory, renameCategory and deleteCategory, so it must
	 * be set before those calls.
	 */
	public Handler handler;

	public Context context;

	public CategoryManager(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * 得到分组数目个数
	 * 
	 * @param category
	 */
	public int countByCategory(int category) {
		// The unknown category's count also adds the online category's count, so books in either
		// are counted together.
		if (category == Mark.CATEGORY_UNKNOWN_VALUE_ID) {
			return BookmarkHandle.getInstance().getCategoryCountByID(category) + BookmarkHandle.getInstance().getCategoryCountByID(Mark.CATEGORY_ONLINE_VALUE_ID);
		}
		return BookmarkHandle.getInstance().getCategoryCountByID(category);
	}

	/**
	 * 获取全部bookmark数目
	 */
	public int getBookmarkCount() {
		List<Mark> bookmarks = BookmarkHandle.getInstance().getDefaultBookmarks();
		if (bookmarks != null) {
			return bookmarks.size();
		}
		// -1 means the handle returned no list, which keeps it distinct from 0 for an empty one.
		return -1;
	}

	/**
	 * 获取全部mark表中的数据数目
	 */
	public int getMarkCount() {
		List<Mark> bookmarks = BookmarkHandle.getInstance().getAllMarks();
		if (bookmarks != null) {
			return bookmarks.size();
		}
		return -1;
	}

	public ArrayList<MetroItem> getCategoryItems() {
		ArrayList<MetroItem> items = BookmarkHandle.getInstance().getAllCategoryDBNew();
		ArrayList<MetroItem> temp = new ArrayList<MetroItem>();
		// Drops the all and online categories; the list from the handle must not be null or the
		// loop throws.
		for (MetroItem item : items) {
			if ((item.getId() != Mark.CATEGORY_ALL_VALUE_ID)
					&& (item.getId() != Mark.CATEGORY_ONLINE_VALUE_ID)) {
				temp.add(item);
			}
		}
		return temp;
	}

	/**
	 * 删除分组
	 * 
	 * @param categoryName
	 */
	public void deleteCategory(String categoryName) {
		// A null or empty name returns silently, with no message to the handler.
		if (categoryName == null || categoryName.length() == 0) {
			return;
		}
		if (BookmarkHandle.getInstance().deleteCategory(categoryName)) {
			Message message = Message.obtain();
			message.what = 20006;
			handler.sendMessage(message);
		} else {
			Message message = Message.obtain();
			message.what = 20001;
			message.obj = context.getResources().getString(
					2131692417);
			handler.sendMessage(message);
		}
	}

	/**
	 * 获取分组列表
	 */
	public ArrayList<MetroItem> getCategories() {
		return BookmarkHandle.getInstance().getAllCategoryDBNew();
	}

	/**
	 * 添加分组
	 * 
	 * @param name
	 *            -----分组名称
	 */
	public boolean addCategory(String name) {
		if (name == null || name.length() == 0) {
			Message message = Message.obtain();
			message.what = 20001;
			message.obj = context.getResources().getString(
					2131692418);
			handler.sendMessage(message);
			return false;
		}
		boolean flag = false;
		ArrayList<MetroItem> items = BookmarkHandle.getInstance().getAllCategoryDBNew();
		for (MetroItem item : items) {
			// Duplicates are found by stored name here, whereas renameCategory compares display
			// names.
			if (item.getName().equals(name)) {
				flag = true;
				break;
			}
		}
		if (flag) {
			Message message = Message.obtain();
			message.what = 20001;
			message.obj = context.getResources().getString(
					2131692416);
			handler.sendMessage(message);
			return false;
		} else {
			if (BookmarkHandle.getInstance().addCategory(name)) {
				Message message = Message.obtain();
				message.what = 20005;
				// Success is reported 300 ms later rather than at once.
				handler.sendMessageDelayed(message, 300);
				return true;
			} else {
				Message message = Message.obtain();
				message.what = 20001;
				message.obj = context.getResources().getString(
						2131692417);
				handler.sendMessage(message);
				return false;
			}
		}
	}

	/**
	 * 修改分组名称
	 * 
	 * @param oldName
	 * @param newName
	 */
	public void renameCategory(String oldName, String newName) {

		if (newName == null || newName.length() == 0) {
			Message message = Message.obtain();
			message.what = 20001;
			message.obj = context.getResources().getString(
					2131692418);
			handler.sendMessage(message);
			return;
		}

		boolean isSame = false;
		ArrayList<MetroItem> items = BookmarkHandle.getInstance().getAllCategoryDBNew();
		for (MetroItem item : items) {
			// A new name equal to any existing display name, including the category's current one,
			// is rejected as a duplicate.
			if (item.getDisplayName().equals(newName)) {
				isSame = true;
				break;
			}
		}

		if (isSame) {
			Message message = Message.obtain();
			message.what = 20001;
			message.obj = context.getResources().getString(
					2131692416);
			handler.sendMessage(message);
			return;
		}

		// The store is updated only after both checks pass; a failed update reports the same
		// generic error string as a failed add or delete.
		if (BookmarkHandle.getInstance().updateCategory(oldName, newName)) {
			Message message = Message.obtain();
			message.what = 20002;
			message.obj = newName;
			handler.sendMessage(message);
		} else {
			Message message = Message.obtain();
			message.what = 20001;
			message.obj = context.getResources().getString(
					2131692417);
			handler.sendMessage(message);
		}
	}
}
