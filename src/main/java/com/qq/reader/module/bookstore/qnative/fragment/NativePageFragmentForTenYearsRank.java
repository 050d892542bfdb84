/*
 * Shows a ranking list with a header where the user can switch between sub-rankings. For
 * year-based rankings it also shows a side index that jumps the list to a year's section.
 * bindViews takes the page bundle (pageArgs) from the page params, then initViews parses the
 * sub-rank JSON into index-aligned id and title lists and wires the chooser to a picker dialog.
 * Picking an entry in selectColumn writes the new column id into pageArgs and restarts paging at
 * page 1; pageNo is copied into pageArgs on every page change so each load requests that page.
 * onPageDataLoaded reveals the header and sets up the footer and intro text according to the
 * loaded page type.
 */
package com.qq.reader.module.bookstore.qnative.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.reader.base.bookstore.qnative.model.BookStoreConfig;
import bookstore.card.adapter.SectionCardAdapter;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import app.bookstore.base.RankBookListPage;
import app.bookstore.base.RankInventoryPage;
import app.reader.dialog2.AppDialog;

import com.qq.reader.common.freeuser.FreeUserHandler;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.module.bookstore.qnative.card.view.YearsIndexerSideBar;
import com.qq.reader.view.IndexerSideBar;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.view.pullupdownlist.XListView;
import com.qq.reader.view.pullupdownlist.XListViewFooter;
import com.qq.reader.widget.PinnedHeaderListView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativePageFragmentForTenYearsRank extends NativePageFragmentforOther {

    /**
     * Chooser arrow: set to the up drawable when the picker opens, and back to the down drawable
     * by either dialog's dismiss listener.
     */
    public ImageView arrowIcon;

    /**
     * Column ids parsed from the sub-rank JSON, kept index-aligned with columnTitles so one dialog
     * position selects both an id and its title.
     */
    public ArrayList<String> columnIds;

    public ArrayList<CharSequence> columnTitles;

    public TextView introText;

    /**
     * Current page number, starting at 1; it is copied into pageArgs under "pageNo" before the
     * base class loads.
     */
    public int pageNo = 1;

    /**
     * Dialog currently on screen; assigned when the chooser is clicked and set back to null in the
     * dismiss listeners.
     */
    public AppDialog pickerDialog;

    public View rankHeader;

    /**
     * Column last picked by the user; when non-empty it takes precedence over the bundle's default
     * column for the title and the checked dialog entry.
     */
    public String selectedColumnId;

    public View chooserView;

    public TextView titleText;

    public YearsIndexerSideBar indexerSideBar;

    /**
     * JSON array of sub-rank objects, each read for "columnId" and "title".
     */
    public String subRankJson;

    /**
     * Read from the bundle; when true, pull-up loading is disabled, and the year side index and
     * pinned header are set up after each load.
     */
    public boolean tenYearRank = false;
    //是否需要很多书
    public boolean needMoreInventory = false;

    @Override
    public void setupEmptyView() {
        // The empty view belongs to the base class and is configured only when it already exists.
        if(this.emptyView != null) {
            this.emptyView.setIcon(2131232326);
            this.emptyView.setEmptyText(CommonUtility.getStringById(2131690468));
        }
    }

    @Override
    public void loadNextPage() {
        // Increment before delegating so the base load sees the new number in pageArgs; from page
        // 1 the next request carries pageNo 2.
        ++this.pageNo;
        this.pageArgs.putInt("pageNo", this.pageNo);
        super.loadNextPage();
    }

    @Override
    public void resetToFirstPage() {
        // Selecting a column calls this, so the reload for the new column starts at page 1 rather
        // than continuing the old column's paging.
        this.pageNo = 1;
        this.pageArgs.putInt("pageNo", this.pageNo);
        super.resetToFirstPage();
    }

    @Override
    public void doFunction(Bundle bundle) {
        super.doFunction(bundle);
        // Bundle.getInt returns 0 for a missing "index" key, so the side index then highlights its
        // first entry.
        int position = bundle.getInt("index");
        indexerSideBar.setSelection(position);
    }

    public final void initViews(View root) {
        this.rankHeader = root.findViewById(R.id.rank_header);
        this.introText = (TextView) root.findViewById(R.id.intro_text);
        this.chooserView = root.findViewById(R.id.chooser);
        this.titleText = (TextView) root.findViewById(R.id.title);
        this.arrowIcon = (ImageView) root.findViewById(R.id.arrow);

        // pageArgs can be null here, in which case subRankJson keeps whatever value it already
        // held.
        if (this.pageArgs != null) {
            this.subRankJson = this.pageArgs.getString("NEW_RANK_ACTION_SUBRANK_JSON");
        }

        this.columnIds = new ArrayList();
        this.columnTitles = new ArrayList();
        // Only the JSONArray constructor can throw here. On malformed JSON both lists stay empty,
        // and the check below hides the chooser.
        try {
            if (this.subRankJson != null) {
                JSONArray subRankList = new JSONArray(this.subRankJson);
                for (int index = 0; index < subRankList.length(); index++) {
                    JSONObject subRank = subRankList.optJSONObject(index);
                    this.columnIds.add(subRank.optString("columnId"));
                    this.columnTitles.add(subRank.optString("title"));
                }
            }
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        // With no sub-ranks or no bundle, the chooser is hidden and only the intro text's margins
        // are adjusted, and those only for one build flavor.
        if (this.columnTitles.isEmpty() || this.columnIds.isEmpty() || this.pageArgs == null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.introText.getLayoutParams();
            if (FlavorUtils.isOPPO()) {
                lp.setMargins(CommonUtility.dip2px(14.0f), CommonUtility.dip2px(14.0f), CommonUtility.dip2px(24.0f), CommonUtility.dip2px(6.0f));
            }
            this.introText.setLayoutParams(lp);
            this.chooserView.setVisibility(View.GONE);
            return;
        }
        final String defaultColumnId = this.pageArgs.getString("NEW_RANK_ACTION_COLUMN_ID");
        int index;
        // Example: with ids ["a","b"] and selectedColumnId "b", index is 1. An id that is not in
        // the list gives -1, and the title then falls back to the first entry.
        if (!TextUtils.isEmpty(this.selectedColumnId)) {
            index = this.columnIds.indexOf(this.selectedColumnId);
        } else {
            index = this.columnIds.indexOf(defaultColumnId);
        }
        this.titleText.setText(index == -1 ? (CharSequence) this.columnTitles.get(0) : (CharSequence) this.columnTitles.get(index));
        Log.v("NewRankAction", " index = " + index);
        // The titles are copied into an array because both dialog builders take CharSequence[];
        // the array is final so the click listener can capture it.
        int count = this.columnTitles.size();
        final CharSequence[] titles = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            titles[i] = (CharSequence) this.columnTitles.get(i);
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.introText.getLayoutParams();
        if (FlavorUtils.isOPPO()) {
            layoutParams.setMargins(CommonUtility.dip2px(14.0f), CommonUtility.dip2px(14.0f), CommonUtility.dip2px(12.0f), 0);
        }
        this.introText.setLayoutParams(layoutParams);
        this.chooserView.setVisibility(View.VISIBLE);
        this.chooserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativePageFragmentForTenYearsRank.this.arrowIcon.setImageResource(R.drawable.arrow_up_green);
                int position;
                // The position is recomputed on each click instead of reusing index, so it
                // reflects selections made after initViews ran.
                if (!TextUtils.isEmpty(NativePageFragmentForTenYearsRank.this.selectedColumnId)) {
                    position = NativePageFragmentForTenYearsRank.this.columnIds.indexOf(NativePageFragmentForTenYearsRank.this.selectedColumnId);
                } else {
                    position = NativePageFragmentForTenYearsRank.this.columnIds.indexOf(defaultColumnId);
                }
                Log.v("NewRankAction", " positon = " + position);
                // position can be -1. buildOppoDialog turns that into 0, while buildStandardDialog
                // passes it unchanged as the checked item.
                pickerDialog = NativePageFragmentForTenYearsRank.this.createRankDialog(position, titles);
                pickerDialog.show();
            }
        });
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);

        indexerSideBar = (YearsIndexerSideBar) view.findViewById(R.id.bookstore_index_bar);
        listView = (XListView) view.findViewById(R.id.list_layout);

        indexerSideBar.setOnTouchingLetterChangedListener(new IndexerSideBar.TouchingLetterListener() {
            @Override
            public void onTouchingLetterChanged(String indexer) {
                // The list adapter is expected to be a HeaderViewListAdapter; only a wrapped
                // SectionCardAdapter can map a year to a list position.
                if (listView != null) {
                    HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listView.getAdapter();
                    if (headerAdapter != null) {
                        ListAdapter wrappedAdapter = headerAdapter.getWrappedAdapter();
                        if (wrappedAdapter instanceof SectionCardAdapter) {
                            // The side bar's letters are parsed as integers, so they must be
                            // numeric year labels.
                            int position = ((SectionCardAdapter) wrappedAdapter).getSectionPosition(Integer.parseInt(indexer));
                            // -1 means no section exists for that year, and the list is left where
                            // it is.
                            if (position != -1) {
                                listView.setSelection(position);
                            }
                        }
                    }
                }
            }
        });

        HashMap map = getPageParams();
        if (map != null) {
            // This replaces pageArgs with the "key_data" bundle. Everything in this class that
            // reads sub-ranks, column ids or paging state uses it from here on.
            this.pageArgs = (Bundle) map.get("key_data");
            if (pageArgs.getBoolean("PARA_TYPE_BOOLEAN")) {
                this.rankPageName = "charts";
            }
            // Seeds the current page number into the fresh bundle, so the first load requests page
            // 1 unless paging has already moved.
            this.pageArgs.putInt("pageNo", pageNo);
            this.tenYearRank = this.pageArgs.getBoolean("NEW_RANK_ACTION_TEN_YEAR", false);
            this.needMoreInventory = this.pageArgs.getBoolean("NEW_RANK_FLAG_NEED_MORE_INVENTORY", false);
            // For the ten-year ranking no further pages are requested by pulling up; otherwise
            // loadNextPage drives paging.
            if (tenYearRank) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
        }
        // After pageArgs is set, so the sub-ranks and the default column come from this page's bundle.
        initViews(view);

        // Runs after initViews, so the empty view is configured once the header views are in
        // place.
        setupEmptyView();
    }

    @Override
    public void hideRankViews() {
        // The year side index and the header are hidden along with the base rank views;
        // onPageDataLoaded shows the header again.
        super.hideRankViews();
        indexerSideBar.setVisibility(View.GONE);
        rankHeader.setVisibility(View.GONE);
    }

    /**
     * oppo使用列表样式的ReaderAlertDialog，不带取消按钮
     */
    public final AppDialog buildOppoDialog(int itemChecked, CharSequence[] itemsId) {
        // A checked item of -1 is shown as the first entry. Tapping an item goes straight to
        // selectColumn, which also cancels the dialog, so this variant needs no cancel button.
        return new ReaderAlertDialog.Builder(getHostContext())
                .setTitle((CharSequence) "\u8bf7\u9009\u62e9\u699c\u5355").setDialogType(5)
                .setCheckedItem(itemChecked == -1 ? 0 : itemChecked)
                .setItems(itemsId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NativePageFragmentForTenYearsRank.this.selectColumn(which);
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        NativePageFragmentForTenYearsRank.this.arrowIcon.setImageResource(R.drawable.arrow_down_green_svg);
                        // Clearing the field here means pickerDialog is non-null only while a
                        // dialog is showing.
                        pickerDialog = null;
                    }
                }).create();
    }

    public final void selectColumn(int position) {
        // Order matters: the title, selectedColumnId and the bundle's column id are updated before
        // resetToFirstPage, so the reload requests the new column. cancel comes last and triggers
        // the dismiss listener, which nulls pickerDialog.
        this.titleText.setText((CharSequence) this.columnTitles.get(position));
        // The choice is stored in the static map on NativePageFragmentForNewRank, keyed by the
        // parent column id, so it is shared beyond this fragment instance.
        NativePageFragmentForNewRank.sColumnIdMap.put(this.pageArgs.getString("NEW_RANK_ACTION_PARENT_COLUMN_ID"), this.columnIds.get(position));
        this.selectedColumnId = (String) this.columnIds.get(position);
        Log.v("NewRankAction", " title = " + this.pageArgs.getString("NEW_RANK_ACTION_COLUMNTITLE") + " , columnid = " + ((String) this.columnIds.get(position)));
        this.pageArgs.putString("NEW_RANK_ACTION_COLUMN_ID", (String) this.columnIds.get(position));
        resetToFirstPage();
        pickerDialog.cancel();
    }

    public final AppDialog createRankDialog(int current, CharSequence[] items) {
        // The build flavor decides the dialog style; both variants call selectColumn on a pick and
        // reset the arrow on dismiss.
        if (FlavorUtils.isOPPO()) {
            return buildOppoDialog(current, items);
        }
        return buildStandardDialog(current, items);
    }

    @Override
    public void onPageDataLoaded(NativeBasePage page) {
        // The header is shown on every load because hideRankViews may have hidden it earlier.
        super.showContentView();
        rankHeader.setVisibility(View.VISIBLE);
        if (tenYearRank) {
            // When tenYearRank is set, the page is cast to RankBookListPage to feed its year
            // letters to the side index. The pinned header is inflated against the list but not
            // attached to it.
            indexerSideBar.setYearsletters(((RankBookListPage) page).getYearsLetters());
            indexerSideBar.setVisibility(View.VISIBLE);
            ((PinnedHeaderListView) listView)
                    .setPinnedHeaderView(LayoutInflater.from(getActivity()).inflate(2131493887, listView, false));
        }
        XListView list = listView;
        if (list != null) {
            // The footer hint and click behaviour depend on the page type: a book list shows a
            // plain hint, and an inventory page may turn the footer into a link.
            XListViewFooter footerView = list.getFooterView();
            if (footerView != null) {
                footerView.setRankFooterHeight();
                if (page instanceof RankBookListPage) {
                    String footerHint = ((RankBookListPage) page).getFooterHint();
                    // A non-empty footerHint is appended after the standard no-more-data text with
                    // a separator; when it is empty, the footer keeps its existing hint.
                    if (!TextUtils.isEmpty(footerHint)) {
                        footerView.setHintShownString(getResources()
                                .getString(R.string.xlistview_footer_hint_nonedata)
                                + "\uff0c" + footerHint);
                    }
                    footerView.setHintTextColor(getResources().getColor(R.color.new_oppo_color_c106));
                    // 底部提示不响应点击
                    footerView.setClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {}
                    });
                } else if (page instanceof RankInventoryPage) {
                    // With needMoreInventory set, the footer becomes a clickable link to the
                    // "rank_more_inventory" second-level page. Otherwise it only shows the
                    // no-more-data text.
                    if (needMoreInventory) {
                        footerView.setHintTextColor(getResources().getColor(2131100805));
                        // Only one build flavor gets the link-style background and padding around
                        // the footer.
                        if (FlavorUtils.isHuaWei()) {
                            footerView.setBackgroundResource(R.drawable.text_link_like_bg_selector);
                            int padding = getResources().getDimensionPixelOffset(R.dimen.link_bg_padding);
                            footerView.setPadding(padding, padding, padding, padding);
                        }
                        footerView.setHintShownString(CommonUtility.getStringById(2131691819));
                        footerView.setClickable(true);
                        footerView.setClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("KEY_JUMP_PAGENAME", "rank_more_inventory");
                                int preference = BookStoreConfig.preferenceType;
                                String statKey = "";
                                // Preference 1, 2 and 3 map to the boy, girl and publisher
                                // strings, and any other value to an empty name, which is
                                // formatted into the target page title.
                                String preferenceName = preference == 1
                                        ? CommonUtility.getStringById(R.string.boy)
                                        : preference == 2
                                        ? CommonUtility.getStringById(R.string.girl)
                                        : preference == 3
                                        ? CommonUtility.getStringById(R.string.publisher)
                                        : "";
                                bundle.putString("NEW_RANK_FLAG",
                                        NativePageFragmentForTenYearsRank.this.pageArgs.getString("NEW_RANK_FLAG"));
                                bundle.putString("LOCAL_STORE_IN_TITLE", CommonUtility.formatStringById(2131691725, preferenceName));
                                // A navigation failure is only logged, so the click statistic
                                // below is still recorded.
                                try {
                                    ARouter.getInstance().build("/bookStore/twoLevel").with(bundle)
                                            .withTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                            .navigation(NativePageFragmentForTenYearsRank.this.getActivity(), 10000);
                                } catch (Exception e) {
                                    Log.e("JumpActivityUtil.goPlayerActivity", e.getMessage());
                                }
                                int currentPreference = BookStoreConfig.preferenceType;
                                // The statistic key follows the preference: 1 gives
                                // "free_rank_boy" or "rank_boy" depending on free-user status, 2
                                // gives the girl keys the same way, and 3 gives "rank_publish".
                                // Any other value leaves the key empty, and no event is sent.
                                if (currentPreference == 1) {
                                    if (FreeUserHandler.getInstance().isIsfree()) {
                                        statKey = "free_rank_boy";
                                    } else {
                                        statKey = "rank_boy";
                                    }
                                } else if (currentPreference == 2) {
                                    if (FreeUserHandler.getInstance().isIsfree()) {
                                        statKey = "free_rank_girl";
                                    } else {
                                        statKey = "rank_girl";
                                    }
                                } else if (currentPreference == 3) {
                                    statKey = "rank_publish";
                                }
                                if (!TextUtils.isEmpty(statKey)) {
                                    new ClickEvent.Builder(statKey)
                                            .setColId(NativePageFragmentForTenYearsRank.this.pageArgs.getString("NEW_RANK_ACTION_COLUMN_ID"))
                                            .setBeaconId("J_112").setDataType("more")
                                            .setColDis(System.currentTimeMillis()).build().commit();
                                }
                            }
                        });
                    } else {
                        footerView.setHintTextColor(getResources().getColor(R.color.new_oppo_color_c106));
                        footerView.setHintShownString(getResources()
                                .getString(R.string.xlistview_footer_hint_nonedata));
                        // 底部提示不响应点击
                        footerView.setClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {}
                        });
                    }
                }
            }
            // Only a RankBookListPage supplies an intro; other page types go straight to the
            // bundle fallback.
            String intro = null;
            if (page instanceof RankBookListPage) {
                intro = ((RankBookListPage) page).getIntro();
            }
            if (!TextUtils.isEmpty(intro)) {
                introText.setText(intro);
            } else if (this.pageArgs != null) {
                String pageName = this.pageArgs.getString("KEY_JUMP_PAGENAME");
                // The bundle's column intro is used only for the "rankboard_inventory" page; in
                // every other case the intro text is left unchanged.
                if (!TextUtils.isEmpty(pageName) && "rankboard_inventory".equals(pageName)) {
                    introText.setText(this.pageArgs.getString("NEW_RANK_ACTION_COLUMNINTRO"));
                }
            }
        }
    }

    /**
     * 标准包使用单选列表样式的ReaderAlertDialog，带取消按钮
     */
    public final AppDialog buildStandardDialog(int checkItem, CharSequence[] optionArray) {
        // This variant shows single-choice items with a cancel button. The cancel button cancels
        // through the pickerDialog field, which the chooser click sets before show.
        return new ReaderAlertDialog.Builder(getHostContext())
                .setTitle((CharSequence) "\u8bf7\u9009\u62e9\u699c\u5355")
                .setSingleChoiceItems(optionArray, checkItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        selectColumn(position);
                    }
                })
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pickerDialog.cancel();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        arrowIcon.setImageResource(R.drawable.arrow_down_green_svg);
                        pickerDialog = null;
                    }
                })
                .create();
    }

    @Override
    public void onUserVisibleChanged(boolean visible) {
        // Only the change to visible is forwarded to basePage. Becoming hidden is not passed on,
        // and the base implementation is not called.
        if (visible && this.basePage != null) {
            this.basePage.setVisibleToUser(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.native_page_layout_for_rank;
    }

}
