/*
 * Lets the user scan a folder for book files, filter the results by type, pick some and add them
 * to the local bookshelf. onCreate starts a FileSearch whose listener feeds three lists:
 * allEntries holds every non-hidden file found, searchResults the ones matching the current type,
 * and displayEntries, which backs the list adapter. The listener only posts message codes, and
 * onHandleMessage applies them to the views and dialogs. Checking rows, select all, cancel all and
 * the type filter all update selectedEntries and selectableCount, which updateBottomStatus reads
 * to set the bottom menu. Importing stores one mark per selected file and sets the result code
 * returned on back.
 */
package com.qq.reader.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.reader.ReaderLauncher;
import com.qq.reader.common.config.AppConfig;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.monitor.ActionMonitor;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.utils.ActivityTracker;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.StorageUtil;
import com.qq.reader.filebrowser.FileSearch;
import com.qq.reader.module.bookshelf.BookShelfFragment;
import com.qq.reader.filebrowser.view.FileEntry;
import com.qq.reader.filebrowser.view.FileListAdapter;
import com.qq.reader.filebrowser.view.OnFileCheckListener;
import com.qq.reader.framework.mark.LocalMark;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.huawei.common.config.HuaweiConfig;
import com.qq.reader.huawei.common.settings.ThemeSettings;
import com.qq.reader.talmero.model.FormatUtil;
import com.qq.reader.view.AppToast;
import com.qq.reader.view.ViewForToolbar;

