/*
 * Bottom-sheet context menu for a cloud-list book, built on a ReaderDialog with the
 * cloudlist_contextmenu layout. A tapped row passes its adapter item id to mMenuListener and the
 * dialog then closes. Each setter looks up its text view in the dialog on every call and fills it,
 * mostly through formatted string resources.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.common.utils.Utility;

public class CloudListContextMenu extends ReaderContextMenu {

	public CloudListContextMenu(Activity activity) {
		super();
		setMenuType(1);
		// The application context is kept separately, while the dialog is built on the activity,
		// which must own the dialog's window.
		mContext = activity.getApplicationContext();
		mDialog = new BaseDialog.ReaderDialog(activity, R.style.popBottomDialog);
        mDialog.setContentView(R.layout.cloudlist_contextmenu);
        mDialog.setCanceledOnTouchOutside(true);

		menuList = (ListView) mDialog.findViewById(R.id.menulist);
		menuAdapter = new ContextMenuAdapter();
		menuList.setAdapter(menuAdapter);
		
		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter's item id is passed, not the list position, and the menu is
				// cancelled even when no listener is set.
				if (null!=mMenuListener)
					mMenuListener.onMenuItemSelected((int)id);
				cancel();
			}
		});
	}
    /**
     * 设置书名
     * 
     * @param name
     */
    public void setBookName(String name) {

        TextView mTv = (TextView) mDialog.findViewById(R.id.book_name);
        String shortName = Utility.getBookShortName(name);
        // Only the name setter checks that its view exists; the other setters expect the layout to
        // contain their views.
        if (mTv != null) {
            mTv.setText(shortName);
        }

    }

    /**
     * 设置作者
     * 
     * @param author
     */
    public void setBookAuthor(String author) {
        TextView mTv = (TextView) mDialog.findViewById(R.id.book_author);
        // A null or whitespace-only author hides the author line.
        if (author != null && author.trim().length() > 0) {
            mTv.setVisibility(View.VISIBLE);
            mTv.setText(Utility.formatStringById(R.string.author_colon_space, author));
        } else {
            mTv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置阅读进度
     * 
     * @param process
     */
    public void setBookProgress(String process) {
        TextView mTv = (TextView) mDialog.findViewById(R.id.book_process);
        // Progress uses the cloud_progress_colon_space format.
        mTv.setText(Utility.formatStringById(R.string.cloud_progress_colon_space, process));

    }
    
    public void setBookStauts(String pType) {
        TextView mTv = (TextView) mDialog.findViewById(R.id.book_status);
        // Status uses the state_colon_space format.
        mTv.setText(Utility.formatStringById(R.string.state_colon_space, pType));
    }
    
    public void setBookType(String type){
    	TextView tvType = (TextView)mDialog.findViewById(R.id.book_type);
    	tvType.setText(type);
    }
}
