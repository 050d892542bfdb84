/*
 * Builds one row of book-cover slots when the view is constructed, then fills those slots from an
 * adapter. initLayout reads optional XML attributes for the minimum slot count and the cover width
 * and height in dp, converts the sizes to pixels, decides how many slots fit the screen width, and
 * inflates that many data-bound item views as children. bindBooks later walks those children and
 * gives each one the book at its index, or null if the list is shorter, together with the adapter.
 * The slot count is fixed once the children are inflated.
 */
package com.qq.reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.hnreader.R;
import com.huawei.hnreader.databinding.SingleBookItemBinding;
import com.qq.reader.common.config.AppConfig;
import com.qq.reader.common.utils.NetworkUtil;

import java.util.ArrayList;

public class HorizontalBooksLayout extends LinearLayout {
    private int mBookViewNum;
    private int minBookViewNum = 4;
    private int imageWidth = 89;
    private int imageHeight = 117;

    public HorizontalBooksLayout(Context context) {
        super(context);
        this.initLayout(context, null);
    }

    public HorizontalBooksLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initLayout(context, attrs);
    }

    public HorizontalBooksLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initLayout(context, attrs);
    }

    private void initLayout(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.HorizontalBooksLayout);
            // Attributes are read by position 0, 1 and 2, and the defaults match the field
            // initialisers, so a missing attribute behaves like the no-attrs constructor.
            this.minBookViewNum = typedArray.getInt(0, 4);
            this.imageWidth = typedArray.getInt(1, 89);
            this.imageHeight = typedArray.getInt(2, 117);
            typedArray.recycle();
        }

        // The sizes are in dp until this line; the conversion runs whether or not attributes were
        // given.
        this.imageWidth = NetworkUtil.dpToPx(this.imageWidth);
        this.imageHeight = NetworkUtil.dpToPx(this.imageHeight);
        // The aspect ratio is taken from the requested size, so it still holds after the width is
        // recomputed below.
        float f = (float) this.imageWidth / (float) this.imageHeight;
        // As many covers as fit the screen width, but never fewer than the minimum
        this.mBookViewNum = (AppConfig.screenWidth
                / (this.imageWidth + NetworkUtil.dpToPx(2.0F)));
        // For example, with screenWidth 1080, a cover of 267 px and a 6 px gap, 1080 / 273 gives 3
        // by integer division, which is raised to the minimum of 4.
        if (this.mBookViewNum < this.minBookViewNum) {
            this.mBookViewNum = this.minBookViewNum;
        }

        // Split the screen width evenly, keeping the cover aspect ratio
        int w = (AppConfig.screenWidth
                - (this.mBookViewNum - 1) * NetworkUtil.dpToPx(2.0F))
                / this.mBookViewNum;
        // Continuing the example, w = (1080 - 3 * 6) / 4 = 265, and the height scales by the same
        // ratio.
        int h = (int) ((float) w / f);
        for (int i = 0; i < this.mBookViewNum; ++i) {
            // Inflating with attach set to true appends each item as the next child, so child
            // index i matches slot index i.
            final SingleBookItemBinding binding =
                    SingleBookItemBinding.inflate(LayoutInflater.from(this.getContext()),
                            this, true);
            LayoutParams lp = (LayoutParams) binding.getRoot().getLayoutParams();
            lp.width = w;
            // Only slots after the first get the 2 dp left gap, giving n - 1 gaps to match the
            // width calculation.
            if (i != 0) {
                lp.setMargins(NetworkUtil.dpToPx(2.0F), 0, 0, 0);
            }

            binding.setIndex(i);
            binding.getRoot().setLayoutParams(lp);
            binding.bookinfoCover.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
            // The click overlay gets the same size as the cover so the two stack exactly.
            binding.conceptClickSel.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
            View bookInfoName = binding.bookinfoName;
            RelativeLayout.LayoutParams bookInfoNameLp =
                    (RelativeLayout.LayoutParams) bookInfoName.getLayoutParams();
            // The outer slots get an 8 dp margin on their outer side. With a single slot both
            // branches run, and the last-slot margins win.
            if (i == 0) {
                bookInfoNameLp.setMargins(NetworkUtil.dpToPx(8.0F),
                        NetworkUtil.dpToPx(2.0F), NetworkUtil.dpToPx(4.0F), 0);
            }

            if (i == this.mBookViewNum - 1) {
                bookInfoNameLp.setMargins(NetworkUtil.dpToPx(4.0F),
                        NetworkUtil.dpToPx(2.0F), NetworkUtil.dpToPx(8.0F), 0);
            }

            bookInfoName.setLayoutParams(bookInfoNameLp);
        }

    }

    public final void bindBooks(BookCardAdapter cardAdapter) {
        ArrayList<BookInfo> bookList = cardAdapter.getBookList();
        // The loop runs over the children, not the list, so books beyond the slot count are
        // ignored.
        for (int i = 0; i < this.getChildCount(); ++i) {
            SingleBookItemBinding binding =
                    (SingleBookItemBinding) androidx.databinding.DataBindingUtil.getBinding(this.getChildAt(i));
            if (bookList.size() > i) {
                BookInfo bookInfo = bookList.get(i);
                binding.setBook(bookInfo);
            } else {
                // Passing null clears a slot, so a shorter list leaves no earlier book showing.
                binding.setBook(null);
            }

            binding.setCardAdapter(cardAdapter);
            // Applies the bindings at once instead of on the next frame.
            binding.executePendingBindings();
        }

    }

    public void setAdapter(BookCardAdapter cardAdapter) {
        bindBooks(cardAdapter);
    }

    public void setBookCardAdapter(BookCardAdapter cardAdapter) {
        bindBooks(cardAdapter);
    }

    public void setImageWidth(int width) {
        // Changes only the field; slots that are already inflated keep their size.
        this.imageWidth = width;
    }

    public void setImageHeight(int height) {
        this.imageHeight = height;
    }

    /**
     * Returns the number of slots chosen in initLayout.
     */
    public int getMBookViewNum() {
        return this.mBookViewNum;
    }

    public interface BookCardAdapter {
        ArrayList<BookInfo> getBookList();

        String getBookCover(String url);

        boolean isSingleBookClickJumpEnable();

        void onClickSingleBook(int index);
    }

    /**
     * Only subtitle, iconUrl and source start as empty strings; the other String fields start as
     * null.
     */
    public static final class BookInfo {
        public String bookId;
        public String cover;
        public String title;
        public String author;
        public String category;
        public String description;
        public String tag;
        public String lastChapter;
        public String updateTime;
        public String status;
        public String score;
        public int wordCount;
        public String url;
        public String subtitle = "";
        public String iconUrl = "";
        public String source = "";
        public String name;
        public String bookName;
        public String price;
        public String free;
        public String readPercent;
        public int topMarkerIcon;
        public int listenTagIcon;
    }
}
