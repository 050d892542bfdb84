/*
 * Lists the shelf books whose category matches the id in the launching intent, or every book when
 * that id is the all-categories value, and opens the tapped one. onCreate reads the extras and
 * builds a plain list, and onResume reloads it each time the screen returns, so shelf changes made
 * elsewhere show up. marks and the adapter's strings are filled in the same order, which lets a
 * row position index its Mark directly.
 */
package com.qq.reader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;

import java.util.ArrayList;
import java.util.List;

/**
 * Books of one bookshelf category; a tap opens the book (read from 11002).
 */
public class CategoryBooksActivity extends ReaderBaseActivity {

    public static final String EXTRA_CATEGORY_ID = "category_id";
    public static final String EXTRA_CATEGORY_NAME = "category_name";

    public ListView listView;
    public final List<Mark> marks = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, the id falls back to the all-categories value, so every book is
        // listed.
        categoryId = getIntent().getIntExtra(EXTRA_CATEGORY_ID, Mark.CATEGORY_ALL_VALUE_ID);
        setActionBarTitle(getIntent().getStringExtra(EXTRA_CATEGORY_NAME));
        listView = new ListView(this);
        setContentView(listView);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // marks.get(position) is only correct while loadBooks keeps marks and the adapter
                // rows in step.
                intent.putExtra("com.qq.reader.mark", marks.get(position));
                intent.putExtra("readfrom", 11002);
                OpenBook.openBook(intent, CategoryBooksActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBooks();
    }

    public void loadBooks() {
        // Both lists are cleared together so they stay aligned; if the handle returns null, the
        // list is left empty.
        marks.clear();
        adapter.clear();
        List<Mark> all = BookmarkHandle.getInstance().getAllMarks();
        if (all != null) {
            for (Mark mark : all) {
                // With the all-categories id the filter passes every mark; otherwise only marks
                // with an equal category id are kept.
                if (categoryId == Mark.CATEGORY_ALL_VALUE_ID || mark.getCategoryID() == categoryId) {
                    marks.add(mark);
                    adapter.add(mark.getBookName());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }
}
