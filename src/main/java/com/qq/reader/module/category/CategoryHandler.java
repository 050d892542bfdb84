/*
 * Runs bookshelf category operations through the BookmarkHandle singleton and reports their
 * results to the caller's Handler as Messages. Add and rename first reject an empty name, then a
 * name that is already in use, and only then write to the database. Failures send what=20001 with
 * the error text in obj. Success sends 20005 (after 300 ms) for add, 20002 with the new name for
 * rename, and 20006 for delete. The Context is used only to look up string resources.
 */
package com.qq.reader.module.category;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.qq.reader.R;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.MetroItem;
import com.qq.reader.common.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class CategoryHandler {
	/**
	 * These strings are resolved once, when the class is initialised, so they keep the text of the
	 * locale in effect at that time.
	 */
	public static final String 				CATEGORY_NAME_LOCAL = Utility.getStringById(R.string.local_import);
	public static final String 				CATEGORY_NAME_CLOUD = Utility.getStringById(R.string.book_city_original);
	public static final String 				CATEGORY_MOVETO 	= Utility.getStringById(R.string.abs_base_booklist_packet_to);		// 移动到
	public static final String 				CATEGORY_ID			= "category_id";
	public static final String 				CATEGORY_NAME		= "category_name";
	public static final String 				CATEGORY_BOOKS_MODE = "category_books_mode";
	
	/**
	 * Ids of the cloud and local groups. CategoryIndexAdapter compares against the same literal
	 * values to choose icons.
	 */
	public static final int CATEGORY_ID_CLOUD = 10001;
	public static final int CATEGORY_ID_LOCAL = 10002;
	/**
	 * Values for the CATEGORY_BOOKS_MODE extra.
	 */
	public static final int CATEGORY_BOOKS_MODE_SHOWBOOKS 		= 10101;
	public static final int CATEGORY_BOOKS_MODE_ADDNEWBOOKS 	= 10102;
	public static final int CATEGORY_BOOKS_MODE_EDITBOOKS 		= 10103;
	
	private Context mContext;
	private Handler mHandler;

	public CategoryHandler(Context context, Handler handler) {
		this.mContext = context;
		this.mHandler = handler;
	}
	//获取云端图书数量-------------------------------------------------------------------
	public int getCloudCount() {
		BookmarkHandle bookmarkHandler = BookmarkHandle.getInstance();
		List<Mark> list = bookmarkHandler.getBookShelfBookmarks();
		// -1 signals a null list, which is distinct from 0 for an empty shelf.
		if(list != null)
			return list.size();
		else
			return -1;
	}
	//获取本地图书数量-------------------------------------------------------------------
	public int getLocalCount() {
		BookmarkHandle bookmarkHandler = BookmarkHandle.getInstance();
		List<Mark> list = bookmarkHandler.getLocalBookmarks();
		if(list != null)
			return list.size();
		else
			return -1;
	}
	//取当前类别数-------------------------------------------------------------------
	public int getCategoryCount(int cateID){
		//未知分组同时计入在线分组的数量
		if(cateID == Mark.CATEGORY_UNKNOWN_VALUE_ID ){
			// For example, 3 books in the unknown group and 2 in the online group give 5. Every
			// other id is counted on its own.
			int count = BookmarkHandle.getInstance().getCategoryCountByID(cateID);
			count += BookmarkHandle.getInstance().getCategoryCountByID(Mark.CATEGORY_ONLINE_VALUE_ID);
			return count;
		}else{
			return BookmarkHandle.getInstance().getCategoryCountByID(cateID);
		}
	}
	//取所有类别-------------------------------------------------------------------
	public ArrayList<MetroItem> getAllCategory(){
		BookmarkHandle bookmarkHandler = BookmarkHandle.getInstance();
		return bookmarkHandler.getAllCategoryDBNew();
	}
	//取移动到的类别列表 -------------------------------------------------------------------
	public ArrayList<MetroItem> getRemoveToCategory() {
		BookmarkHandle bookmarkHandler = BookmarkHandle.getInstance();
		ArrayList<MetroItem> list = bookmarkHandler.getAllCategoryDBNew();
		
		ArrayList<MetroItem> datalist = new ArrayList<MetroItem>();
		
		for(MetroItem item : list){
			// Drops the "all" and "online" entries and keeps the rest in their original order. The
			// list from getAllCategoryDBNew must be non-null.
			if(item.getId() != Mark.CATEGORY_ALL_VALUE_ID && item.getId() != Mark.CATEGORY_ONLINE_VALUE_ID)
				datalist.add(item);
		}
		return datalist;
	}
	//添加新类别-------------------------------------------------------------------
	public boolean addNewCategory(String categoryName) {
		// 判断类别是否为空
		if (categoryName == null || categoryName.length() == 0) {
			Message m = Message.obtain();
			// 20001 is the failure code; its obj carries the text to show.
			m.what = 20001;
			m.obj = mContext.getResources().getString(R.string.toast_catgory_null_name);
			mHandler.sendMessage(m);
			return false;
		}
		// 判断目录是否已经存在
		BookmarkHandle bookmarkHandler = BookmarkHandle.getInstance();
		ArrayList<MetroItem> list = bookmarkHandler.getAllCategoryDBNew();
		boolean isExist = false;
		for (MetroItem item : list) {
			// The duplicate check here compares getName with an exact, case-sensitive match.
			if (item.getName().equals(categoryName)) {
				isExist = true;
				break;
			}
		}
		if (isExist) {
			Message m = Message.obtain();
			m.what = 20001;
			m.obj = mContext.getResources().getString(R.string.toast_catgory_duplicate);
			mHandler.sendMessage(m);
			return false;
		}
		// The database is written only after both checks pass. A false result from BookmarkHandle
		// is reported as a general error.
		if (!bookmarkHandler.addCategory(categoryName)) {
			Message m = Message.obtain();
			m.what = 20001;
			m.obj = mContext.getResources().getString(R.string.toast_catgory_error);
			mHandler.sendMessage(m);
			return false;
		}
		Message m = Message.obtain();
		m.what = 20005;
		// Success carries no obj and is delivered 300 ms later.
		mHandler.sendMessageDelayed(m, 300);
		return true;
	}
	//重命名类别-------------------------------------------------------------------
	public void renameCategory(String oldCategoryName, String newCategoryName) {
		// 判断类别是否为空
		if (newCategoryName == null || newCategoryName.length() == 0) {
			Message m = Message.obtain();
			m.what = 20001;
			m.obj = mContext.getResources().getString(R.string.toast_catgory_null_name);
			mHandler.sendMessage(m);
			return;
		}
		// 判断目录是否已经存在
		BookmarkHandle bookmarkHandler = BookmarkHandle.getInstance();
		ArrayList<MetroItem> list = bookmarkHandler.getAllCategoryDBNew();
		
		boolean isExist = false;
		for (MetroItem item : list) {
			// Compares display names. Renaming a category to its current name therefore counts as
			// a duplicate and sends 20001.
			if (item.getDisplayName().equals(newCategoryName)) {
				isExist = true;
				break;
			}
		}
		if (isExist) {
			Message m = Message.obtain();
			m.what = 20001;
			m.obj = mContext.getResources().getString(R.string.toast_catgory_duplicate);
			mHandler.sendMessage(m);
			return;
		}
		if (!bookmarkHandler.updateCategory(oldCategoryName, newCategoryName)) {
			Message m = Message.obtain();
			m.what = 20001;
			m.obj = mContext.getResources().getString(R.string.toast_catgory_error);
			mHandler.sendMessage(m);
			return;
		}
		Message m = Message.obtain();
		m.what = 20002;
		// Success carries the new name, so the receiver can update its title.
		m.obj = newCategoryName;
		mHandler.sendMessage(m);
	}
	//删除类别-------------------------------------------------------------------
	public void delCategory(String categoryName) {
		// 判断类别是否为空
		if (categoryName == null || categoryName.length() == 0) {
			// An empty name returns silently, with no message, unlike add and rename.
			return;
		}
		BookmarkHandle bookmarkHandler = BookmarkHandle.getInstance();
		if(bookmarkHandler.deleteCategory(categoryName)){
			Message m = Message.obtain();
			// Deletion success carries no obj.
			m.what = 20006;
			mHandler.sendMessage(m);
		}else{
			Message m = Message.obtain();
			m.what = 20001;
			m.obj = mContext.getResources().getString(R.string.toast_catgory_error);
			mHandler.sendMessage(m);
		}
	}

	public int getCateID(String name){
		return BookmarkHandle.getInstance().getCategoryIDByName(name);
	}
}
