/*
 * Runs the bookshelf page. It binds the search bar, the history entry, the manage button, the
 * network-error tip and the edit-mode top bar onto the base fragment's rootView, and it drives
 * multi-select edit mode together with the hosting MainActivity. Selection lives in the
 * presenter's selected-marks list and in each Mark's selected flag. refreshEditState turns that
 * selection into menu-item visibility and enabled states, using menuItems, which
 * onCreateOptionsMenu fills and which must be filled before any edit-mode refresh or item click.
 * Menu clicks either call presenter actions directly or go through showDialog. showDialog builds
 * one of four dialogs by id into the shared alertDialog field and then shows it.
 */
package com.qq.reader.module.bookshelf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bookmark.category.CategoryManager;
import app.reader.core.dialog.ActionDialog;
import app.reader.dialog2.AppDialog;
import app.reader.dialog2.GuideHost;
import app.reader.dialog2.HighlightArea;
import app.reader.dialog2.TipFactory;
import app.reader.core.dialog.action.ActionListener;
import app.reader.dialog2.tip.TipView;
import app.jump.JumpHelper;
import app.net.http.AppStateManager;

import com.qq.reader.activity.MainActivity;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.MetroItem;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.module.bookshelf.view.BookShelfAdapter;
import com.qq.reader.module.recommend.RecommendDialogFragment;
import com.qq.reader.share.ShareDialog;
import com.qq.reader.view.NetErrorTipView;
import com.qq.reader.view.ReaderAlertDialog;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public class BookShelfFragment extends BaseBookShelfFragment implements View.OnCreateContextMenuListener, GuideHost
{
    /**
     * Action list built lazily by getOrCreateActionDialog and reused after that. It stays null
     * until the fragment is active at the time of the first request.
     */
    private ActionDialog actionDialog;
    /**
     * Top bar shown in edit mode in place of the search and manage views. It is null until
     * initTopStatusBar runs, and the edit-mode helpers check for that before touching the layouts.
     */
    private LinearLayout topStatusLayout;
    private TextView selectNumView;
    private RelativeLayout searchLayout;
    private RelativeLayout bottomLayout;
    /**
     * Last dialog built by showDialog. Each case overwrites it, getDialog returns it, and the
     * click handlers of the sheets cancel through it, so a sheet's handlers close whichever dialog
     * is stored here at click time.
     */
    private AppDialog alertDialog = null;

    private RelativeLayout historyLayout;
    private TextView searchHintView;
    /**
     * Tip popup currently in use. showPopup's dismiss listener sets it back to null, and
     * onPageShow only shows a new tip while it is null.
     */
    private TipView popupDialog;

    @Override
    public void onPageShow() {
        // Re-reads the search hint on every page show. The returned searchExtra is passed on later
        // by the search click handler.
        searchExtra = initSearchHint(getContext(), searchHintView);
        super.onPageShow();
        // Shows the source-type 17 tip once. It needs no current popup and the app-wide shown flag
        // unset, and that flag is only set when the tip is dismissed, so a tip closed by any path
        // other than its listener can appear again.
        if (popupDialog == null && !AppStateManager.isPopupShown()) {
            showPopup(17);
            RDM.stat("event_XA205", null);
        }

        // recommendDialogFragment comes from the base class. It is only asked to show when it
        // exists.
        if (recommendDialogFragment != null) {
            recommendDialogFragment.showRecommend();
        }
    }

    @Override
    public void onPageHide() {
        // Cancels a showing action list before the base class hides the page, so the list does not
        // stay open over another page.
        if (actionDialog != null && actionDialog.isShowing())
        {
            actionDialog.cancel();
        }
        super.onPageHide();
    }

    /**
     * Binds the edit-mode top bar and its cancel button. initViews calls it last, so searchLayout
     * and bottomLayout are already bound when the cancel handler uses them.
     */
    public void initTopStatusBar()
    {
        topStatusLayout = rootView.findViewById(com.qq.reader.common.login.R.id.top_status_layout);
        RelativeLayout cancelLayout = topStatusLayout.findViewById(com.qq.reader.common.login.R.id.select_cancel);
        cancelLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // shelfMode 1 is the state that exitEditMode leaves. The cancel tap does nothing
                // in any other mode, and after exiting it restores the search and manage views by
                // hand.
                if (getActivity() instanceof MainActivity && ((MainActivity)getActivity()).shelfMode == 1)
                {
                    ((MainActivity)getActivity()).exitEditMode();

                    topStatusLayout.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        selectNumView = topStatusLayout.findViewById(com.qq.reader.common.login.R.id.select_num);
    }

    @Override
    public void initViews() {
        super.initViews();
        searchLayout = rootView.findViewById(2131299565);
        bottomLayout = rootView.findViewById(2131296785);
        bottomLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                presenter.onManageClick();
            }
        });
        historyLayout = rootView.findViewById(com.qq.reader.common.login.R.id.bookshelf_history);
        // Records an exposure stat each time the views are built. Taps on the history entry record
        // a separate click stat before opening history.
        RDM.stat("event_XA210",null);
        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RDM.stat("event_XA211",null);
                JumpHelper.openHistory(getActivity());
            }
        });

        final View statusBar = rootView.findViewById(2131299680);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)statusBar.getLayoutParams();
        // Adds the device status-bar height to the bar's layout height and subtracts dip2px of its
        // top padding. For example, with height 50, status bar 72 and padding 0 the new height is
        // 50 + 72 − dip2px(0) = 122.
        params.height = params.height + SysDeviceUtils.getStatusBarHeight(getContext())-SysDeviceUtils.dip2px(statusBar.getPaddingTop());
        statusBar.setLayoutParams(params);
        searchHintView = rootView.findViewById(2131299626);
        searchLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Ignores taps once the fragment is no longer active, so no search screen is
                // opened for a detached page.
                if (isActive()) {
                    RDM.stat("event_XA026", null);
                    ClickEvent event = new ClickEvent.Builder("search").setPageDataID("bookshelf").build();
                    event.commit();
                    // The keyword starts empty and takes the hint text currently shown in the
                    // search box when there is one. The search screen therefore opens with the
                    // same hint the shelf displayed.
                    String _key = "";
                    if (searchHintView != null && searchHintView.getHint() != null) {
                        _key = searchHintView.getHint().toString();
                    }
                    JumpHelper.openSearch(getActivity(), "1", _key, searchExtra);
                }
            }
        });

        initTopStatusBar();
    }

    @Override
    public void setupNetErrorTip()
    {
        // The base setup runs first. The block below runs only while netErrorTipView is still
        // null, which makes binding a one-time step.
        super.setupNetErrorTip();
        if (netErrorTipView == null && rootView != null)
        {
            // The field is assigned before the active check, so the null test above skips this
            // block on any later call, whether or not the listener was attached this time.
            netErrorTipView = rootView.findViewById(2131298868);
            try
            {
                // 这边需要判断fragment是否存在
                if (!isActive())
                {
                    return;
                }
                // Makes the tip visible at once. Its refresh listener reloads data only when
                // NetUtils reports a connection, so a tap while offline does nothing.
                showNetworkTip(true);
                netErrorTipView.setOnRefreshListener(new NetErrorTipView.OnRefreshListener()
                {
                    @Override
                    public void onRefresh()
                    {
                        if (NetUtils.isNetworkConnected())
                        {
                            reloadData();
                        }
                    }
                });
            }
            catch (Exception e)
            {
                Log.printErrStackTrace(e, null, null);
            }
        }
    }

    /**
     * Adds no items, so long presses that reach this listener produce an empty context menu.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo)
    {
    }

    /**
     * Confirmation before a cloud sync. The positive button posts presenter.syncBooks(0) to
     * uiHandler, so the sync runs after the click returns; the negative button and cancelling do
     * nothing. Both branches of the sync sheet in showDialog(100) call it when the per-login sync
     * tip is still due.
     */
    @Override
    public void showSyncConfirmDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(2131493172, null);
        TextView title = (TextView) view.findViewById(2131299085);
        title.setText(2131689941);
        TextView content = (TextView) view.findViewById(2131299084);
        content.setText(2131689943);

        AppDialog dialog = new ReaderAlertDialog.Builder(getActivity())
                .setPositiveButton(getString(2131689942),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                uiHandler.post(() -> presenter.syncBooks(0));
                            }
                        })
                .setNegativeButton(com.qq.reader.common.login.R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                })
                .create();
        dialog.setView(view, 0, 0, 0, 0);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Import of local books: confirming opens the local book browser.
     */
    @Override
    public Dialog createNoticeDialog() {
        // Uses the same string resource for the title and the positive label. The negative button
        // has a null listener, so it only closes the dialog.
        return new android.app.AlertDialog.Builder(getActivity())
                .setTitle(2131689933)
                .setPositiveButton(getString(2131689933), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startActivity(new android.content.Intent(getActivity(), com.qq.reader.activity.LocalBookActivity.class));
                    }
                })
                .setNegativeButton(com.qq.reader.common.login.R.string.alert_dialog_cancel, null)
                .create();
    }

    @Override
    public void showCloudSyncDialog() {
        // Skips building the dialog when there is no activity or the fragment is detached.
        // showDialog also returns early without an activity.
        if (getActivity() != null && !isDetached()) {
            showDialog(101);
        }
    }

    /**
     * Returns the cached list, builds it when missing and the fragment is active, or returns null
     * when neither holds. Item 201 records a stat, sends message 300016 to uiHandler and closes
     * the list; item 202 calls refreshShelf, closes the list and records a stat.
     */
    public final ActionDialog getOrCreateActionDialog()
    {
        if (actionDialog == null && isActive())
        {
            actionDialog = new ActionDialog(getActivity(), 2131493186,
                    2131493187, 2131296802, 2131298791, 7);
            actionDialog.addItem(getString(2131689933), 0, 201);
            actionDialog.addItem(getString(2131689937), 0, 202);
            actionDialog.setActionListener(new ActionListener()
            {
                @Override
                public boolean onAction(int actionId) {
                    if (actionId == 201) {
                        RDM.stat("event_XA023",null);
                        uiHandler.sendEmptyMessage(300016);
                        actionDialog.cancel();
                    } else if (actionId == 202) {
                        refreshShelf();
                        actionDialog.cancel();
                        RDM.stat("event_XA025",null);
                    }
                    return false;
                }
            });
        }
        return actionDialog;
    }

    /**
     * The title bar's "more" button opens the shelf's action list (import local books, refresh).
     */
    @Override
    public void onProfileClick(ImageView imageView) {
        toggleActionDialog();
    }

    /**
     * Toggles the list: it cancels it when showing and otherwise builds or fetches it and shows
     * it. The second getOrCreateActionDialog call returns the instance cached by the first, and
     * when the fragment is inactive and no list exists yet nothing happens.
     */
    @Override
    public void toggleActionDialog() {
        if (actionDialog != null && actionDialog.isShowing())
        {
            actionDialog.cancel();
        }
        else if (getOrCreateActionDialog() != null)
        {
            getOrCreateActionDialog().show();
        }
    }

    /**
     * GuideHost answer: no highlight area. showPopupDialog registers this fragment as the host of
     * its popup, so that popup gets this null.
     */
    @Override
    public HighlightArea getHighLightArea(int action) {
        return null;
    }

    /**
     * GuideHost answer: no tip dialog is offered to the guide popup.
     */
    @Override
    public Dialog getTipDialog() {
        return null;
    }

    /**
     * GuideHost answer: no guide dialog is offered to the guide popup.
     */
    @Override
    public Dialog getGuideDialog() {
        return null;
    }

    /**
     * GuideHost callback: dismissal requests from the guide popup take no action here.
     */
    @Override
    public void dismiss(int action) {

    }

    /**
     * GuideHost answer: an empty area array, with zero elements, for every action.
     */
    @Override
    public int[] getArea(int action) {
        return new int[0];
    }

    /**
     * Creates the tip with the dim-disabled bottom style and shows it. On dismiss it marks the
     * popup as shown app-wide, sends message 1283 to uiHandler after 1000 ms and clears
     * popupDialog, which lets onPageShow check again.
     */
    public final void showPopup(int sourceType) {
        popupDialog = TipFactory.createWithStyle(sourceType, getActivity(), com.qq.reader.common.login.R.style.popBottomDialogDimUnEnabled);
        popupDialog.setTipListener(new TipView.TipListener() {
            @Override
            public void onDismiss(int type) {
                AppStateManager.setPopupShown(true);
                uiHandler.sendEmptyMessageDelayed(1283, 1000L);
                popupDialog = null;
            }

            @Override
            public void onShow(int type) {}
        });
        popupDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onPrepareOptionsMenu would not be
        // called, and menuItems would stay empty.
        setHasOptionsMenu(true);

        // Registers how MainActivity's exitEditMode resets the shelf. The adapter leaves edit
        // mode, every mark is unselected, the bottom tab returns, and the search, manage and
        // history views come back. The presenter's selected list is not cleared here; only the
        // Mark flags are.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).setEditModeListener(new MainActivity.EditModeListener() {
                @Override
                public void onExitEditMode() {
                    adapter.setEditMode(false);
                    adapter.notifyDataSetChanged();
                    if (adapter.getMarks() != null) { //设置所有图书为未选中状态
                        for (Mark mark : adapter.getMarks()) {
                            mark.setIsSelected(false);
                        }
                    }
                    ((MainActivity)getActivity()).getBottomTabView().setVisibility(View.VISIBLE);
                    // Guards against the listener firing before initTopStatusBar has bound the top
                    // bar. Without the bar the layout views are left as they are.
                    if (topStatusLayout != null) {
                        topStatusLayout.setVisibility(View.GONE);
                        searchLayout.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);
                        if (historyLayout != null) {
                            historyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

        // Looks up a recommend dialog fragment by its class-name tag, such as one the fragment
        // manager restored, and dismisses it when found.
        Fragment recommendFragment = getFragmentManager()
                .findFragmentByTag(RecommendDialogFragment.class.getName());

        if (recommendFragment != null && recommendFragment instanceof RecommendDialogFragment) {
            ((RecommendDialogFragment)recommendFragment).dismiss();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the menu first, so inflating again on a repeated call does not duplicate items.
        menu.clear();
        inflater.inflate(2131558420, menu);

        // Rebuilds the id-to-item cache from the freshly inflated menu. Every id that
        // refreshEditState and onOptionsItemSelected look up must exist in this menu resource, or
        // get returns null.
        menuItems.clear();
        for (int i = 0, size = menu.size(); i < size; i++) {
            MenuItem item = menu.getItem(i);
            menuItems.put(item.getItemId(), item);
        }

        // Starts with item 2131296793 (unpin) hidden. refreshEditState swaps it with the pin item
        // when exactly one mark is selected.
        menuItems.get(2131296793).setVisible(false);
    }

    /**
     * Decides which sync the sheet built by showDialog(100) runs. It is true when any selected
     * mark is online and not private, which leads to syncBooks(0), possibly after a confirmation;
     * otherwise syncBooks(1) runs. It is reset to false after a sync is chosen.
     */
    private boolean syncPending = false;
    /**
     * Menu items keyed by item id, filled in onCreateOptionsMenu and read by the edit-state and
     * option handlers.
     */
    private SparseArray<MenuItem> menuItems = new SparseArray<>();

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        // Shows menu group 2131296799 only in shelfMode 1 and refreshes the enabled states each
        // time the menu is prepared there. In any other mode the group is hidden and nothing is
        // refreshed.
        if (getActivity() instanceof MainActivity && ((MainActivity)getActivity()).shelfMode == 1)
        {
            menu.setGroupVisible(2131296799, true);
            refreshEditState();
        }
        else
        {
            menu.setGroupVisible(2131296799, false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Keys other than back go straight to the base class.
        if (keyCode != KeyEvent.KEYCODE_BACK)
        {
            return super.onKeyDown(keyCode, event);
        }
        // Back first leaves edit mode, then closes an open action list, and otherwise returns
        // false so the caller handles it. Checking the list may build it just to test isShowing.
        if (getActivity() instanceof MainActivity && ((MainActivity)getActivity()).shelfMode == 1)
        {
            ((MainActivity)getActivity()).exitEditMode();
            return true;
        }
        if (getOrCreateActionDialog() != null && getOrCreateActionDialog().isShowing())
        {
            getOrCreateActionDialog().cancel();
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Deselect all: clears every mark's flag and empties the presenter's selected list
            // when it exists, then redraws the list and refreshes the menu.
            case 2131296792:
            {
                for (Mark mark : adapter.getMarks())
                {
                    mark.setIsSelected(false);
                }
                if (presenter.getSelectedMarks() != null)
                {
                    presenter.getSelectedMarks().clear();
                }
                adapter.notifyDataSetChanged();
                refreshEditState();
            }
            break;

            case 2131296793:
            {
                // Reads the first selected mark without a size check. refreshEditState disables
                // this item when nothing is selected, which is what keeps get(0) in range.
                Mark mark = presenter.getSelectedMarks().get(0);
                presenter.setCurrentMark(mark);
                presenter.cancelTop();
                showToast(CommonUtility.getStringById(2131689614));
                adapter.notifyDataSetChanged();
                refreshEditState();
            }
            break;

            // Delete opens the confirmation built by showDialog(102), provided the fragment is
            // attached. The stat is recorded either way.
            case 2131296794:
            {
                if (getActivity() != null && !isDetached()) {
                    showDialog(102);
                }
                RDM.stat("event_XA028", null);
            }
            break;

            case 2131296795:
            {
                presenter.moveSelectedToCategory();
                RDM.stat("event_XA029", null);
            }
            break;

            // The first move-to-cloud tap shows the guide popup and clears the first-time flag
            // instead of opening the sheet. Later taps open showDialog(100) when the fragment is
            // attached.
            case 2131296796:
            {
                if (AppStateManager.ChannelResolver.isFirstMoveToCloud(
                        getActivity())) {
                    showPopupDialog();
                    AppStateManager.ChannelResolver.setFirstMoveToCloud(
                            getActivity(), false);
                } else if (getActivity() != null && !isDetached()) {
                    showDialog(100);
                }
            }
            break;

            // Select all flags every adapter mark. It replaces the presenter's selected list with
            // all adapter marks only when that list exists; otherwise only the flags change.
            case 2131296797:
            {
                for (Mark mark : adapter.getMarks())
                {
                    mark.setIsSelected(true);
                }
                if (presenter.getSelectedMarks() != null)
                {
                    presenter.getSelectedMarks().clear();
                    presenter.getSelectedMarks().addAll(adapter.getMarks());
                }
                adapter.notifyDataSetChanged();
                refreshEditState();
            }
            break;

            case 2131296798:
            {
                // Pinning is refused with a toast when BookmarkHandle.getCount(1) is above 2. For
                // example, a count of 3 shows the toast and pins nothing, while a count of 2
                // allows pinning the first selected mark.
                if (BookmarkHandle.getInstance().getCount(1) > 2)
                {
                    showToast(CommonUtility.getStringById(2131692428));
                }
                else if (presenter != null && presenter.getSelectedMarks() != null
                        && presenter.getSelectedMarks().size() > 0)
                {
                    Mark mark = presenter.getSelectedMarks().get(0);
                    presenter.setCurrentMark(mark);
                    presenter.setTop();
                    showToast(CommonUtility.getStringById(2131692427));
                    adapter.notifyDataSetChanged();
                    refreshEditState();
                }
                // Recorded whether the pin happened, was refused or had no selection.
                RDM.stat("event_XA030", null);
            }
            break;

            default:
                break;
        }
        // Every branch falls through to the base handler, and its result is returned even for the
        // ids handled above.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Called whenever the selection changes. It hides the bottom tab and calls enterEditMode on
     * each call, then sets the top bar from the selection size. With none selected, all five
     * actions are disabled. With two or more, pin and unpin are disabled, move and delete are
     * enabled, and cloud depends on bookIds. With one, pin or unpin shows by sortIndex and cloud
     * follows isOnlineBook.
     */
    @Override
    public void refreshEditState()
    {
        ((MainActivity)getActivity()).getBottomTabView().setVisibility(View.GONE);
        ArrayList<Mark> object = presenter.getSelectedMarks();
        ((MainActivity)getActivity()).enterEditMode();
        // The bottom-tab and edit-mode calls above run before this check. Only the top bar and
        // menu updates are skipped when the fragment is inactive.
        if (!isActive()) {
            return;
        }

        if (getActivity() instanceof MainActivity)
        {
            if (object != null && object.size() > 0)
            {
                updateSelectedCount(object.size());
            }
            else
            {
                showUnselectedState();
            }
        }
        if (object == null || object.size() == 0)
        {
            menuItems.get(2131296798).setEnabled(false);
            menuItems.get(2131296793).setEnabled(false);
            menuItems.get(2131296795).setEnabled(false);
            menuItems.get(2131296794).setEnabled(false);
            menuItems.get(2131296796).setEnabled(false);
        }
        else
        {
            if (object.size() > 1)
            {
                menuItems.get(2131296798).setEnabled(false);
                menuItems.get(2131296793).setEnabled(false);
                menuItems.get(2131296795).setEnabled(true);
                menuItems.get(2131296794).setEnabled(true);

                // 选中的书里有未上传云端的，不能移到云端
                boolean isNoCloudBooks = false;
                // A single mark with bookId 0 or below disables the cloud item, so the loop stops
                // at the first such mark.
                for (Mark data : object)
                {
                    if (data.getBookId() <= 0)
                    {
                        isNoCloudBooks = true;
                        break;
                    }
                }

                if (isNoCloudBooks)
                {
                    menuItems.get(2131296796).setEnabled(false);
                }
                else
                {
                    menuItems.get(2131296796).setEnabled(true);
                }
            }
            else
            {
                // A sortIndex of 0 or below counts as unpinned and shows pin; a positive sortIndex
                // shows unpin. For example, sortIndex 0 shows pin, and sortIndex 5 shows unpin.
                if (object.get(0).getSortIndex() <= 0)
                {
                    menuItems.get(2131296793).setVisible(false);
                    menuItems.get(2131296798).setVisible(true);
                }
                else
                {
                    menuItems.get(2131296798).setVisible(false);
                    menuItems.get(2131296793).setVisible(true);
                }
                menuItems.get(2131296798).setEnabled(true);
                menuItems.get(2131296793).setEnabled(true);
                if (object.get(0).isOnlineBook())
                {
                    menuItems.get(2131296796).setEnabled(true);
                }
                else
                {
                    menuItems.get(2131296796).setEnabled(false);
                }
                menuItems.get(2131296795).setEnabled(true);
                menuItems.get(2131296794).setEnabled(true);
            }
        }
        // Shows deselect-all when the selection size equals the adapter count, and select-all
        // otherwise. For example, 3 of 3 selected shows deselect-all, 2 of 3 shows select-all, and
        // a null selection shows select-all.
        if (object != null && object.size() == adapter.getCount())
        {
            menuItems.get(2131296797).setVisible(false);
            menuItems.get(2131296792).setVisible(true);
        }
        else
        {
            menuItems.get(2131296792).setVisible(false);
            menuItems.get(2131296797).setVisible(true);
        }

        // Closes the action list so it does not stay open over the edit-mode menu.
        if (actionDialog != null && actionDialog.isShowing())
        {
            actionDialog.cancel();
        }
    }

    @Override
    public void showNetworkTip(boolean isShow) {
        // Without the tip view there is nothing to show or hide, so the cloud-failure check below
        // is skipped too.
        if (netErrorTipView == null) {
            return;
        }
        if (isShow) {
            netErrorTipView.setVisibility(View.VISIBLE);
        } else {
            // When hiding, a stored non-empty list of failed cloud book ids makes uiHandler
            // receive message 300020 before the tip is hidden. An empty or missing list sends
            // nothing.
            String failIds = CommonConfig.getCloudFailBookIds();
            Log.d("bookshelfdel", "showNetworkTip lastFailBookIds = " + failIds);
            if (uiHandler != null && !TextUtils.isEmpty(failIds)) {
                uiHandler.sendEmptyMessage(300020);
            }

            netErrorTipView.setVisibility(View.GONE);
        }
    }

    public void showDialog(int id)
    {
        // Needs a ReaderBaseActivity, since the sync flow calls its login methods. Without an
        // activity no dialog is built or shown.
        ReaderBaseActivity activity = (ReaderBaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        switch (id)
        {
            // Bottom sheet with a sync item and a share item for the current selection. The sync
            // item's label depends on syncPending.
            case 100:
            {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                final View view = inflater.inflate(2131493157, null);

                TextView syncItem = view.findViewById(2131299686);
                final ArrayList<Mark> selected = presenter.getSelectedMarks();
                // Recomputed each time the sheet is built, so a value left from an earlier sheet
                // or a failed login does not carry over.
                syncPending = false;
                if (selected != null && selected.size() > 0)
                {
                    for (Mark mark : selected)
                    {
                        if (!mark.isPrivateProperty() && mark.isOnlineBook())
                        {
                            syncPending = true;
                            break;
                        }
                    }
                }
                if (syncPending)
                {
                    syncItem.setText(2131689941);
                }
                else
                {
                    syncItem.setText(2131689940);
                }
                syncItem.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        RDM.stat("event_XA032", null);

                        // The callback is registered before either sync path, so it is in place
                        // whether the sync starts now or after login.
                        presenter.setSyncCallback(syncCallback);
                        if (!BaseLoginManager.Companion.isLogin()) {
                            // The login id is captured before login starts, and the callback
                            // compares it with the id after a successful login. The once-per-login
                            // sync tip is shown through showSyncConfirmDialog and then cleared;
                            // when it is no longer due, syncBooks(0) is posted directly.
                            String loginId = AppStateManager.ChannelResolver.getLoginId(getSafeContext());
                            //未登陆执行登陆
                            if (getActivity() != null) {
                                ((ReaderBaseActivity) getActivity()).setLoginNextTask(new ILoginNextTask() {
                                    @Override
                                    public void doTask(int loginResult) {
                                        // Only loginResult 1 continues. Any other result leaves
                                        // syncPending set until the next sheet rebuild resets it.
                                        if (loginResult == 1) {
                                            if (syncPending) {
                                                String loginIdNow = AppStateManager.ChannelResolver.getLoginId(getSafeContext());
                                                if (loginId != null && loginId.equals(loginIdNow)) { //回调时相同才同步图书上云端
                                                    boolean isShow = AppStateManager.ChannelResolver.needShowSyncTip(getSafeContext(), loginIdNow);
                                                    if (isShow) {
                                                        AppStateManager.ChannelResolver.setNeedShowSyncTip(getSafeContext(), loginIdNow, false);
                                                        showSyncConfirmDialog();
                                                    } else {
                                                        uiHandler.post(() -> presenter.syncBooks(0));
                                                    }
                                                }
                                            } else {
                                                uiHandler.post(() -> presenter.syncBooks(1));
                                            }
                                            syncPending = false;
                                        }
                                    }
                                });
                                ((ReaderBaseActivity) getActivity()).startLogin();
                            }
                        } else {
                            // Logged-in path: the same tip-or-sync choice as after login, with no
                            // id comparison because no login happens.
                            if (syncPending) {
                                String loginIdNow = AppStateManager.ChannelResolver.getLoginId(getSafeContext());
                                boolean isShow = AppStateManager.ChannelResolver.needShowSyncTip(getSafeContext(), loginIdNow);
                                if (isShow) {
                                    AppStateManager.ChannelResolver.setNeedShowSyncTip(getSafeContext(), loginIdNow, false);
                                    showSyncConfirmDialog();
                                } else {
                                    uiHandler.post(() -> presenter.syncBooks(0));
                                }
                            } else {
                                uiHandler.post(() -> presenter.syncBooks(1));
                            }
                            syncPending = false;
                        }
                        // Cancels the sheet right after starting the sync or the login, so any
                        // login callback runs with the sheet already closed. Edit mode is then
                        // left when active.
                        alertDialog.cancel();
                        if (getActivity() instanceof MainActivity && ((MainActivity)getActivity()).shelfMode == 1)
                        {
                            ((MainActivity)getActivity()).exitEditMode();
                        }
                    }
                });

                TextView shareItem = view.findViewById(2131297785);
                shareItem.setText(2131689946);
                // Share is enabled only when at most one mark is selected; with more, the item is
                // dimmed and disabled. The click handler also returns when nothing is selected,
                // and otherwise shares the first mark.
                if (selected != null && selected.size() > 1)
                {
                    shareItem.setTextColor(getResources().getColor(com.qq.reader.common.login.R.color.color_C104));
                    shareItem.setEnabled(false);
                }
                else
                {
                    shareItem.setTextColor(getResources().getColor(com.qq.reader.common.login.R.color.color_C106));
                    shareItem.setEnabled(true);
                }

                shareItem.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (selected == null || selected.isEmpty()) return;
                        RDM.stat("event_XA031", null);
                        presenter.setCurrentMark(selected.get(0));
                        presenter.shareCurrentMark();
                        alertDialog.cancel();
                        if (getActivity() instanceof MainActivity && ((MainActivity)getActivity()).shelfMode == 1) {
                            ((MainActivity)getActivity()).exitEditMode();
                        }
                    }
                });
                // Built without buttons. The sheet's own items close it through alertDialog, and
                // the view is set with zero spacing on all sides.
                alertDialog = new ReaderAlertDialog.Builder(
                        getActivity()).create();
                alertDialog.setView(view, 0, 0, 0, 0);
            }
            break;
            // Cloud-sync confirmation with the same layout and texts as showSyncConfirmDialog but
            // a different positive label. The positive button posts syncBooks(0), and the negative
            // button and cancel do nothing.
            case 101:
            {
                final LayoutInflater inflater = LayoutInflater
                        .from(getActivity());
                final View view = inflater.inflate(2131493172,
                        null);
                TextView title = view.findViewById(2131299085);
                title.setText(2131689941);
                TextView content = view.findViewById(2131299084);
                content.setText(2131689943);
                DialogInterface.OnClickListener syncClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        uiHandler.post(() -> presenter.syncBooks(0));
                    }
                };
                alertDialog = new ReaderAlertDialog.Builder(getActivity())
                        .setPositiveButton(getString(2131690011),
                                syncClickListener)
                        .setNegativeButton(com.qq.reader.common.login.R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog)
                            {
                            }
                        })
                        .create();
                alertDialog.setView(view, 0, 0, 0, 0);
            }
            break;
            // Delete confirmation. The title is the singular string for one mark; otherwise the
            // count is formatted into the plural string, so 3 selected marks give the plural text
            // with 3.
            case 102:
            {
                final LayoutInflater inflater = LayoutInflater
                        .from(getActivity());
                final View view = inflater.inflate(2131493332,
                        null);
                final CheckBox checkBox = view.findViewById(2131297252);
                // The checkbox starts unchecked on every open. Its state at click time is passed
                // as the second argument of each deleteMark call.
                checkBox.setChecked(false);
                final ArrayList<Mark> selected = presenter.getSelectedMarks();
                if (selected != null)
                {
                    String title = selected.size() == 1 ? getString(2131689959)
                            : String.format(getString(2131689958), selected.size());
                    alertDialog = new ReaderAlertDialog.Builder(getActivity())
                            .setTitle(title)
                            .setView(view)
                            .setPositiveButton(com.qq.reader.common.login.R.string.common_delete,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            if (selected != null) {
                                                for (int i = 0; i < selected.size(); i++) {
                                                    presenter.deleteMark(selected.get(i), checkBox.isChecked());
                                                }
                                                // the online books deleted go to the cloud (batch delete), then the cloud shelf syncs
                                                uiHandler.sendEmptyMessage(300020);
                                                // Compares sizes after the deletes have run. When
                                                // the adapter's mark count equals the number
                                                // deleted, for example 5 and 5, onAllMarksDeleted is
                                                // called before edit mode is left.
                                                BookShelfAdapter shelfAdapter = adapter;
                                                if (shelfAdapter != null && shelfAdapter.getMarks().size() == selected.size()) {
                                                    onAllMarksDeleted();
                                                }
                                                if (getActivity() instanceof MainActivity && ((MainActivity)getActivity()).shelfMode == 1) {
                                                    ((MainActivity)getActivity()).exitEditMode();
                                                }
                                            }
                                        }
                                    })
                            .setNegativeButton(com.qq.reader.common.login.R.string.alert_dialog_cancel,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    })
                            .create();
                }
            }
            break;
            // More-actions sheet with two items: open cloud books and batch delete. Both close the
            // sheet through getDialog, which returns alertDialog.
            case 103:
            {
                final LayoutInflater inflater = LayoutInflater.from(getActivity());
                final View view = inflater.inflate(2131493157, null);
                TextView cloudBooksItem = view.findViewById(2131297785);
                cloudBooksItem.setText(2131689927);
                cloudBooksItem.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Logged-in users go straight to cloud books with -1. Otherwise the
                        // activity's next-task field is set, so cloud books open only when login
                        // returns 1, and doLogin starts the login.
                        if (BaseLoginManager.Companion.isLogin()) {
                            JumpHelper.openCloudBooks(getActivity(), -1);
                        } else {
                            ((ReaderBaseActivity) getActivity()).mLoginNextTask = new ILoginNextTask() {
                                @Override
                                public void doTask(int loginResult) {
                                    if (loginResult == 1) {
                                        JumpHelper.openCloudBooks(getActivity(), -1);
                                    }
                                }
                            };
                            doLogin();
                        }
                        getDialog().cancel();
                    }
                });

                TextView deleteItem = view.findViewById(2131299686);
                deleteItem.setText(2131689925);
                deleteItem.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        RDM.stat("event_XA024", null);
                        // Starts batch delete with 500 and records a stat before closing the
                        // sheet.
                        startBatchDelete(500);
                        getDialog().cancel();
                    }
                });

                alertDialog = new ReaderAlertDialog.Builder(getActivity())
                        .create();
                alertDialog.setView(view, 0, 0, 0, 0);
            }
            break;
            default:
                break;
        }

        // Shows whatever the chosen case left in alertDialog.
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    /**
     * 显示弹窗
     */
    public void showPopupDialog() {
        // Dismisses a visible popup first, so only one is on screen. The new source-type 9 popup
        // has no tip listener, so its dismissal neither clears popupDialog nor sets the shown flag
        // that onPageShow checks.
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
        popupDialog = TipFactory.createWithStyle(9, getActivity(), com.qq.reader.common.login.R.style.popBottomDialogDimUnEnabled);
        popupDialog.setGuideHost(this);
        if (popupDialog != null) {
            popupDialog.show();
        }
    }

    @Override
    public void showShareDialog(String bookId, String bookName)
    {
        // Marks the share as a listen book when the first selected mark's type is 4. Other types,
        // or any other value, share as a normal book. This reads get(0), so it relies on a
        // non-empty selection.
        ShareDialog dialog = new ShareDialog(getActivity());
        dialog.setBookInfo(bookId, bookName);
        if (presenter.getSelectedMarks().get(0).getType() == 4) {
            dialog.setListenBook(true);
        } else {
            dialog.setListenBook(false);
        }
        dialog.show();
    }

    @Override
    public void onMoveCategory(ArrayList<Mark> marks) {
        // A null list opens nothing.
        if (marks != null) {
            showCategoryDialog(marks);
        }
    }

    /**
     * 显示分组的列表框
     */
    public void showCategoryDialog(final ArrayList<Mark> marks) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        // Builds parallel name and id lists from categoryHandler, keeping the order of the
        // categories so a list position maps back to the same category.
        final ArrayList<MetroItem> categories = categoryHandler.getCategories();
        ArrayList<String> nameList = new ArrayList<>();
        ArrayList<Integer> idList = new ArrayList<>();
        for (MetroItem categorie : categories) {
            nameList.add(categorie.getName());
            idList.add(categorie.getId());
        }
        // Preselects the marks' category when CommonUtility returns an id other than -1 and that
        // id is found. For example, ids [0, 3, 7] and category 7 give index 2; an id that is not
        // found leaves -1, so no row is checked.
        int categoryId = CommonUtility.getCategoryId(marks);
        int index = -1;
        if (categoryId != -1) {
            for (int i = 0; i < idList.size(); i++) {
                if (idList.get(i).intValue() == categoryId) {
                    index = i;
                    break;
                }
            }
        }

        AppDialog alertDialog = new ReaderAlertDialog.Builder(getActivity())
                .setTitle(CategoryManager.DEFAULT_ALL_NAME)
                .setSingleChoiceItems(nameList.toArray(new String[0]), index, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        // A category is written to a mark in memory only when BookmarkHandle
                        // reports that the stored update succeeded. Marks whose update fails keep
                        // their old category.
                        if (marks != null && marks.size() > 0) {
                            Mark mark = null;
                            for (int i = 0; i < marks.size(); i++) {
                                if (marks.get(i) instanceof Mark) {
                                    mark = marks.get(i);
                                }
                                if (mark != null && BookmarkHandle.getInstance().updateCategory(mark.getId(),
                                        categories.get(position).getId())) {
                                    mark.setCategoryID(categories.get(position)
                                            .getId());
                                }
                            }
                        }
                        // Closing the list and leaving edit mode happen for any choice, including
                        // when the mark list is empty.
                        dialogInterface.dismiss();
                        if (getActivity() instanceof MainActivity && ((MainActivity)getActivity()).shelfMode == 1) {
                            ((MainActivity)getActivity()).exitEditMode();
                        }
                    }
                })
                .setNegativeButton(com.qq.reader.common.login.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                })
                .create();
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    /**
     * Shows the top bar with the formatted selected count. Search and manage become INVISIBLE
     * rather than GONE, so they keep their space in the layout. Nothing changes until the top bar
     * and count view are bound.
     */
    public void updateSelectedCount(int num)
    {
        if (topStatusLayout != null && selectNumView != null)
        {
            selectNumView.setText(String.format(getString(com.qq.reader.common.login.R.string.selected_n), num));
            topStatusLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.INVISIBLE);
            bottomLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same layout change as updateSelectedCount, used when the selection is empty. It shows the
     * unselected text instead of a count.
     */
    public void showUnselectedState()
    {
        if (topStatusLayout != null && selectNumView != null)
        {
            topStatusLayout.setVisibility(View.VISIBLE);
            selectNumView.setText(com.qq.reader.common.login.R.string.unselected);
            searchLayout.setVisibility(View.INVISIBLE);
            bottomLayout.setVisibility(View.INVISIBLE);
        }
    }

    public AppDialog getDialog()
    {
        // Returns the dialog most recently built by showDialog, which is null before the first
        // build.
        return alertDialog;
    }

    @Override
    public void showMoreActionDialog(){
        // Opens the more-actions sheet only while the fragment has an activity and is not
        // detached.
        if (getActivity() != null && !isDetached()) {
            showDialog(103);
        }
    }
}
