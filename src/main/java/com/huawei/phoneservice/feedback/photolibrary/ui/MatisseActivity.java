/*
 * Hosts the media picker screen: it loads the device's albums, shows the chosen album's media in a
 * grid fragment, tracks what the user has picked, and returns that selection to the caller. Albums
 * come from AlbumCollection through onAlbumsLoaded or a spinner pick in onItemSelected, and both
 * paths end in showAlbum, which swaps the grid fragment. SelectedItemCollection holds the picks;
 * it is rebuilt from saved state and from the shared SelectionConfig's pre-selected items, and it
 * drives the "already selected" title. The preview screen can edit the selection or confirm it
 * directly, and either the check icon or the preview confirmation finishes with RESULT_OK.
 */
package com.huawei.phoneservice.feedback.photolibrary.ui;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import android.Manifest;
import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.huawei.phoneservice.faq.base.util.NoDoubleClickUtil;
import com.huawei.phoneservice.feedback.R;
import com.huawei.phoneservice.feedback.photolibrary.internal.utils.ActionBarUtils;
import com.huawei.phoneservice.feedback.photolibrary.internal.entity.Album;
import com.huawei.phoneservice.feedback.photolibrary.internal.entity.MediaItem;
import com.huawei.phoneservice.feedback.photolibrary.internal.entity.SelectionConfig;
import com.huawei.phoneservice.feedback.photolibrary.internal.model.AlbumCollection;
import com.huawei.phoneservice.feedback.photolibrary.internal.model.SelectedItemCollection;
import com.huawei.phoneservice.feedback.photolibrary.internal.ui.AlbumPreviewActivity;
import com.huawei.phoneservice.feedback.photolibrary.internal.ui.MediaGridFragment;
import com.huawei.phoneservice.feedback.photolibrary.internal.ui.adapter.AlbumCursorAdapter;
import com.huawei.phoneservice.feedback.photolibrary.internal.ui.adapter.PhotoLibraryCallbacks;
import com.huawei.phoneservice.feedback.ui.FeedBaseActivity;
import com.huawei.phoneservice.feedback.utils.SdkProblemManager;

