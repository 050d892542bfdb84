/*
 * Extends ActionMenu with a book header inflated as the first list header. It exposes setters that
 * fill the book name, hint, info and sub-info text views from resource-formatted strings. It also
 * exposes the cover ImageView so callers can load an image into it.
 */
package app.reader.dialog2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.reader.dialog2.menu.ActionMenu;

import com.qq.reader.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.Utility;

public class BookHeaderView extends ActionMenu{

	public TextView bookNameView;
	public TextView hintView;
	public TextView infoView;
	public TextView subInfoView;
	public ImageView coverView;
    public BookHeaderView(Activity activity) {
		super(activity);
		// The layout is inflated with a null parent because addHeaderView attaches it to the list.
		View layout = LayoutInflater.from(context).inflate(R.layout.reader_book_header, null);
		listView.addHeaderView(layout);
		
		this.resetAdapter();
		
		bookNameView = (TextView)layout.findViewById(R.id.reader_book_header_bookname);
		
		hintView = (TextView)layout.findViewById(R.id.reader_book_header_hint);
		
		infoView = (TextView)layout.findViewById(R.id.reader_book_header_info);
		
		subInfoView = (TextView)layout.findViewById(R.id.reader_book_header_subinfo);
        coverView = (ImageView)layout.findViewById(R.id.img_bookcover);
	}
    
    public void setHint(String hint){
    	// A null, empty or whitespace-only hint hides the row with GONE so it takes no space.
    	// Otherwise the hint is inserted into the formatted resource string.
    	if(hint != null && hint.trim().length() > 0){
    		hintView.setVisibility(View.VISIBLE);
            hintView.setText(CommonUtility.formatStringById(R.string.reader_book_header_hint, hint));
    	}else{
    		hintView.setVisibility(View.GONE);
    	}
    }

    public void setBookName(String name) {
        // The name is shortened before display. The null check allows a missing book-name view in
        // the layout.
        String shortName = Utility.getBookShortName(name);
        if (bookNameView != null) {
        	bookNameView.setText(shortName);
        }
    }
    
    public void setInfo(String info){
    	// The info is appended directly after the resource prefix. A null info shows as the text
    	// "null" under Java string concatenation.
    	infoView.setText(CommonUtility.getStringById(R.string.except_noise) + info );
    }
    
    public void setSubInfo(String info) {
        // The sub-info is inserted into a format resource rather than appended as-is.
        subInfoView.setText(CommonUtility.formatStringById(R.string.reader_book_header_subinfo, info));
    }
    
    /**
     * 显示封面图片的视图
     */
    public ImageView getCoverView(){
    	return coverView;
    }

}
