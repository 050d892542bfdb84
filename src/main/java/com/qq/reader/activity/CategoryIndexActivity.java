/*
 * Lists the shelf categories that CategoryManager builds and starts CategoryBooksActivity for the
 * tapped one. It passes the category's id and display name as the two extras that screen reads.
 * The manager and the adapter are both given this activity's handler.
 */
package com.qq.reader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import bookmark.category.CategoryAdapter;
import bookmark.category.CategoryManager;

import com.qq.reader.common.mark.MetroItem;

/**
 * Bookshelf categories with their book counts; a tap opens the books of the category.
 */
public class CategoryIndexActivity extends ReaderBaseActivity {

    public ListView listView;
    public CategoryManager categoryManager;
    public CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        // The manager is created before the adapter because the adapter's first items come from
        // it.
        categoryManager = new CategoryManager(this, getHandler());
        adapter = new CategoryAdapter(this, getHandler(), categoryManager.getCategoryItems());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MetroItem item = (MetroItem) adapter.getItem(position);
                // A row with no item does nothing instead of opening a screen without a category.
                if (item == null) {
                    return;
                }
                Intent intent = new Intent(CategoryIndexActivity.this, CategoryBooksActivity.class);
                intent.putExtra(CategoryBooksActivity.EXTRA_CATEGORY_ID, item.getId());
                intent.putExtra(CategoryBooksActivity.EXTRA_CATEGORY_NAME, item.getDisplayName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The items are fetched again on every resume, so the list follows changes made while
        // another screen was open.
        adapter.setItems(categoryManager.getCategoryItems());
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }
}
