/*
 * Row view for one chapter in an audio book list. It shows the chapter's title, download status
 * and progress, duration, file size and a marker for the chapter being played. initViews must run
 * once the child views exist, because every setter writes to a view field that stays null until
 * initViews looks it up. Calling a setter earlier throws a NullPointerException. setStatus decides
 * which of the status text, progress text and progress bar are shown.
 */
package com.qq.reader.plugin.audiobook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.download.TaskStateEnum;

public class MusicBookListChapterItem extends RelativeLayout {

    private TextView titleText = null;

    private TextView statusText = null;

    private TextView progressText = null;

    private TextView timeText = null;

    private TextView sizeText = null;

    private ImageView chooseImage = null;

    private ProgressBar progressBar = null;

    public MusicBookListChapterItem(Context context) {
        super(context);
    }


    public MusicBookListChapterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up each child by id inside this row, so it can only find them after the row's children
     * have been inflated.
     */
    public final void initViews() {
        titleText = (TextView) this.findViewById(R.id.music_book_list_item_title);
        statusText = (TextView) this.findViewById(R.id.music_book_list_item_status);
        progressText = (TextView) this.findViewById(R.id.music_book_list_item_processtext);
        timeText = (TextView) this.findViewById(R.id.music_book_list_item_time);
        chooseImage = (ImageView) this.findViewById(R.id.music_book_chapter_choose);
        sizeText = (TextView) this.findViewById(R.id.music_book_list_item_size);
        progressBar = (ProgressBar) this.findViewById(R.id.music_book_list_item_processbar);
    }


    public void setTitle(String title) {
        titleText.setText(title);
    }


    public void setStatus(TaskStateEnum status) {
        // Status and progress text are made visible first, so each listed state shows them; only
        // the default branch hides them again.
        statusText.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        switch (status) {
            case Prepared:
            case DeactivePrepared:
            // The three waiting states show the wait text but leave the progress bar's visibility
            // as it already was.
            case DeactiveStarted:
                statusText.setText(R.string.music_book_list_wait_download);
                break;
            case Started:
                statusText.setText(R.string.music_book_list_dowanloading);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case Paused:
                statusText.setText(R.string.music_book_stop_loading);
                progressBar.setVisibility(View.GONE);
                break;
            case Failed:
                statusText.setText(R.string.music_book_list_load_fail);
                progressBar.setVisibility(View.GONE);
                break;
            // Any state not listed above hides the status text, the progress text and the progress
            // bar together.
            default:
                statusText.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
        }
    }


    public void setProgress(String progress) {
        progressText.setText(progress);
    }


    public void setDuration(String duration) {
        timeText.setText(duration);
    }


    public void setFileLength(String fileLength) {
        sizeText.setText(fileLength);
    }


    /**
     * The marker is shown while playing and otherwise set to GONE, so it takes no space in the
     * row.
     */
    public void setIsPlaying(boolean isPlaying) {
        chooseImage.setVisibility(isPlaying?View.VISIBLE:View.GONE);
    }

}
