/*
 * Bottom menu for a book in the cloud list, built on LinearBaseMenu. The constructor inflates a
 * header with the book's name, author, progress, status and cover and adds it above the menu list.
 * The setters then fill those header views, and the cover view is returned so callers can load an
 * image into it.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.view.linearmenu.LinearBaseMenu;

public class CloudListBottomMenu  extends LinearBaseMenu {

    TextView mBookName;// 书名
    TextView mBookAu;// 作者
    TextView mBookPro;// 阅读进度
    TextView mCategory;// 状态
    ImageView mBookCover;

    public CloudListBottomMenu(Activity context) {
    	super(context);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View headerView = inflater.inflate(R.layout.cloudlist_bottommenu_headerview, null);
        // The header is added before initAdapter. On older platform versions, ListView accepts
        // header views only before an adapter is set.
        mListView.addHeaderView(headerView);
        initAdapter();
        
        // The fields are looked up in the header view, so they can be used as soon as the
        // constructor returns.
        mBookName = (TextView) headerView.findViewById(R.id.book_name);
        mBookAu = (TextView) headerView.findViewById(R.id.book_author);
        mBookPro = (TextView) headerView.findViewById(R.id.book_process);
        mCategory = (TextView) headerView.findViewById(R.id.book_status);
        mBookCover = (ImageView) headerView.findViewById(R.id.cloudlist_bottommenu_view_cover);
    }

    /**
     * 设置书名
     * 
     * @param name
     */
    public void setBookName(String name) {
        String shortName = Utility.getBookShortName(name);
        if (mBookName != null) {
            mBookName.setText(shortName);
        }
    }

    /**
     * 设置作者
     * 
     * @param author
     */
    public void setBookAuthor(String author) {
        // A null or blank author hides the author line; any other value is formatted with
        // author_colon_space.
        if (author != null && author.trim().length() > 0) {
            mBookAu.setVisibility(View.VISIBLE);
            mBookAu.setText(Utility.formatStringById(R.string.author_colon_space, author));
        } else {
            mBookAu.setVisibility(View.GONE);
        }
    }

    /**
     * 设置阅读进度
     * 
     * @param process
     */
    public void setBookProgress(String process) {
        // The progress text is appended to the read_progress label, not placed into a format
        // string.
        mBookPro.setText(Utility.getStringById(R.string.read_progress)
                + process);
    }
    
    public void setBookStauts(String pType) {
        mCategory.setText(Utility.formatStringById(R.string.state_colon_space, pType));
    }
    /**
     * The cover ImageView is returned so a caller can load the book image into it.
     */
    public ImageView getImageView(){
    	return mBookCover;
    }
}
