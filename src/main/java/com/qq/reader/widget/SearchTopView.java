/*
 * Builds a search bar in code: a vertical layout holding one row (back button, a field area of
 * weight 1, clear button) and a 1-pixel divider below it. The field area is a FrameLayout that
 * starts with only a single-line text view. setViewMode(MODE_EDIT) adds an editable
 * DropDownEditText over that text view on first use, and each mode switch changes which of the two
 * is shown. The clear button's visibility follows the edit field's text through a watcher.
 * getSearchBar returns null until edit mode has been entered once.
 */
package com.qq.reader.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.module.bookstore.search.DropDownEditText;

/**
 * Search bar at the top of a page. In mode 0 it is a box showing the search hint, which opens the
 * search page when tapped; in mode 1 it is the editable search field of the search page with a
 * back button and a clear button.
 */
public class SearchTopView extends LinearLayout {

    /**
     * Values read by setViewMode; any value other than MODE_EDIT is handled like MODE_HINT.
     */
    public static final int MODE_HINT = 0;
    public static final int MODE_EDIT = 1;

    public ImageView backButton;
    public FrameLayout fieldContainer;
    public TextView searchViewText;
    public DropDownEditText searchBar;
    public ImageView clearButton;
    public View divider;
    public int viewMode = MODE_HINT;

    public SearchTopView(Context context) {
        super(context);
        init(context);
    }

    public SearchTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        setOrientation(VERTICAL);
        // Sizes below are dp converted to pixels with this factor; at density 3 the 8dp padding is
        // 24px and each 40dp button is 120px square.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (8 * density);
        row.setPadding(padding, padding, padding, padding);

        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        // Back and clear buttons start hidden, matching the hint mode the view starts in.
        backButton.setVisibility(GONE);
        row.addView(backButton, new LayoutParams((int) (40 * density), (int) (40 * density)));

        fieldContainer = new FrameLayout(context);
        searchViewText = new TextView(context);
        searchViewText.setSingleLine();
        searchViewText.setEllipsize(TextUtils.TruncateAt.END);
        searchViewText.setGravity(Gravity.CENTER_VERTICAL);
        fieldContainer.addView(searchViewText, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Width 0 with weight 1 lets the field area take whatever row width the two buttons leave,
        // including their space while they are GONE.
        row.addView(fieldContainer, new LayoutParams(0, (int) (40 * density), 1));

        clearButton = new ImageView(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setVisibility(GONE);
        row.addView(clearButton, new LayoutParams((int) (40 * density), (int) (40 * density)));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        divider = new View(context);
        divider.setBackgroundColor(0x1F000000);
        // Exactly one pixel high, not scaled by density.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * 0 shows the hint box, 1 the editable field with back and clear buttons.
     */
    public void setViewMode(int mode) {
        viewMode = mode;
        if (mode == MODE_EDIT) {
            // The edit field, its watcher and the clear click listener are created only once.
            // Later calls just change visibilities, and the field keeps its text while hidden.
            if (searchBar == null) {
                searchBar = new DropDownEditText(getContext());
                searchBar.setSingleLine();
                // Added after the text view, so it is drawn on top of it inside the FrameLayout.
                fieldContainer.addView(searchBar, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                searchBar.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The button shows only while there is text. This also runs when the clear
                        // button empties the field, which hides the button again.
                        clearButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                    }
                });
                clearButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchBar.setText("");
                    }
                });
            }
            searchViewText.setVisibility(GONE);
            searchBar.setVisibility(VISIBLE);
            backButton.setVisibility(VISIBLE);
            // The watcher reacts only to changes, so the button is set here from text already in
            // the field, such as text kept from an earlier edit session.
            clearButton.setVisibility(searchBar.length() > 0 ? VISIBLE : GONE);
        } else {
            searchViewText.setVisibility(VISIBLE);
            if (searchBar != null) {
                searchBar.setVisibility(GONE);
            }
            backButton.setVisibility(GONE);
            // Both buttons are hidden in hint mode even if the hidden field still holds text.
            clearButton.setVisibility(GONE);
        }
    }

    public void setHasDivider(boolean hasDivider) {
        divider.setVisibility(hasDivider ? VISIBLE : GONE);
    }

    public void setBackOnClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    /**
     * The text view of the hint box.
     */
    public TextView getSearchViewText() {
        return searchViewText;
    }

    /**
     * The hint shown in the box (the suggested search word).
     */
    public String getSearchHit() {
        // Returns an empty string rather than null when no hint was set.
        CharSequence hint = searchViewText.getHint();
        return hint == null ? "" : hint.toString();
    }

    /**
     * The editable field; built by setViewMode(1).
     */
    public DropDownEditText getSearchBar() {
        // Null until setViewMode(MODE_EDIT) has run once.
        return searchBar;
    }

    public View getClearBtn() {
        return clearButton;
    }
}
