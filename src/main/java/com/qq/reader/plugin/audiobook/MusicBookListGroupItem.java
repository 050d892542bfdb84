/*
 * Header row for one audio book in an expandable list. It shows the name, the author, how many
 * chapters are downloaded, an expand arrow and a playing marker. As with the chapter row,
 * initViews must be called before any setter, because each setter uses a view field that initViews
 * finds.
 */
package com.qq.reader.plugin.audiobook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;

public class MusicBookListGroupItem extends RelativeLayout{

    private TextView bookNameText = null;

    private TextView authorText;

    private TextView downloadText;

    private ImageView arrowImage = null;

    private ImageView chooseImage = null;

    public MusicBookListGroupItem(Context context) {
        super(context);
    }

    public MusicBookListGroupItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void initViews() {
        bookNameText = (TextView) this.findViewById(R.id.music_book_list_group_item_text);
        arrowImage = (ImageView) this.findViewById(R.id.music_book_list_group_item_image);
        authorText = (TextView) this.findViewById(R.id.music_book_list_group_item_author);
        downloadText = (TextView) this.findViewById(R.id.music_book_list_group_item_download);
        chooseImage = (ImageView) this.findViewById(R.id.music_book_list_choose);

    }

    public void setBookName(String title) {
        bookNameText.setText(title);
    }

    public void setBookAuthor(String author) {
        authorText.setText(author);
    }

    /**
     * Two sentinel counts are special: -1000 clears the text and -1001 shows the wait-for-download
     * text. Any other value, for example 3, is shown as the load string followed by "3" and then
     * the chapter string.
     */
    public void setBookDownload(long download) {
        if (download == -1000) {
            downloadText.setText("");
        } else if (download == -1001) {
            downloadText.setText(R.string.music_book_list_wait_download);
        }else {
            downloadText.setText(getContext().getString(R.string.music_book_list_load) + download + getContext().getString(R.string.chapter));
        }
    }

    public void setIsExpanded(boolean isExpanded) {
        // Swaps the arrow between down when expanded and right when collapsed, setting it as the
        // background rather than the image source.
        arrowImage.setBackgroundResource(isExpanded ? R.drawable.music_book_arrow_down
                        : R.drawable.music_book_arrow_right);
    }

    public void setIsPlaying(boolean isPlaying) {
        chooseImage.setVisibility(isPlaying?View.VISIBLE:View.GONE);
    }
}
