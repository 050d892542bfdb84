/*
 * Builds the header of a shelf book's action sheet in code: a vertical LinearLayout of six text
 * lines, added to the list as a header view that cannot be selected. Each setter shows its line
 * only when the text is non-empty, so lines stay hidden until they are filled. setHeaderInfo can
 * later hide every line below the name. The detail link appears only when setDetailVisible(true)
 * is called.
 */
package app.reader.base.view.menu;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.common.mark.Mark;

/**
 * Action sheet of a shelf book: a header with the book's name, author, reading progress, last
 * read time and extra info (and a "detail" link), above the book's actions.
 */
public class ActionMenu extends BaseActionMenu {
    public final LinearLayout header;
    public final TextView nameView;
    public final TextView authorView;
    public final TextView progressView;
    public final TextView readTimeView;
    public final TextView extraView;
    public final TextView detailView;
    /**
     * mark and bookType are only stored; nothing in this class reads them.
     */
    public Mark mark;
    public int bookType;
    public String bookName;
    public String author;
    public String progress;
    public String readTime;

    public ActionMenu(Activity activity) {
        super(activity);
        header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.VERTICAL);
        // The padding is 16dp on the left, top and right, and half of that, 8dp, at the bottom.
        int padding = dp(16);
        header.setPadding(padding, padding, padding, padding / 2);
        // Lines are added in this order, so the header reads name, author, progress, read time,
        // extra info, then the detail link. The name is 17sp bold, extra info is 12sp, and the
        // rest are 13sp.
        nameView = addLine(17, true);
        authorView = addLine(13, false);
        progressView = addLine(13, false);
        readTimeView = addLine(13, false);
        extraView = addLine(12, false);
        detailView = addLine(13, false);
        detailView.setText("查看详情");
        // The link text is set here, but the link stays hidden until setDetailVisible(true).
        detailView.setVisibility(View.GONE);
        // The header is added with no data and as not selectable, so tapping it is not treated as
        // a menu pick. The adapter is reset afterwards.
        listView.addHeaderView(header, null, false);
        resetAdapter();
    }

    /**
     * Converts dp to pixels with the display density and truncates the result. For example, 16dp
     * at density 2.0 gives 32px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Every line starts hidden and is appended to the header, so the order of calls fixes the
     * order on screen.
     */
    private TextView addLine(int sizeSp, boolean bold) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        view.setVisibility(View.GONE);
        header.addView(view);
        return view;
    }

    /**
     * Empty or null text hides the line instead of leaving a blank gap.
     */
    private static void show(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    public void setMark(Mark mark) {
        this.mark = mark;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
        show(nameView, bookName);
    }

    public void setAuthor(String author) {
        this.author = author;
        show(authorView, author);
    }

    public void setProgress(String progress) {
        this.progress = progress;
        // The progress gets the prefix "已读 ", so "35%" shows as "已读 35%". An empty value hides the
        // line.
        show(progressView, TextUtils.isEmpty(progress) ? null : "已读 " + progress);
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
        show(readTimeView, readTime);
    }

    /**
     * Extra info is shown but, unlike the other values, not stored in a field.
     */
    public void setExtraInfo(String extraInfo) {
        show(extraView, extraInfo);
    }

    /**
     * Whether the header is shown compact (name only) and the title it shows.
     */
    public void setHeaderInfo(boolean compact, String title) {
        // An empty title leaves the current name as it is.
        if (!TextUtils.isEmpty(title)) {
            setBookName(title);
        }
        int visibility = compact ? View.GONE : View.VISIBLE;
        // Only the compact case changes anything: it hides the four lines below the name. Passing
        // false does not show them again; they come back only through their setters.
        if (compact) {
            authorView.setVisibility(visibility);
            progressView.setVisibility(visibility);
            readTimeView.setVisibility(visibility);
            extraView.setVisibility(visibility);
        }
    }

    public void setDetailVisible(boolean visible) {
        detailView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDetailClickListener(View.OnClickListener listener) {
        detailView.setOnClickListener(listener);
    }
}