import format.archive.FileItem;
import format.epub.common.book.Author;
import format.epub.common.book.BookEPub;
import format.epub.common.helper.EPubHelper;
import format.epub.common.utils.ProgressRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SearchLoaclBookActivity extends ReaderBaseActivity implements OnFileCheckListener
{
  private static final int typeIndices[] =
  {
    0, 1, 2, 3, 4, 5
  };
  ProgressDialog scanDialog;
  Dialog stopConfirmDialog;
  boolean scanFinished;
  /**
   * Backs listAdapter; filled from searchResults when the scan ends and rebuilt from allEntries
   * when the type filter changes.
   */
  ArrayList<FileEntry> displayEntries = new ArrayList();
  /**
   * Every non-hidden file the scan found, whatever its type, so a new type choice can rebuild the
   * list without scanning again.
   */
  ArrayList<FileEntry> allEntries = new ArrayList();
  FileListAdapter listAdapter;
  /**
   * Entries matching the current sortType; its size is the count in the summary line and the
   * progress dialog.
   */
  ArrayList<FileEntry> searchResults = new ArrayList();
  List<FileEntry> selectedEntries = new ArrayList();
  Handler handler;
  com.qq.reader.filebrowser.FileSearch fileSearch;
  Context context;
  /**
   * Number of matching entries in state 0; compared with selectedEntries.size() to choose between
   * the select-all and cancel-all items.
   */
  int selectableCount;
  /**
   * Index of the chosen label in typeNames, passed as the type selector to
   * NetworkUtil.isTypeMatched; 0 is the "all" label.
   */
  int sortType = 0;
  private ListView fileList;
  private int resultCode = 0;
  private LocalBookActivity.ScanListener scanListener;
  /**
   * Menu items cached by id in onCreateOptionsMenu; updateBottomStatus waits until this is filled.
   */
  private SparseArray<MenuItem> menuItems = new SparseArray();
  private final int requestCodeFirst = 100;
  private final int requestCodeSecond = 102;
  private final int requestCodeThird = 103;
  private String[] typeNames;
  private android.content.DialogInterface.OnCancelListener cancelListener;
  private LinearLayout infoLayout;
  AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
  {
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      // The footer added in onCreate sits at position getCount(), so this bounds check keeps taps
      // on it from reaching displayEntries.
      if ((position >= 0) && (position < SearchLoaclBookActivity.this.listAdapter.getCount()))
      {
        SearchLoaclBookActivity.this.displayEntries.get(position);
        FileEntry entry = (FileEntry)SearchLoaclBookActivity.this.displayEntries.get(position);
        File file;
        // entries found inside archives carry their own file object
        if (entry.getFileKind() == FileEntry.KIND_COMPRESS)
          file = entry.archiveFile;
        else
          file = new File(entry.getPath());
        if (file != null)
          SearchLoaclBookActivity.this.openFile(file);
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.context = this;
    this.actionBar = getActionBar();
    // Each label's position is the sortType value that the type filter dialog stores.
    this.typeNames = new String[] { getString(com.huawei.hnreader.R.string.searchlocal_all_sort), "Txt", "EPub", "Pdf", "Office", getString(com.huawei.hnreader.R.string.searchlocal_other) };
    setContentView(com.huawei.hnreader.R.layout.localbook_layout);
    ((TextView)findViewById(com.huawei.hnreader.R.id.local_book_uplevel)).setVisibility(View.GONE);
    initActionBar();
    applyTheme();
    this.fileList = (ListView)findViewById(com.huawei.hnreader.R.id.filelist);
    this.fileList.addFooterView(new ViewForToolbar(this));
    this.infoLayout = (LinearLayout)findViewById(com.huawei.hnreader.R.id.ll_localbook_info);
    this.fileList.setOnItemClickListener(this.itemClickListener);
    // Created during onCreate, so it runs messages on the UI thread; scan callbacks and the import
    // task reach the views only through onHandleMessage.
    this.handler = new Handler()
    {
      @Override
      public final void handleMessage(Message message)
      {
        SearchLoaclBookActivity.this.onHandleMessage(message);
      }
    };
    this.listAdapter = new FileListAdapter(this, this.displayEntries);
    showPathInfo(getSearchSummary());
    this.listAdapter.setCheckListener(this);
    this.fileList.setAdapter(this.listAdapter);
    try
    {
      // With no extras this throws and is caught below, leaving an empty list and no scan.
      String path = getIntent().getExtras().getString("filepath");
      if ((path != null) && (path.length() > 0))
      {
        this.scanListener = new LocalBookActivity.ScanListener()
        {
          @Override
          public final void onFilesFound(List<File> files)
          {
            // Once the user confirms stopping, later batches are dropped; an empty batch posts no
            // update.
            if ((!SearchLoaclBookActivity.this.fileSearch.isStopped()) && (files.size() != 0))
            {
              for (File file : files)
              {
                // Matching files go to searchResults and allEntries; other files go only to
                // allEntries. addEntry returns null for hidden names, so those end up in neither
                // list.
                if (NetworkUtil.isTypeMatched(file.getName(), SearchLoaclBookActivity.this.context.getApplicationContext(), SearchLoaclBookActivity.this.sortType))
                {
                  FileEntry entry = SearchLoaclBookActivity.addEntry(SearchLoaclBookActivity.this.searchResults, file);
                  if (entry != null)
                  {
                    SearchLoaclBookActivity.this.allEntries.add(entry);
                    if (entry.getState() == 0)
                      SearchLoaclBookActivity.this.selectableCount++;
                  }
                  continue;
                }
                SearchLoaclBookActivity.addEntry(SearchLoaclBookActivity.this.allEntries, file);
              }
              // Asks the UI thread to refresh the summary and the running count in the progress
              // dialog.
              SearchLoaclBookActivity.this.handler.sendEmptyMessage(1005);
            }
          }

          @Override
          public final void onScanFinished()
          {
            SearchLoaclBookActivity.this.handler.sendEmptyMessage(1003);
          }
        };
        this.fileSearch = new FileSearch();
        this.cancelListener = new DialogInterface.OnCancelListener()
        {
          @Override
          public final void onCancel(DialogInterface dialog)
          {
            // After the scan has finished, cancelling the progress dialog just closes it. Before
            // that, it asks for confirmation: stop sets the search stopped, and cancel shows the
            // progress dialog again.
            if (!SearchLoaclBookActivity.this.scanFinished)
            {
              SearchLoaclBookActivity.this.stopConfirmDialog = new AlertDialog.Builder(SearchLoaclBookActivity.this).setMessage(com.huawei.hnreader.R.string.search_loacl_book_stop_scaner).setPositiveButton(com.huawei.hnreader.R.string.search_loacl_book_stop, new DialogInterface.OnClickListener()
              {
                @Override
                public final void onClick(DialogInterface confirmDialog, int which)
                {
                  SearchLoaclBookActivity.this.fileSearch.setStopped(true);
                }
              }).setNegativeButton(com.huawei.hnreader.R.string.alert_dialog_cancel, new DialogInterface.OnClickListener()
              {
                @Override
                public final void onClick(DialogInterface confirmDialog, int which)
                {
                  if ((SearchLoaclBookActivity.this.scanDialog != null) && (!SearchLoaclBookActivity.this.scanFinished))
                    SearchLoaclBookActivity.this.scanDialog.show();
                }
              }).create();
              SearchLoaclBookActivity.this.stopConfirmDialog.show();
            }
          }
        };
        this.fileSearch.setStopped(false);
        this.scanDialog = new ProgressDialog(this);
        this.scanDialog.setMessage(String.format(getString(com.huawei.hnreader.R.string.local_import_book_scan_book), new Object[] { Integer.valueOf(0) }));
        this.scanDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(com.huawei.hnreader.R.string.local_import_book_scan_stop), new DialogInterface.OnClickListener()
        {
          @Override
          public final void onClick(DialogInterface dialog, int which)
          {
            // Routes the stop button through cancelListener so it asks for confirmation in the
            // same way as a back press.
            dialog.cancel();
          }
        });
        this.scanDialog.setOnCancelListener(this.cancelListener);
        this.scanDialog.show();
        if (("/".equals(path)) && (StorageUtil.isAvailable()))
          path = StorageUtil.getRootPath();
        // Drops one trailing slash, e.g. "/sdcard/Books/" becomes "/sdcard/Books"; a bare "/" has
        // already been swapped for the storage root when storage is available.
        String searchPath = ((path != null) && (path.endsWith("/"))) ? path.substring(0, path.length() - 1) : path;
        this.fileSearch.search(searchPath, AppConfig.searchFileTypes, this.scanListener);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void showPathInfo(String text)
  {
    // Null or empty text leaves the current line in place; otherwise the single line of text
    // replaces whatever the layout held.
    if ((text != null) && (!"".equals(text)))
    {
      this.infoLayout.removeAllViews();
      TextView textView = new TextView(this);
      textView.setGravity(Gravity.CENTER_VERTICAL);
      textView.setText(text);
      textView.setSingleLine(true);
      textView.setCompoundDrawablePadding(NetworkUtil.dipToPx(10.0F));
      textView.setTextColor(getResources().getColor(com.huawei.hnreader.R.color.common_textcolor_secondary_huawei));
      textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.setMargins(0, 0, 0, 0);
      this.infoLayout.addView(textView, layoutParams);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(com.huawei.hnreader.R.menu.menu_localbook_bottom, menu);
    int size = menu.size();
    int i = 0;
    while (i < size)
    {
      MenuItem menuItem = menu.getItem(i);
      // Cached so updateBottomStatus can show, hide, enable or disable items later without the
      // Menu object.
      this.menuItems.put(menuItem.getItemId(), menuItem);
      if (menuItem.getItemId() == com.huawei.hnreader.R.id.localbook_tool_scan)
        menuItem.setVisible(false);
      i += 1;
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onMenuItemSelected(int featureId, MenuItem menuItem)
  {
    switch (menuItem.getItemId())
    {
    case com.huawei.hnreader.R.id.localbook_tool_selecte_all:
    {
      // Marks only state 0 rows as checked (state 1) and adds them to the selection; imported or
      // other-state rows are left alone.
      int count = this.listAdapter.getCount();
      int i = 0;
      while (i < count)
      {
        FileEntry entry = (FileEntry)this.listAdapter.getItem(i);
        if ((entry != null) && (entry.getState() == 0))
        {
          entry.setState(1);
          this.selectedEntries.add(entry);
        }
        i += 1;
      }
      this.listAdapter.notifyDataSetChanged();
      ActionMonitor.report(85, 0);
      updateBottomStatus();
      break;
    }
    case com.huawei.hnreader.R.id.localbook_tool_cancel_all:
    {
      // Resets the selected rows first; the loop then covers checked rows that were not in
      // selectedEntries.
      clearSelection();
      int count = this.listAdapter.getCount();
      int i = 0;
      while (i < count)
      {
        FileEntry entry = (FileEntry)this.listAdapter.getItem(i);
        if ((entry != null) && (entry.getState() == 1))
          entry.setState(0);
        i += 1;
      }
      this.listAdapter.notifyDataSetChanged();
      updateBottomStatus();
      break;
    }
    case com.huawei.hnreader.R.id.localbook_tool_add:
      // The import runs under a progress indicator, then message 1002 clears the selection and
      // refreshes the list.
      ProgressRunner.runWithProgress(new Runnable()
      {
        @Override
        public final void run()
        {
          SearchLoaclBookActivity.this.importSelected();
          SearchLoaclBookActivity.this.handler.sendEmptyMessage(1002);
        }
      }
      , this, getString(com.huawei.hnreader.R.string.import_books_to_shelf));
      break;
    default:
      break;
    }
    return super.onMenuItemSelected(featureId, menuItem);
  }

  // Adds every selected file to the shelf, reading name and author from EPub files.
  private void importSelected()
  {
    Iterator<FileEntry> iterator = this.selectedEntries.iterator();
    while (iterator.hasNext())
    {
      FileEntry entry = iterator.next();
      if (entry == null)
        continue;
      String path = entry.getPath();
      // Takes the text after the last slash, e.g. "/sdcard/Books/a.epub" gives "a.epub". The mark
      // starts at the head page at 0.0% with the anonymous author string.
      String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
      Mark mark = new LocalMark(fileName, path, 0L, 1, false);
      mark.setStarPointStr("headpage");
      mark.setPercentStr("0.0%").setAuthor(getString(com.huawei.hnreader.R.string.anonymous));
      // For EPub files the title and first author come from the book's metadata. A blank title
      // keeps the file name, no authors gives an empty author, and any error keeps the defaults;
      // the book is released in every case.
      if ((fileName != null) && (fileName.toLowerCase().endsWith(".epub")))
      {
        BookEPub book = null;
        try
        {
          book = BookEPub.createBookForFile(path, 0L);
          if (book != null)
          {
            book.readMetaInfo();
            String bookName = book.getBookName();
            if ((bookName != null) && (bookName.trim().length() > 0))
              mark.setBookName(bookName);
            List<Author> authors = book.authors();
            mark.setAuthor(authors.size() > 0 ? authors.get(0).name : "").setEncoding(101);
          }
        }
        catch (Throwable error)
        {
          // keep the default name and author when the metadata can't be read
        }
        finally
        {
          if (book != null)
            EPubHelper.release(book);
        }
      }
      // Only a successful add sets result code 1, takes the entry out of the selectable count and
      // sets state 3. The entry stays in selectedEntries until message 1002, whose clearSelection
      // resets only state 1 entries, so imported rows keep state 3 and rows that failed go back to
      // 0.
      if (BookmarkHandle.getInstance().addMark(mark))
      {
        this.resultCode = 1;
        this.selectableCount--;
        entry.setState(3);
      }
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }

  @Override
  protected void onPause()
  {
    super.onPause();
  }

  @Override
  protected void onDestroy()
  {
    // Stops the scan and removes queued messages, so a late 1003 or 1005 cannot touch dialogs or
    // lists after the activity is gone.
    if (this.fileSearch != null)
      this.fileSearch.setStopped(true);
    if (this.stopConfirmDialog != null)
      this.stopConfirmDialog.dismiss();
    if (this.scanDialog != null)
      this.scanDialog.dismiss();
    if (this.handler != null)
      this.handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  public final boolean onHandleMessage(Message message)
  {
    switch (message.what)
    {
    case 1005:
    {
      // Progress update: refreshes the summary line and puts the current match count into the
      // progress dialog text.
      showPathInfo(getSearchSummary());
      String format = this.context.getResources().getString(com.huawei.hnreader.R.string.local_import_book_scan_book);
      this.scanDialog.setMessage(String.format(format, new Object[] { Integer.valueOf(this.searchResults.size()) }));
      break;
    }
    case 1003:
      // Scan finished: moves all matches into the visible list, sorts them, or shows a toast when
      // none were found. scanFinished is what cancelListener checks before asking whether to stop.
      this.displayEntries.addAll(this.searchResults);
      if (this.displayEntries.size() == 0)
      {
        AppToast.makeText(this, com.huawei.hnreader.R.string.searchlocal_no_book, Toast.LENGTH_LONG).show();
      }
      else
      {
        Collections.sort(this.displayEntries);
        this.listAdapter.notifyDataSetChanged();
      }
      updateBottomStatus();
      this.scanDialog.cancel();
      this.scanFinished = true;
      break;
    case 1004:
      this.scanDialog.cancel();
      this.scanFinished = true;
      AppToast.makeText(this, com.huawei.hnreader.R.string.dialog_searchfailed_msg, 3000).show();
      updateBottomStatus();
      break;
    // Import finished. The menu refresh is posted with runOnUiThread after the list refresh.
    case 1002:
      clearSelection();
      this.listAdapter.notifyDataSetChanged();
      runOnUiThread(new Runnable()
      {
        @Override
        public final void run()
        {
          SearchLoaclBookActivity.this.updateBottomStatus();
        }
      });
      break;
    case 10000602:
      // Type filter dialog. A choice clears the selection, rebuilds displayEntries from allEntries
      // with only the entries that isTypeMatched accepts under the new sortType, and counts the
      // state 0 ones again. Checked entries go back to 0 first; imported ones keep their state.
      // The filtered entries also replace searchResults so the summary shows the new count.
      new AlertDialog.Builder(this).setTitle(getString(com.huawei.hnreader.R.string.searchlocal_select_type)).setSingleChoiceItems(this.typeNames, this.sortType, new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface dialog, int which)
        {
          SearchLoaclBookActivity.this.sortType = which;
          SearchLoaclBookActivity.this.selectableCount = 0;
          SearchLoaclBookActivity.this.selectedEntries.clear();
          SearchLoaclBookActivity.this.displayEntries.clear();
          Iterator<FileEntry> iterator = SearchLoaclBookActivity.this.allEntries.iterator();
          while (iterator.hasNext())
          {
            FileEntry entry = iterator.next();
            if ((entry != null) && (entry.getState() == 1))
              entry.setState(0);
            if ((entry == null) || (!NetworkUtil.isTypeMatched(entry.getPath(), SearchLoaclBookActivity.this.context.getApplicationContext(), SearchLoaclBookActivity.this.sortType)))
              continue;
            SearchLoaclBookActivity.this.displayEntries.add(entry);
            if (entry.getState() != 0)
              continue;
            SearchLoaclBookActivity.this.selectableCount++;
          }
          SearchLoaclBookActivity.this.searchResults.clear();
          SearchLoaclBookActivity.this.searchResults.addAll(SearchLoaclBookActivity.this.displayEntries);
          SearchLoaclBookActivity.this.showPathInfo(SearchLoaclBookActivity.this.getSearchSummary());
          Collections.sort(SearchLoaclBookActivity.this.displayEntries);
          SearchLoaclBookActivity.this.listAdapter.notifyDataSetChanged();
          SearchLoaclBookActivity.this.getWindow().closeAllPanels();
          SearchLoaclBookActivity.this.updateBottomStatus();
          dialog.dismiss();
        }
      }).setNegativeButton(com.huawei.hnreader.R.string.cancel, new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface dialog, int which)
        {
          dialog.dismiss();
        }
      }).create().show();
      ActionMonitor.report(49, 0);
      break;
    default:
      break;
    }
    return true;
  }

  @Override
  protected final boolean isRightActionVisible()
  {
    return true;
  }

  @Override
  protected final Drawable getRightActionIcon()
  {
    Drawable drawable = getResources().getDrawable(com.huawei.hnreader.R.drawable.icon_sort_w);
    // The black sort icon replaces the white one only when theme support is reported and the light
    // theme is active.
    if ((HuaweiConfig.isThemeSupported()) || (HuaweiConfig.isLegacyThemeSupported()))
    {
      if (((ThemeSettings)ThemeSettings.getInstance(this)).isLightTheme())
        drawable = getResources().getDrawable(com.huawei.hnreader.R.drawable.icon_sort_b);
    }
    return drawable;
  }

  /**
   * Called once in onCreate, where the count is 0, then on each progress message and after each
   * type filter change.
   */
  public final String getSearchSummary()
  {
    // Yields the label, a space, the count of searchResults and the count suffix, e.g. 12
    // results gives "Found 12 book(s)".
    return getResources().getString(com.huawei.hnreader.R.string.serch_result) + " " + this.searchResults.size() + getString(com.huawei.hnreader.R.string.book_count);
  }

  // Builds an entry for the file and adds it to the list; hidden files are skipped.
  protected static FileEntry addEntry(List<FileEntry> list, File file)
  {
    String path = file.getPath();
    Iterator<String> iterator = LocalBookActivity.importedPaths.iterator();
    int imported;
    while (true)
    {
      if (!iterator.hasNext())
      {
        imported = 0;
        break;
      }
      if (path.equals(iterator.next()))
      {
        imported = 1;
        break;
      }
    }
    int state = imported != 0 ? 3 : FormatUtil.shouldOpenDirectly(FormatUtil.getFileType(file)) ? 4 : 0;
    String fileType = FormatUtil.getFileType(file);
    String fileSize = NetworkUtil.formatFileSize(file.length());
    String name = file.getName();
    FileEntry entry;
    if (!name.startsWith("."))
    {
      // Files lose their extension from the last dot, e.g. "novel.txt" gives "novel"; directories
      // keep the full name.
      String title = file.isFile() ? name.substring(0, name.lastIndexOf(".")) : name;
      entry = new FileEntry(title, state, fileSize, fileType);
      // An archive member keeps its FileItem, so a tap opens that object rather than a File
      // rebuilt from the path.
      if ((file instanceof FileItem))
      {
        entry.setArchived();
        entry.archiveFile = file;
      }
      entry.setPath(file.getAbsolutePath());
      list.add(entry);
    }
    else
    {
      entry = null;
    }
    return entry;
  }

  /**
   * Only checked entries go back to state 0; imported or other-state entries in the selection keep
   * their state before the list is emptied.
   */
  private void clearSelection()
  {
    int i = 0;
    while (i < this.selectedEntries.size())
    {
      FileEntry entry = (FileEntry)this.selectedEntries.get(i);
      if ((entry != null) && (entry.getState() == 1))
        entry.setState(0);
      i += 1;
    }
    this.selectedEntries.clear();
  }

  @Override
  public void finish()
  {
    super.finish();
    try
    {
      // Build.VERSION.SDK is a string, so it is parsed first; a parse failure just skips the slide
      // animation.
      if ((Build.VERSION.SDK != null) && (Integer.parseInt(Build.VERSION.SDK) >= 5))
        overridePendingTransition(com.huawei.hnreader.R.anim.slide_in_left, com.huawei.hnreader.R.anim.slide_out_right);
    }
    catch (Exception e)
    {
    }
  }

  @Override
  public final void onFileChecked(FileEntry entry, boolean checked)
  {
    // An uncheck that empties the selection runs clearSelection, which also resets any entry still
    // marked checked.
    if (checked)
    {
      this.selectedEntries.add(entry);
    }
    else
    {
      this.selectedEntries.remove(entry);
      if (this.selectedEntries.size() == 0)
        clearSelection();
    }
    updateBottomStatus();
  }

  final void updateBottomStatus()
  {
    DebugLog.log("SearchLocalBook", "SearchLocalBook updateBottomStatus ");
    // the menu may not be inflated yet; retry shortly
    if ((this.menuItems == null) || (this.menuItems.size() <= 0))
    {
      this.handler.postDelayed(new Runnable()
      {
        @Override
        public final void run()
        {
          SearchLoaclBookActivity.this.updateBottomStatus();
        }
      }
      , 50L);
      return;
    }
    DebugLog.log("SearchLocalBook", "SearchLocalBook updateBottomStatus mDirectoryEntries : " + this.displayEntries.size());
    // With nothing displayed, all three actions are hidden.
    if ((this.displayEntries == null) || (this.displayEntries.size() <= 0))
    {
      ((MenuItem)this.menuItems.get(com.huawei.hnreader.R.id.localbook_tool_cancel_all)).setVisible(false);
      ((MenuItem)this.menuItems.get(com.huawei.hnreader.R.id.localbook_tool_selecte_all)).setVisible(false);
      ((MenuItem)this.menuItems.get(com.huawei.hnreader.R.id.localbook_tool_add)).setVisible(false);
      return;
    }
    ((MenuItem)this.menuItems.get(com.huawei.hnreader.R.id.localbook_tool_add)).setVisible(true);
    // With no selectable rows, select all stays visible but disabled. Otherwise the two items
    // swap: e.g. with 5 selectable rows, 5 selected shows cancel all and 3 selected shows select
    // all.
    if (this.selectableCount == 0)
    {
      ((MenuItem)this.menuItems.get(com.huawei.hnreader.R.id.localbook_tool_cancel_all)).setVisible(false);
      ((MenuItem)this.menuItems.get(com.huawei.hnreader.R.id.localbook_tool_selecte_all)).setVisible(true);
      ((MenuItem)this.menuItems.get(com.huawei.hnreader.R.id.localbook_tool_cancel_all)).setEnabled(false);
      ((MenuItem)this.menuItems.get(com.huawei.hnreader.R.id.localbook_tool_selecte_all)).setEnabled(false);
    }
    else
    {
      ((MenuItem)this.menuItems.get(com.huawei.hnreader.R.id.localbook_tool_cancel_all)).setEnabled(true);
      ((MenuItem)this.menuItems.get(com.huawei.hnreader.R.id.localbook_tool_selecte_all)).setEnabled(true);
      if (this.selectedEntries.size() == this.selectableCount)
      {
        ((MenuItem)this.menuItems.get(com.huawei.hnreader.R.id.localbook_tool_selecte_all)).setVisible(false);
        ((MenuItem)this.menuItems.get(com.huawei.hnreader.R.id.localbook_tool_cancel_all)).setVisible(true);
      }
      else
      {
        ((MenuItem)this.menuItems.get(com.huawei.hnreader.R.id.localbook_tool_cancel_all)).setVisible(false);
        ((MenuItem)this.menuItems.get(com.huawei.hnreader.R.id.localbook_tool_selecte_all)).setVisible(true);
      }
    }
    // Add is enabled only when something is selected, and the selected count is shown next to it.
    if ((this.selectedEntries != null) && (this.selectedEntries.size() > 0))
    {
      showSelectedCount(this.selectedEntries.size());
      ((MenuItem)this.menuItems.get(com.huawei.hnreader.R.id.localbook_tool_add)).setEnabled(true);
    }
    else
    {
      ((MenuItem)this.menuItems.get(com.huawei.hnreader.R.id.localbook_tool_add)).setEnabled(false);
      hideSelectedCount();
    }
  }

  @Override
  public final void onBackAction()
  {
    clearSelection();
    updateBottomStatus();
    // Result code is 1 once any import succeeded, otherwise 0.
    setResult(this.resultCode);
    finish();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      // In action bar mode 1, back goes through onBackAction and the event is consumed. Otherwise
      // only the result is set and the key is passed on.
      if (this.actionBarMode == 1)
      {
        onBackAction();
        return true;
      }
      setResult(this.resultCode);
    }
    return super.onKeyDown(keyCode, event);
  }

  private void openFile(File file)
  {
    if ((StorageUtil.isAvailable()) && (file.exists()))
    {
      // Types accepted by shouldOpenDirectly open in the reader with path and name extras. Other
      // regular files only set the bookshelf's scroll flag, and anything else does nothing.
      if (FormatUtil.shouldOpenDirectly(FormatUtil.getFileType(file)))
      {
        clearSelection();
        updateBottomStatus();
        String absolutePath = file.getAbsolutePath();
        String name = file.getName();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("filepath", absolutePath);
        bundle.putString("filename", name);
        intent.putExtras(bundle);
        ActivityTracker.prepare();
        ReaderLauncher.openBook(intent, this.context);
      }
      else if (file.isFile())
      {
        BookShelfFragment.resetScrollType = 1;
      }
    }
    else
    {
      // Unavailable storage or a missing file only shows a toast.
      AppToast.makeText(this, com.huawei.hnreader.R.string.sdcard_access_error, Toast.LENGTH_SHORT).show();
    }
  }
}
