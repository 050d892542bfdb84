/*
 * Shows a bottom-sheet context menu for a book on the shelf. It builds a ReaderDialog in the
 * popBottomDialog style, binds its ListView to a ContextMenuAdapter and passes the tapped row's
 * item id to mMenuListener. The setters fill the book header by looking up each text view in the
 * dialog every time they are called.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.common.utils.Utility;

/**
 * 书架-书本上下文菜单
 */
public class BookStandContextMenu extends ReaderContextMenu {

	public BookStandContextMenu(Activity activity) {

		super();
		setMenuType(1);
		// The application context is kept for later use, while the dialog itself is built on the
		// activity because a dialog window needs an activity window token.
		mContext = activity.getApplicationContext();
		mDialog = new BaseDialog.ReaderDialog(activity, R.style.popBottomDialog);
        mDialog.setContentView(R.layout.bookstandcontextmenu);
        mDialog.setCanceledOnTouchOutside(true);

		menuList = (ListView) mDialog.findViewById(R.id.menulist);
		menuAdapter = new ContextMenuAdapter();
		menuList.setAdapter(menuAdapter);

		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter's item id is passed, not the row position. The menu closes after
				// every tap, whether or not a listener is set.
				if (null!=mMenuListener)
					mMenuListener.onMenuItemSelected((int)id);
				cancel();
			}
		});
	}

	/**
	 * 设置书名
	 */
    public void setBookName(String name) {

        TextView tvBookName = mDialog.findViewById(R.id.book_name);
        // The name is shortened first, and it is only written if the layout has a book_name view.
        String book_name = Utility.getBookShortName(name);
        if (tvBookName != null) {
            tvBookName.setText(book_name);
        }
    }

    /**
     * 设置作者名
     */
    public void setBookAuthor(String author) {
        TextView tvAuthor = mDialog.findViewById(R.id.book_author);
        // A null, empty or whitespace-only author hides the author line so it takes no space.
        if (author != null && author.trim().length() > 0) {
            tvAuthor.setVisibility(View.VISIBLE);
            tvAuthor.setText(Utility.getStringById(R.string.common_author_colon) + author);
        } else {
            tvAuthor.setVisibility(View.GONE);
        }
    }

    /**
     * 设置阅读进度
     */
    public void setBookProgress(String process) {
        TextView tvProgress = mDialog.findViewById(R.id.book_process);
        // The progress string is put into the already_progress resource format, not appended to
        // it.
        tvProgress.setText(Utility.formatStringById(R.string.already_progress, process));
    }

    /**
     * 设置类别
     */
    public void setBookCategory(String category) {
        TextView tvCategory = mDialog.findViewById(R.id.book_category);
        // The category is formatted into the category_colon resource.
        tvCategory.setText(Utility.formatStringById(R.string.category_colon, category));
    }
    
    public void setBookType(String type){
    	TextView tvType = mDialog.findViewById(R.id.book_type);
    	tvType.setText(type);
    }
}
