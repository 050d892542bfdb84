package com.qq.reader.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.AdapterView;
import android.widget.ListView;

import bookmark.category.CategoryAdapter;
import bookmark.category.CategoryManager;

import com.qq.reader.common.mark.MetroItem;

/**
 * Bookshelf categories with their book counts; a tap opens the books of the category; "New group" asks for a name and
 * adds the group (CategoryManager.addCategory tells a refused name through the handler).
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
        categoryManager = new CategoryManager(this, getHandler());
        adapter = new CategoryAdapter(this, getHandler(), categoryManager.getCategoryItems());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MetroItem item = (MetroItem) adapter.getItem(position);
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
        adapter.setItems(categoryManager.getCategoryItems());
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, com.qq.reader.common.login.R.string.shelf_new_group);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != Menu.FIRST) {
            return super.onOptionsItemSelected(item);
        }
        final EditText name = new EditText(this);
        new AlertDialog.Builder(this).setTitle(com.qq.reader.common.login.R.string.shelf_new_group).setView(name)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (categoryManager.addCategory(name.getText().toString().trim())) {
                        adapter.setItems(categoryManager.getCategoryItems());
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }
}
