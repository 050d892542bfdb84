/*
 * Shows preference tags in a grid under section headers, lets the user pick up to ten, and saves
 * the picks. onCreate reads the "type" extra. init then builds the views and seeds refIdList from
 * the cached user gene result, and loadGeneList fetches the tag list off the main thread. Results
 * come back only as messages to mHandler, which handleMessageImp turns into a loading, failed or
 * content state, rebuilding GeneAdapter on success. Saving posts the picked ids, caches the picked
 * names locally and finishes, optionally opening the exclusive recommendation page.
 */
package com.qq.reader.mygene.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import reader.gene.cache.UserGeneCache;
import reader.gene.cache.GeneListCache;
import app.preference.callback.FeedPreferenceCallback;
import app.preference.data.GeneListResult;
import app.preference.data.PreferenceItems;
import app.statistics.ActionBarController;
import app.reader.core.widget.sticky.GeneSelectable;
import app.jump.JumpHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.ProfileConfig;
import com.qq.reader.common.ProfileMsgType;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.mygene.protocol.ReportUserTagTask;
import com.qq.reader.profilemodule.R;
import com.qq.reader.widget.ReaderButton;
import com.qq.reader.widget.stickygridview.StickyGridHeadersBaseAdapterWrapper;
import com.qq.reader.widget.stickygridview.StickyGridHeadersGridView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Route(path = "/profilemodule/myperference/genset")
public class MyFeedPreferenceActivity extends ReaderBaseActivity implements View.OnClickListener {

    /**
     * The handler of the page, which also shows the empty state.
     */
    public static android.os.Handler getHandlerForEmpty(MyFeedPreferenceActivity activity) {
        // Exposes the inherited mHandler, the same handler that loadGeneList posts its result
        // messages to.
        return activity.mHandler;
    }

    public StickyGridHeadersGridView gridView;
    public GeneAdapter adapter;
    public ActionBarController.ActionItem saveMenuItem;
    public ReaderButton saveButton;
    /**
     * Ids of tags the user already has, given to each new GeneAdapter so those tags start
     * selected. refreshRefIdList clears and refills this same list object.
     */
    public List<Long> refIdList = new ArrayList<Long>();
    public Bundle extras = null;
    /**
     * Comes from the "type" extra. Bundle.getString with a default returns "" when the key is
     * absent or null, so the later equals calls never see null.
     */
    public String type = "";
    public View loadingLayout;
    public View loadingFailedLayout;

