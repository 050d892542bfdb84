/*
 * Header-plus-list menu for a single book, where a header view shows cover, name, author,
 * progress, last-used time, source and type label, each filled by its own setter. setMarkType
 * stores the type that later picks the labels in setLastOperatorTime and setBookProgress, so it
 * should be called before them. initCover loads the cover through ImageUtils and, if loading
 * fails, shows a file-extension label instead.
 */
package com.qq.reader.view.linearmenu;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.Utility;

public class LinearMenuOfOneBook extends LinearBaseMenu {
    /**
     * Field initializers run after the LinearBaseMenu constructor returns, so mContext is already
     * set when the header is inflated here.
     */
    public View headerView = LayoutInflater.from(mContext).inflate(R.layout.bookstand_linear_menu_header_view, null);

    TextView headerBookDetail = (TextView) headerView.findViewById(R.id.book_detailinfo);

    ImageView im;
    TextView txName;
    TextView txCoverName;
    TextView txAuthor;
    TextView txProgress;
    TextView txLastOperatorTime;
    TextView txBook_type_name;
    TextView mCpInfo;
    public View tingbookIm;

    public LinearMenuOfOneBook(Activity context) {
        super(context);
        // The header is added before initAdapter so it sits above the menu rows; the view lookups
        // below only need the inflated header.
        mListView.addHeaderView(headerView);
        initAdapter();

        im = (ImageView) headerView.findViewById(R.id.book_cover);
        txName = (TextView) headerView.findViewById(R.id.book_name);
        txCoverName = (TextView) headerView.findViewById(R.id.cover_name);
        txAuthor = (TextView) headerView.findViewById(R.id.book_author);
        txProgress = (TextView) headerView.findViewById(R.id.book_progress);
        txLastOperatorTime = (TextView) headerView.findViewById(R.id.book_lastoperator_time);
        txBook_type_name = (TextView) headerView.findViewById(R.id.book_type_name);
        mCpInfo = (TextView) headerView.findViewById(R.id.book_cp_info);

        tingbookIm = headerView.findViewById(R.id.listen_tag);
    }

    private int mMarkType;

    public void initCover(Mark mark) {

        String url = mark.getImageURI();
        final String name = mark.getBookName();
        ImageView iconView = this.im;
        // Type 4 books with ids above 100000000 get their cover URL from CommonUtility instead of
        // the mark's image URI.
        if (mark.getType() == 4 && mark.getBookId() > 100000000L) {
            url = CommonUtility.getAudioCoverUrlByBid(mark.getBookId(), 7);
        }
        ImageUtils.displayImage(mContext, url, iconView, ImageUtils.getBookShelfCommonOptions(), new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                // A failed load falls back to the type label derived from the book name.
                setBookCoverWithType(name);
                return false;
            }
        });
    }


    public void setBookCoverName(boolean isOnline, String name) {
        if (isOnline) {
            txCoverName.setVisibility(View.VISIBLE);
            txCoverName.setText(name);
        } else {
            txCoverName.setVisibility(View.GONE);
        }
    }

    /**
     * Type 4 also shows the listen tag; any other type hides it.
     */
    public void setMarkType(int markType) {
        mMarkType = markType;
        if (markType == 4) {
            tingbookIm.setVisibility(View.VISIBLE);
        } else {
            tingbookIm.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the text after the last dot, upper-cased, so "story.txt" shows "TXT". Names with no
     * dot, a trailing dot or null show the app name instead, and the label is made visible in both
     * cases.
     */
    private void setBookCoverWithType(String bookName) {
        String strType = null;
        if (bookName != null) {
            int lastIndex = bookName.lastIndexOf(".");
            if (lastIndex != -1)
                strType = bookName.substring(lastIndex + 1, bookName.length());
        }
        if (strType != null && strType.length() > 0) {
            txBook_type_name.setText(strType.toUpperCase());
            txBook_type_name.setVisibility(View.VISIBLE);
        } else {
            txBook_type_name.setVisibility(View.VISIBLE);
            txBook_type_name.setText(ReaderApplication.getInstance().getString(R.string.app_name));
        }
    }

    public void setBookCover(int resId) {
        im.setImageResource(resId);
    }

    public void setBookName(String bookName) {
        txName.setText(bookName);
    }

    public void setLastOperatorTime(String lastOperatorTime) {
        // mMarkType picks the prefix, so setMarkType must come earlier for the type 4 label to
        // appear.
        String tile = mMarkType == 4 ? mContext.getResources().getString(R.string.ting_book_last_operator_time) : mContext.getResources()
                .getString(R.string.book_last_operator_time);
        txLastOperatorTime.setText(tile + lastOperatorTime);
    }

    public void setBookAuthor(String bookAuthor) {
        String bookAuthorSecond = bookAuthor;
        // bookAuthor must be non-null; an empty name is replaced by the anonymity string.
        if (bookAuthor.length() == 0) {
            bookAuthorSecond = Utility.getStringById(R.string.anonymity);
        }
        txAuthor.setText(Utility.getStringById(R.string.common_author_colon) + bookAuthorSecond);
    }

    public void setBookProgress(String progress) {
        String title = mMarkType == 4 ? Utility.getStringById(R.string.play_progress) : Utility.getStringById(R.string.read_progress);
        // Null or empty progress shows a fixed literal after the prefix.
        String colon_progress = TextUtils.isEmpty(progress) ? "未读" : progress;
        txProgress.setText(title + colon_progress);
    }

    public void setCpInfo(String cpInfo) {
        String cpInfoInner = cpInfo;
        // A null or empty source falls back to the app name, and the line is always made visible.
        if (cpInfoInner == null || cpInfoInner.length() == 0) {
            cpInfoInner = ReaderApplication.getInstance().getString(R.string.app_name);
        }
        mCpInfo.setText(Utility.getStringById(R.string.book_resource) + cpInfoInner);
        mCpInfo.setVisibility(View.VISIBLE);
    }

    public void setCpInfoVisible(boolean v) {
        // Hiding uses INVISIBLE, so the row keeps its space, unlike the GONE used elsewhere here.
        mCpInfo.setVisibility(v ? View.VISIBLE : View.INVISIBLE);
    }


    public void setOnHeaderClickListener(View.OnClickListener rl) {
        // The same listener is set on the whole header and on the detail text.
        headerView.setOnClickListener(rl);
        headerBookDetail.setOnClickListener(rl);
    }

    public void setBookDetailVisibility(boolean bVisible) {
        if (bVisible) {
            headerBookDetail.setVisibility(View.VISIBLE);
        } else {
            headerBookDetail.setVisibility(View.GONE);
        }
    }
}