import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends FeedBaseActivity implements
        View.OnClickListener, AdapterView.OnItemSelectedListener,
        AlbumCollection.AlbumCallbacks, MediaGridFragment.MediaGridCallbacks,
        PhotoLibraryCallbacks.OnSelectionListener, PhotoLibraryCallbacks.ViewInitializer, PhotoLibraryCallbacks.ToolbarTitleProvider {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
    /**
     * Request code for the preview screen; onActivityResult only acts on results that carry this
     * code.
     */
    private static final int REQUEST_CODE_PREVIEW = 23;
    /**
     * Bundle key under which the original-image flag is saved and restored across recreation.
     */
    private static final String STATE_ORIGINAL_ENABLE = "checkState";
    public final AlbumCollection albumCollection = new AlbumCollection();
    public SelectionConfig selectionConfig;
    public boolean originalEnable;
    public SelectedItemCollection selectedItems;
    public AlbumCursorAdapter albumAdapter;
    public View contentView;
    public View emptyView;

    public MatisseActivity() {
        // Created here rather than in onCreate so the collection exists before any lifecycle
        // callback touches it.
        selectedItems = new SelectedItemCollection(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The configuration is a shared singleton, read before the base class setup runs.
        selectionConfig = SelectionConfig.getInstance();

        super.onCreate(savedInstanceState);

        // Without storage write permission the screen closes at once; no result is set, so the
        // caller sees the default cancelled result.
        if (ContextCompat.checkSelfPermission(this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            finish();
            return;
        }


        // An uninitialized configuration means no picker session was set up, so the caller gets
        // RESULT_CANCELED.
        if (!selectionConfig.initialized) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        contentView = findViewById(R.id.container);
        emptyView = findViewById(R.id.empty_view);

        // Saved selection is restored first, then any pre-selected items from the configuration
        // are added on top.
        selectedItems.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            originalEnable = savedInstanceState.getBoolean(STATE_ORIGINAL_ENABLE);
        }

        List<MediaItem> list = selectionConfig.preSelectedItems;
        if (list!=null){
            for (int i=0;i<list.size();i++) {
                MediaItem mediaItem = list.get(i);
                selectedItems.add(mediaItem);
            }
        }


        // The adapter starts with no cursor; onAlbumsLoaded supplies one and onAlbumLoaderReset
        // removes it.
        albumAdapter = new AlbumCursorAdapter(this, null, false);

        albumCollection.onCreate(this, this);
        // Restoring before loading lets onAlbumsLoaded reopen the album that was selected before
        // recreation.
        albumCollection.onRestoreInstanceState(savedInstanceState);
        albumCollection.loadAlbums();

        // The remind text is formatted with the maximum file count and maximum video size from
        // SdkProblemManager.
        String mediaRemind = String.format( getResources().getString(R.string.feedback_sdk_upload_media_remind), SdkProblemManager.getMaxFileCount(), SdkProblemManager.getMaxVideoSize());
        TextView mediaRemindTV = findViewById(R.id.mUploadRemindTV);
        mediaRemindTV.getPaint().setFakeBoldText(true);
        mediaRemindTV.setText(mediaRemind);

        setupActionBar();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners on the shared configuration are cleared so the singleton no longer holds
        // callbacks belonging to this screen.
        albumCollection.onDestroy();
        selectionConfig.onCheckedListener = null;

        selectionConfig.onSelectedListener = null;
    }

    @Override
    public int getLayout() {
        return R.layout.feedback_sdk_activity_matisse;
    }

    @Override
    public int[] getMarginViewIds() {
        return new int[]{R.id.mUploadRemindTV, R.id.container};
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }


    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.feedback_sdk_ic_close_white_24dp);
            // The end icon is a check mark whose click returns the current selection; repeated
            // rapid clicks are ignored.
            ActionBarUtils.setEndIcon(actionBar, true, ContextCompat.getDrawable(this,R.drawable.feedback_sdk_ic_check_white_24dp), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(NoDoubleClickUtil.isDoubleClick(v)) {
                        return;
                    }
                    confirmSelection(MatisseActivity.this);
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onUpdateSelection() {
        // Each selection change is pushed to the optional listener as parallel URI and path lists,
        // then the title count is refreshed.
        if (selectionConfig.onSelectedListener != null) {
            selectionConfig.onSelectedListener.onSelected(selectedItems.asUriList(), selectedItems.asPathList());
        }
        resetTitle();
    }


    @Override
    public void onSelectionCleared() {

    }

    public static void confirmSelection(MatisseActivity activity) {
        activity.setResultAndFinish();
    }

    private void setResultAndFinish() {
        Intent result = new Intent();
        // The cast requires asList to return an ArrayList, since the intent extra needs one.
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, (ArrayList<? extends Parcelable>) selectedItems.asList());
        result.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, originalEnable);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onAlbumLoaderReset() {
        albumAdapter.swapCursor(null);
    }

    private void resetTitle() {
        // The argument is ignored by this class's setTitle, so this only rebuilds the
        // selected-count title.
        setTitle("");
    }


    @Override
    public void onAlbumsLoaded(final Cursor cursor) {
        albumAdapter.swapCursor(cursor);
        // The album lookup and fragment swap are posted as a later main-thread message instead of
        // running inside the loader callback.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Moves to the album index stored in AlbumCollection, which is 0 on a fresh start
                // or the restored index after recreation.
                cursor.moveToPosition(getAlbumCollection(MatisseActivity.this).getCurrentSelection());
                Album album = Album.valueOf(cursor);
                // When capture is enabled, the "all" album counts one extra entry for the capture
                // tile.
                if (album.isAll() && SelectionConfig.getInstance().capture) {
                    album.addCaptureCount();
                }
                showAlbumOf(MatisseActivity.this, album);
            }
        });
    }

    public static void showAlbumOf(MatisseActivity activity, Album album) {
        activity.showAlbum(album);
    }

    public static AlbumCollection getAlbumCollection(MatisseActivity activity) {
        return activity.albumCollection;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Storing the position in the collection is what lets onSaveInstanceState and a later
        // reload come back to this album.
        albumCollection.setStateCurrentSelection(position);
        albumAdapter.getCursor().moveToPosition(position);

        Album album = Album.valueOf(albumAdapter.getCursor());
        if (album.isAll() && SelectionConfig.getInstance().capture) {
            album.addCaptureCount();
        }
        showAlbum(album);
    }

    private void showAlbum(Album album) {
        // The empty view appears only when the "all" album has no media; any other album, even an
        // empty one, still gets a grid.
        if (album.isAll() && album.isEmpty()) {
            contentView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);

        } else {
            contentView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            Fragment fragment = MediaGridFragment.newInstance(album);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The class-name tag is how onActivityResult later finds this fragment to refresh it.
            ft.replace(R.id.container, fragment, MediaGridFragment.class.getSimpleName());
            ft.commit();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void onPreviewItem(Album album, MediaItem item, int adapterPosition) {
        Intent intent = new Intent(this, AlbumPreviewActivity.class);
        intent.putExtra("extra_album", album);
        intent.putExtra("extra_item", item);
        // The preview gets a bundle of the current selection and the original flag so it can show
        // and edit the same state.
        intent.putExtra("extra_default_bundle", selectedItems.getDataWithBundle());
        intent.putExtra("extra_result_original_enable", originalEnable);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    @Override
    public SelectedItemCollection getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void onBackPressed() {
        // Marks the result as cancelled before the default back handling finishes the screen.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled preview or one with no data leaves the selection untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PREVIEW:
                Bundle resultBundle = data.getBundleExtra("extra_result_bundle");
                if (resultBundle == null) {
                    return;
                }
                ArrayList<MediaItem> selected = resultBundle.getParcelableArrayList("state_selection");
                // The original flag is taken from the preview in both branches below, before
                // deciding whether to finish.
                originalEnable = data.getBooleanExtra("extra_result_original_enable", false);
                int collectionType = resultBundle.getInt("state_collection_type", 0);
                // When the preview confirmed, its selection is returned straight to the caller;
                // otherwise it replaces the local selection and the grid is redrawn to match.
                if (data.getBooleanExtra("extra_result_apply", false)) {
                    Intent result = new Intent();
                    result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selected);
                    result.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, originalEnable);
                    setResult(RESULT_OK, result);
                    finish();
                } else {
                    selectedItems.overwrite(selected, collectionType);
                    Fragment mediaGrid = getSupportFragmentManager().findFragmentByTag(MediaGridFragment.class.getSimpleName());
                    if (mediaGrid instanceof MediaGridFragment) {
                        ((MediaGridFragment) mediaGrid).refreshMediaGrid();
                    }
                }
                resetTitle();

                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button shows the close icon, so it goes through onBackPressed and cancels.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Selection, current album index and original flag are saved together; onCreate reads all
        // three back.
        selectedItems.onSaveInstanceState(outState);
        albumCollection.onSaveInstanceState(outState);
        outState.putBoolean(STATE_ORIGINAL_ENABLE, originalEnable);
    }

    @Override
    public void onResume() {
        // Both calls rebuild the same selected-count title, because setTitle here ignores its
        // argument.
        setTitle(getTitle());
        resetTitle();
        super.onResume();
    }

    @Override
    public TextView getTitleView() {
        // Looks up the platform action bar title view by its system id; returns null if the window
        // has no such view.
        int resId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
        TextView actionBarTitle = (TextView) getWindow().findViewById(resId);
        return actionBarTitle;
    }

    @Override
    public void setTitle(CharSequence title) {
        // The passed title is ignored and replaced by a count; with 3 items, getQuantityString
        // picks the plural form for 3 and formats 3 into it.
        int countSelected = selectedItems.count();
        String selectedString = getResources().getQuantityString(R.plurals.feedback_sdk_already_select, countSelected, countSelected);
        super.setTitle(selectedString);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            ActionBarUtils.setTitle(actionBar, selectedString);
        }
    }
}