    @Override
    public boolean handleMessageImp(Message msg) {
        Log.d("testGene", "msg.what " + msg.what);
        switch (msg.what) {
            // gene list could not be loaded
            case ProfileMsgType.MESSAGE_GENELIST_UPDATED_FAILD:
                // The failed view replaces everything. saveMenuItem is only assigned in
                // onPrepareOptionsMenu, hence the null check.
                showLoadingFailed();
                if (saveMenuItem != null) {
                    saveMenuItem.setVisible(false);
                }
                return true;
            // gene list loaded
            case ProfileMsgType.MESSAGE_GENELIST_UPDATED_SUCCESS:
                // The adapter is rebuilt rather than refreshed, because GeneAdapter reads the
                // section counts only in its constructor. Any exception is logged and the message
                // still counts as handled.
                try {
                    showContentState();
                    adapter = new GeneAdapter(this, refIdList);
                    gridView.setAdapter(adapter);
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
                return true;
            // Both page-load messages are consumed with no work.
            case ProfileMsgType.MESSAGE_PAGE_DATA_CACHE_LOAD_SUCESS:
            case ProfileMsgType.MESSAGE_PAGE_DATA_NET_LOAD_SUCESS:
                return true;
            // Re-reads the cached user gene result and re-marks the selection on the existing
            // adapter without rebuilding it. A null result leaves the adapter unchanged. This case
            // then breaks to the base handler instead of returning.
            case 241:
                GeneListResult geneListResult = UserGeneCache.getInstance().parseCachedGene();
                if (geneListResult != null) {
                    refreshRefIdList(geneListResult);
                    adapter.setRefIds(refIdList);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
        // Messages not consumed above, including 241 and unknown codes, are passed to the base
        // class.
        return super.handleMessageImp(msg);
    }

    /**
     * Replaces the contents of refIdList with the item ids, in order, keeping any duplicates. For
     * example, items with ids 5 and 9 give [5, 9]. A null items list leaves refIdList empty.
     */
    public final void refreshRefIdList(GeneListResult geneListResult) {
        refIdList.clear();

        ArrayList<GeneListResult.GeneItemInfo> items = geneListResult.items;
        Log.d("testGene", "refreshRefIdList " + (items != null) + " " + (items != null ? items.size() : 0));
        for (int i = 0; items != null && i < items.size(); ++i) {
            refIdList.add(items.get(i).id);
            Log.d("testGene", "refreshRefIdList" + items.get(i).name + " " + items.get(i).toString());
        }
    }

    /**
     * Must run after setContentView, since every view is looked up by id here. Every later state
     * method assumes these fields are non-null.
     */
    public final void init() {
        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);

        // A cached result fills refIdList synchronously. Otherwise the fetch runs on a new thread
        // and the first adapter below is built with an empty list.
        GeneListResult geneListResult = UserGeneCache.getInstance().parseCachedGene();
        Log.d("testGene", "refreshRefIdList " + (geneListResult != null));
        if (geneListResult != null) {
            refreshRefIdList(geneListResult);
        } else {
            loadGeneListInBackground();
        }

        gridView = findViewById(R.id.prefrerencegrid);
        // Must follow the saveButton lookup, because the GeneAdapter constructor may set the
        // button's text and enabled state.
        adapter = new GeneAdapter(this, refIdList);
        gridView.setAdapter(adapter);
        gridView.setNumColumns(3);
        gridView.setAreHeadersSticky(false);

        loadingLayout = findViewById(R.id.loading_layout);
        loadingFailedLayout = findViewById(R.id.loading_failed_layout);
        // Tapping the failed view retries the whole load, starting from the loading state.
        loadingFailedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGeneList();
            }
        });
    }

    public final void loadGeneListInBackground() {
        // The fetch runs on a plain new thread, and its result goes to a FeedPreferenceCallback
        // bound to this activity. Nothing here waits for it.
        new Thread(() -> UserGeneCache.getInstance().fetchFromNet(new FeedPreferenceCallback(MyFeedPreferenceActivity.this))).start();
    }

    public final void loadGeneList() {
        // Switches to the loading state on the calling thread before queuing work, so init must
        // have run first.
        showLoading();

        ReaderIOTask task = new ReaderIOTask() {
            @Override
            public void run() {
                super.run();
                String geneListJson = GeneListCache.getInstance().getGeneList();
                // found is true when there is no cached JSON, otherwise it is whatever
                // PreferenceItems.parseTags returns for that JSON. If found is true, the network
                // result alone decides between SUCCESS and FAILD. If found is false, SUCCESS is
                // sent at once below, a network failure sends nothing, and a network success sends
                // SUCCESS again, rebuilding the adapter twice.
                boolean found = TextUtils.isEmpty(geneListJson) ? true : PreferenceItems.parseTags(geneListJson);
                Log.d("testGene", "getGeneListFromNet ");
                GeneListCache.getInstance().fetchFromNet(new GeneListCache.GeneListCallback() {
                    @Override
                    public void onResult(boolean success) {
                        Log.d("testGene", "onGetGeneList " + success);
                        // The callback can arrive after the page is closing, so its result is
                        // dropped when the handler is gone or the activity is finishing.
                        if (MyFeedPreferenceActivity.this.mHandler == null || MyFeedPreferenceActivity.this.isFinishing()) {
                            return;
                        }

                        if (success) {
                            MyFeedPreferenceActivity.this.mHandler.sendEmptyMessage(ProfileMsgType.MESSAGE_GENELIST_UPDATED_SUCCESS);
                        } else if (found) {
                            MyFeedPreferenceActivity.this.mHandler.sendEmptyMessage(ProfileMsgType.MESSAGE_GENELIST_UPDATED_FAILD);
                        }
                    }
                });

                // Lets the page show the cached tags without waiting for the network callback.
                if (!found) {
                    MyFeedPreferenceActivity.this.mHandler.sendEmptyMessage(ProfileMsgType.MESSAGE_GENELIST_UPDATED_SUCCESS);
                }
            }
        };
        // Runs the task on ReaderTaskHandler rather than the main thread.
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public final void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * showLoading, showLoadingFailed and showContentState each show one of the three states and
     * hide the other two.
     */
    public final void showLoadingFailed() {
        loadingFailedLayout.setVisibility(View.VISIBLE);
        hideLoading();
        hideAllContent();
    }

    public final void hideLoadingFailed() {
        loadingFailedLayout.setVisibility(View.GONE);
    }

    public final void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        hideAllContent();
        hideLoadingFailed();
    }

    public final void hideAllContent() {
        hideContent();
    }

    /**
     * Together with the flavor checks inside setBottomShadowVisible, the shadow only follows this
     * call on a build that passes the second check there but fails this one. Other builds keep
     * their existing shadow visibility.
     */
    public final void showContent() {
        setSaveButtonVisible(true);
        gridView.setVisibility(View.VISIBLE);
        if (!FlavorUtils.isOPPO()) {
            setBottomShadowVisible(true);
        }
    }

    public final void showContentState() {
        showContent();
        hideLoading();
        hideLoadingFailed();
    }

    public final void hideContent() {
        setSaveButtonVisible(false);
        gridView.setVisibility(View.GONE);
        if (!FlavorUtils.isOPPO()) {
            setBottomShadowVisible(false);
        }
    }

    /**
     * The shadow view is looked up on every call. Builds passing either of the first two flavor
     * checks get the requested visibility, a build passing the third always gets it hidden, and
     * any other build is left untouched.
     */
    public final void setBottomShadowVisible(boolean visible) {
        View bottomShadow = findViewById(R.id.modify_gene_bottom_shadow);
        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            if (visible) {
                bottomShadow.setVisibility(View.VISIBLE);
            } else {
                bottomShadow.setVisibility(View.GONE);
            }
        } else if (FlavorUtils.isHuaWei()) {
            bottomShadow.setVisibility(View.GONE);
        }
    }

    public final void setSaveButtonVisible(boolean visible) {
        // Only builds passing one of these two flavor checks show or hide the save button. Every
        // other build keeps the button's visibility from the layout.
        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            if (visible) {
                saveButton.setVisibility(View.VISIBLE);
            } else {
                saveButton.setVisibility(View.GONE);
            }
        } else if (FlavorUtils.isHuaWei()) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: type must be read before init, because GeneAdapter's constructor reads
        // it. init must run before loadGeneList, because showLoading uses the views found in init.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myfeedpreference_layout);
        // An exception from reading the extras is only logged. extras then stays null and type
        // stays empty.
        try {
            extras = getIntent().getExtras();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        if (extras != null) {
            type = extras.getString("type", "");
        }

        init();
        loadGeneList();
        reportExposure();
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only this flavor gets an action-bar save item, and tapping it runs the same
        // onSaveClicked as the bottom button. Returning true lets Android display the menu in
        // every case.
        if (FlavorUtils.isHuaWei()) {
            getReaderActionBar().inflateMenu(R.menu.save_menu, menu);
            getReaderActionBar().setOnClickListener(item -> {
                if (item.getItemId() == R.id.action_save) {
                    onSaveClicked();
                    return true;
                }
                return false;
            });
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The reader action bar gets the first chance at the item before the default handling.
        if (getReaderActionBar().onMenuItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // saveMenuItem stays null until the menu has been prepared.
        if (menu != null) {
            saveMenuItem = getReaderActionBar().findItem(R.id.action_save);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume.
        getReaderActionBar().setTitle(R.string.modify_my_read_gene);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the save button saves, and the header back view just closes the
        // page.
        int id = v.getId();
        if (id == R.id.btn_save) {
            onSaveClicked();
        } else if (id == R.id.profile_header_left_back) {
            finish();
        }
    }

    /**
     * Does not wait for the server reply. The selected names are cached locally right after the
     * task is queued. Only a reply whose JSON "code" is 0 sends the local update broadcast. A
     * missing code counts as -1, and parse or connection errors are only logged.
     */
    public final void postSelectedGenes() {
        ArrayList<String> genesTypeJson = getGeneAdapter().getSelectedIds();
        ReportUserTagTask task = new ReportUserTagTask(new ReaderJSONNetTaskListener() {

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.printErrStackTrace(e, null, null);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String data, long taskExecTime) {
                try {
                    Log.d("testGene", "postSelectedResult--str=" + data);
                    JSONObject json = new JSONObject(data);
                    int code = json.optInt("code", -1);
                    if (code == 0) {
                        LocalBroadcastManager.getInstance(MyFeedPreferenceActivity.this).sendBroadcast(new Intent("broadcast.action.gene.post.update"));
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace("MyFeedPreferenceActivity", e, null, null);
                }

            }
        }, genesTypeJson);
        ReaderTaskHandler.getInstance().addTask(task);

        //本地缓存tags
        ArrayList<String> selectedNames = getGeneAdapter().getSelectedNames();
        UserGeneCache.getInstance().saveTags(selectedNames);
    }

    public final GeneAdapter getGeneAdapter() {
        // Goes through the grid's wrapper, so it returns whichever GeneAdapter the grid currently
        // holds rather than the adapter field. The casts throw if the grid holds any other adapter
        // type.
        StickyGridHeadersBaseAdapterWrapper adapterWrapper = (StickyGridHeadersBaseAdapterWrapper) gridView.getAdapter();
        return (GeneAdapter) adapterWrapper.getWrappedAdapter();
    }

    public final void onSaveClicked() {
        // The auto-feed time is set to -1 before posting. Both branches end with RESULT_OK and
        // finish, and only the event logged and the jump to the exclusive recommendation page
        // differ.
        ProfileConfig.setAutoFeedTime(MyFeedPreferenceActivity.this, -1L);
        postSelectedGenes();
        if (type.equals("exclusiverecommend")) {
            new ClickEvent.Builder("generec")
                    .setDataType("jump").build().commit();
            JumpHelper.openExclusiveRecommend(MyFeedPreferenceActivity.this, null);
            setResult(RESULT_OK);
            finish();
        } else {
            RDM.stat("event_XE027", null);
            setResult(RESULT_OK);
            finish();
        }
    }

    public final void reportExposure() {
        // Runs once per onCreate, so each creation of the page logs one exposure.
        new ExposureEvent.Builder("generec").build().commit();
    }

    /**
     * One grid section. type picks the header layout and title, and count is the number of grid
     * items under that header.
     */
    public class SectionItem {
        public int type = 0;
        public int count = 0;

        public SectionItem(int type, int count) {
            this.type = type;
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * An inner class, so it reads the activity's type and saveButton directly. Tag cells come from
     * a PreferenceItems built with the preselected ids, and headers come from the SectionItem
     * list.
     */
    public class GeneAdapter extends BaseAdapter implements GeneSelectable {
        /**
         * Selection cap enforced by the cell click handler and used to pick the 'full' text
         * colour.
         */
        public int maxSelectCount = 10;
        public PreferenceItems dataManager;
        public Context context;
        public ArrayList<SectionItem> items = null;

        public GeneAdapter(Context context, List<Long> refIdList) {
            this.context = context;
            dataManager = new PreferenceItems(context, refIdList);

            // On the exclusive recommendation page, the save button is relabelled and enabled only
            // while at least one tag is selected.
            if (type.equals("exclusiverecommend")) {
                saveButton.setText(MyFeedPreferenceActivity.this.getResources().getString(R.string.open_exclusive_recommend));

                if (dataManager.countSelected() > 0)
                    saveButton.setEnabled(true);
                else
                    saveButton.setEnabled(false);
            }

            // Sections are a leading type-0 entry with no items, then one entry per
            // PreferenceItems.countByType entry in that map's iteration order, then a trailing
            // type-4 entry with no items. For example, counts {1=6, 2=4} give sections (0,0),
            // (1,6), (2,4), (4,0).
            items = new ArrayList<SectionItem>();
            items.clear();

            SectionItem escitem = new SectionItem(0, 0);
            items.add(escitem);
            for (Map.Entry<Integer, Integer> entry : PreferenceItems.countByType.entrySet()) {
                escitem = new SectionItem(entry.getKey(), entry.getValue());
                items.add(escitem);
            }
            escitem = new SectionItem(4, 0);
            items.add(escitem);
        }

        @Override
        public int getCount() {
            return dataManager.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return dataManager.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = View.inflate(context, R.layout.select_pref_grid_layout, null);
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelOffset(R.dimen.modify_gene_item_height)));
            }
            final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_select);
            PreferenceItems.PreferenceTag item = (PreferenceItems.PreferenceTag) getItem(position);
            checkBox.setText(item.name);
            checkBox.setChecked(item.selected);

            final ImageView imgAdd = (ImageView) convertView.findViewById(R.id.img_add);
            // The add icon shows only on unselected tags.
            if (item.selected) {
                imgAdd.setVisibility(View.GONE);
            } else {
                imgAdd.setVisibility(View.VISIBLE);
            }
            // For these flavors, the text switches to the 'full' colour list only when exactly
            // maxSelectCount tags are selected.
            if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                if (dataManager != null && dataManager.countSelected() == maxSelectCount) {
                    checkBox.setTextColor(getResources().getColorStateList(R.color.select_pref_checkbox_text_color_full));
                } else {
                    checkBox.setTextColor(getResources().getColorStateList(R.color.select_pref_checkbox_text_color));
                }
            }

            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // checked is the state after the tap. With 10 selected, tapping an unselected
                    // tag only shows the toast, while tapping a selected tag still unchecks it.
                    boolean checked = !checkBox.isChecked();
                    if (checked && dataManager != null && dataManager.countSelected() >= maxSelectCount) {
                        ToastUtils.showSingleToast(MyFeedPreferenceActivity.this, getString(R.string.max_ten_genes), Toast.LENGTH_SHORT);
                        return;
                    }

                    // Writes the new state into the model too, so a rebind of a recycled view
                    // keeps it.
                    checkBox.setChecked(checked);
                    if (dataManager != null) {
                        if (dataManager.getItem(position) != null) {
                            dataManager.getItem(position).selected = checked;
                        }
                    }
                    if (type.equals("exclusiverecommend")) {
                        if (dataManager.countSelected() > 0)
                            saveButton.setEnabled(true);
                        else
                            saveButton.setEnabled(false);
                    }

                    // Refreshes every cell, since reaching or leaving the cap changes colours and
                    // icons beyond the tapped one.
                    getGeneAdapter().notifyDataSetChanged();
                }

            });

            return convertView;
        }

        /**
         * Returns null only if dataManager is null, which the constructor never leaves it.
         */
        public ArrayList<String> getSelectedNames() {
            if (dataManager != null) {
                return dataManager.getSelectedNameList();
            }
            return null;
        }

        public void setRefIds(List<Long> refIdList) {
            // Marks the tags whose ids are in the list, without rebuilding the sections.
            dataManager.markSelected(refIdList);
        }

        public ArrayList<String> getSelectedIds() {
            if (dataManager != null) {
                return dataManager.getSelectedNames();
            }
            return null;
        }

        @Override
        public int getItemType(int position) {
            // Returns the item count of the section at that index, not its type. For example,
            // section (2,4) gives 4. Any index past the end gives 0.
            if (items != null && position < items.size() && items.get(position) != null) {
                return items.get(position).getCount();
            }
            return 0;
        }

        @Override
        public int getSectionCount() {
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            View sectionView = null;
            if (items.get(position).getType() == 0) {
                sectionView = View.inflate(context, R.layout.select_pref_grid_header, null);
            } else {
                sectionView = View.inflate(context, R.layout.myfeedperference_option_header_ui, null);
            }
            sectionView.setVisibility(View.VISIBLE);
            sectionView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            TextView titleView = ((TextView) sectionView.findViewById(R.id.tv_subtitle_desc));
            if (items.get(position).getType() == 1) {
                titleView.setText(R.string.follow_recommended_boys);
            } else if (items.get(position).getType() == 2) {
                titleView.setText(R.string.follow_recommended_girl);
            } else if (items.get(position).getType() == 3) {
                titleView.setText(R.string.follow_recommended_publish);
            } else if (items.get(position).getType() == 4) {
                sectionView.setVisibility(View.INVISIBLE);
                if (FlavorUtils.isHuaWei()) {
                    sectionView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                            DisplayUtils.dp2px(context, 60.0f)));
                } else {
                    sectionView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                            10));
                }
            }
            return sectionView;
        }
    }
}
