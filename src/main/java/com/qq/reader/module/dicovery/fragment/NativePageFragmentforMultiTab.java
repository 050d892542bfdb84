/*
 * Shows a selectable list of categories and places the page for the chosen category into a
 * container as a child NativePageFragmentforOther. Loading runs through the handler: onViewCreated
 * or a 500002 message calls loadPage, which either reuses a page held in the hash arguments or
 * creates one from the factory and fetches it. Arrival messages then copy the data, attach the
 * adapter, mark the default row selected and open the first category. The shared basePage field
 * must be a CategoryPage, since the adapter and openDetail cast it. The loading, list and error
 * views are switched by the show and hide helpers as the load progresses.
 */
package com.qq.reader.module.dicovery.fragment;

import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import app.reader.base.module.bookstore.qnative.NativeDataLoader;
import app.bookstore.rank.NativePageFactory;
import app.reader.base.module.discovery.CategoryViewHolder;
import app.store.category.model.CategoryItem;
import app.reader.base.module.discovery.page.CategoryPage;

import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.AnimationComm;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragment;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.view.LinearListView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

public class NativePageFragmentforMultiTab extends NativePageFragment implements Handler.Callback {
    /**
     * Adapter over the category list of basePage; rows use the audiobook classify item layout.
     */
    public BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Each count query also refreshes itemCount from the current category list.
            NativePageFragmentforMultiTab.this.itemCount = ((CategoryPage) NativePageFragmentforMultiTab.this.basePage).getCategoryList().size();
            return NativePageFragmentforMultiTab.this.itemCount;
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        @Override
        public Object getItem(int i) {
            return ((CategoryPage) NativePageFragmentforMultiTab.this.basePage).getCategoryList().get(i);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = NativePageFragmentforMultiTab.this.getActivity().getLayoutInflater().inflate(com.huawei.hnreader.R.layout.fragment_audiobook_classify_item, viewGroup, false);
            }
            // A fresh holder is bound on every call, even for a recycled view, and stored as the
            // view's tag; the click listener and handleMessageImpl read selection state back
            // through these tags.
            CategoryViewHolder holder = new CategoryViewHolder(view);
            holder.bind((CategoryItem) ((CategoryPage) NativePageFragmentforMultiTab.this.basePage).getCategoryList().get(i));
            view.setTag(holder);
            return view;
        }
    };
    /**
     * Page arguments taken from the "key_data" entry of the hash arguments in initViews; loadPage
     * does nothing while this is null.
     */
    public Bundle arguments = null;
    /**
     * Row marked selected when page data arrives.
     */
    public int defaultIndex = 0;
    public View errorView = null;
    public LinearListView.OnItemClickListener itemClickListener = new LinearListView.OnItemClickListener() {
        @Override
        public void onItemClick(LinearListView linearListView, View view, int i, long j) {
            // move the selection from the previous category to the clicked one
            ((CategoryViewHolder) NativePageFragmentforMultiTab.this.listView.getItemView(NativePageFragmentforMultiTab.this.selectedIndex).getTag()).deselect();
            NativePageFragmentforMultiTab.this.selectedIndex = i;
            ((CategoryViewHolder) NativePageFragmentforMultiTab.this.listView.getItemView(i).getTag()).select();
            NativePageFragmentforMultiTab.this.openDetail(i);
            HashMap<String, String> hashMap = new HashMap<>();
            // The stat reports the genre index from the clicked row's holder under the key
            // "category", not the row position.
            hashMap.put("category", String.valueOf(((CategoryViewHolder) NativePageFragmentforMultiTab.this.listView.getItemView(i).getTag()).getGenreIndex()));
            RDM.stat("event_XF019", hashMap);
        }
    };
    /**
     * Last category count reported by the adapter's getCount.
     */
    public int itemCount;
    public LinearListView listView;
    public View loadingView = null;
    public View rootView;
    /**
     * Index of the highlighted row; the next click deselects this row before selecting the new
     * one.
     */
    public int selectedIndex = 0;

    @Override
    public void doFunction(Bundle bundle) {
    }

    public int getLayoutId() {
        return com.huawei.hnreader.R.layout.fragment_discovery_classify;
    }

    @Override
    public void onDisplay() {
        // Only requests a load while connected; offline, nothing is queued and the current views
        // stay as they are.
        if (NetUtils.isNetworkConnected()) {
            handler.sendEmptyMessage(500002);
        }
    }

    public void hideErrorView() {
        // 8 is View.GONE; setVisibility(0) elsewhere is View.VISIBLE.
        this.errorView.setVisibility(8);
    }

    public void showListView() {
        hideErrorView();
        this.listView.setVisibility(0);
        this.loadingView.setVisibility(8);
    }

    public void loadPage() {
        // Without arguments no page can be created, so the call is a no-op.
        if (this.arguments != null) {
            try {
                // A page object held under "LOCAL_STORE_HOLD_PAGE" is reused so it can be rendered
                // without a fetch; a failed lookup or cast is only logged and falls through to
                // creating a new page.
                Object obj = getHashArguments().get("LOCAL_STORE_HOLD_PAGE");
                if (obj != null) {
                    this.basePage = (NativeBasePage) obj;
                }
            } catch (Exception e) {
                Log.e("LBPageFragment", "LBPageFragment  loadPage exception : " + e.toString());
            }
            // Only a newly created page is fetched; the early return leaves rendering to fetchPage
            // and the handler.
            if (this.basePage == null) {
                this.basePage = NativePageFactory.getInstance().createPage(this.arguments, this);
                fetchPage(false, false);
                return;
            }
            // A reused page is rendered directly.
            onPageInit();
            showListView();
        }
    }

    public void reload() {
        NativeBasePage nativeBasePage = this.basePage;
        if (nativeBasePage == null) {
            this.basePage = NativePageFactory.getInstance().createPage(this.arguments, this);
        } else {
            // An existing page is marked for refresh with flag 1000 rather than replaced, so the
            // fetch below loads into the same object the adapter reads.
            nativeBasePage.setRefreshFlag(1000);
        }
        // The first argument is true here and false in loadPage; it is passed through to
        // NativeDataLoader.loadData.
        fetchPage(true, false);
    }

    public void showErrorView() {
        // Unlike showLoadingView, the list view's visibility is left unchanged.
        this.loadingView.setVisibility(8);
        this.errorView.setVisibility(0);
    }

    public void showLoadingView() {
        hideErrorView();
        this.listView.setVisibility(8);
        this.loadingView.setVisibility(0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated without a parent, so the container does not supply layout params for the root;
        // initViews must run here because loadPage later depends on the arguments it reads.
        this.rootView = layoutInflater.inflate(getLayoutId(), (ViewGroup) null);
        initViews(this.rootView);
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 500000/500001: page data arrived, 500002: load request, 500004: load failed
    @Override
    public boolean handleMessageImpl(Message message) {
        switch (message.what) {
            case 500000:
            case 500001:
                try {
                    if (message.obj != null) {
                        // Data from the loader is copied into the existing basePage instead of
                        // replacing it, keeping the adapter's source object the same; with a null
                        // obj only the render steps run.
                        this.basePage.copyData((NativeBasePage) message.obj);
                    }
                    onPageInit();
                    // The adapter is attached before selecting, because the selection reads the
                    // CategoryViewHolder that getView stores as each row's tag.
                    this.listView.setAdapter(this.adapter);
                    ((CategoryViewHolder) this.listView.getItemView(this.defaultIndex).getTag()).select();
                    // The first category is opened here, independent of defaultIndex.
                    openDetail(0);
                } catch (Exception e) {
                    // Any failure while rendering is only logged, and the list is still shown
                    // afterwards.
                    Log.e("NativePageFragmentforMultiTab", e.getMessage());
                }
                showListView();
                return true;
            case 500002:
                loadPage();
                return true;
            case 500004:
                showErrorView();
                return true;
            default:
                // Other message codes go to the base class.
                return super.handleMessageImpl(message);
        }
    }

    public void initViews(View view) {
        this.loadingView = view.findViewById(com.huawei.hnreader.R.id.loading_classify_view);
        this.errorView = view.findViewById(com.huawei.hnreader.R.id.layout_error);
        this.listView = (LinearListView) view.findViewById(com.huawei.hnreader.R.id.list_classify);
        HashMap map = getHashArguments();
        if (map != null) {
            // These arguments are later passed to NativePageFactory.createPage.
            this.arguments = (Bundle) map.get("key_data");
        }
        this.listView.setOnItemClickListener(this.itemClickListener);
        View view2 = this.errorView;
        if (view2 != null) {
            // Tapping the error view retries only while connected; offline taps are ignored.
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!NetUtils.isNetworkConnected()) {
                        return;
                    }
                    NativePageFragmentforMultiTab.this.reload();
                }
            });
        }
    }

    // shows the books of the chosen category in the container
    public final void openDetail(int i) {
        // A null entry at this position opens nothing.
        CategoryItem category = (CategoryItem) ((CategoryPage) this.basePage).getCategoryList().get(i);
        if (category != null) {
            BaseFragment nativePageFragmentforOther = new NativePageFragmentforOther();
            try {
                // Auto-load is turned off for the child, and notifyShow is called after the commit
                // below.
                nativePageFragmentforOther.setAutoLoad(false);
                Bundle bundle = new Bundle();
                // The child receives the category's action id and the fixed page name "Audio"
                // inside a "key_data" bundle, the same key initViews reads for this fragment.
                bundle.putString("KEY_ACTIONID", category.getActionId());
                bundle.putString("KEY_JUMP_PAGENAME", "Audio");
                HashMap hashMap = new HashMap<>();
                hashMap.put("key_data", bundle);
                nativePageFragmentforOther.setHashArguments(hashMap);
            } catch (Fragment.InstantiationException e) {
                Log.printErrStackTrace(e, null, null);
            }
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            // Each call replaces whatever fragment is in the container, so only the latest
            // category page stays attached.
            transaction.replace(com.huawei.hnreader.R.id.container, nativePageFragmentforOther);
            transaction.commit();
            // commit only schedules the transaction, so notifyShow may run before the child is
            // attached.
            nativePageFragmentforOther.notifyShow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Offline, the error view is shown and no load starts; the user retries by tapping it.
        if (!NetUtils.isNetworkConnected()) {
            View view2 = this.errorView;
            if (view2 != null) {
                view2.setVisibility(0);
                return;
            }
            return;
        }
        View view3 = this.errorView;
        if (view3 != null) {
            view3.setVisibility(8);
        }
        // Online, the load starts at once rather than waiting for onDisplay.
        loadPage();
    }

    @Override
    public void startActivity(Intent intent) {
        // Every activity started from this fragment uses the slide-in-right and slide-out-left
        // animations.
        AnimationComm.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        super.startActivity(intent);
    }

    public void fetchPage(boolean z, boolean z2) {
        // When z2 is true nothing is fetched and the views are not touched.
        if (!z2) {
            // A true result from loadData is treated as data ready, so the page renders
            // immediately; otherwise the loading view stays until a handler message reports data
            // (500000/500001) or failure (500004).
            if (NativeDataLoader.getInstance().loadData(getFromActivity(), this.basePage, this.handler, z)) {
                onPageInit();
                showListView();
                return;
            }
            showLoadingView();
        }
    }
}
