/*
 * Lists the audio books found among the shelf marks in a plain list view and opens the player for
 * the tapped one. The marks and the names shown are filled in the same loop, so a list position is
 * also the index of its mark.
 */
package com.qq.reader.plugin.audiobook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.qq.reader.audiobook.player.AudioBookPlayActivity;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the audio books on the shelf (marks of type TYPE_TING); a tap opens the player for it.
 */
public class MusicActivity extends Activity {
    /**
     * Same order as the names given to the list adapter.
     */
    private final List<Mark> audioMarks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);

        List<String> names = new ArrayList<>();
        // Read once when the screen is created; the list is not refreshed while it is open.
        List<Mark> marks = BookmarkHandle.getInstance().getAllMarks();
        if (marks != null) {
            for (Mark mark : marks) {
                // Null marks and marks of other types are skipped.
                if (mark != null && mark.getType() == Mark.TYPE_TING) {
                    audioMarks.add(mark);
                    names.add(mark.getBookName());
                }
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MusicActivity.this, AudioBookPlayActivity.class);
                // The tapped position picks the mark, and its book id goes to the player under the
                // key "com.qq.reader.mark.bid".
                intent.putExtra("com.qq.reader.mark.bid", audioMarks.get(position).getBookId());
                startActivity(intent);
            }
        });
    }
}
