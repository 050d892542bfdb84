/*
 * Shows one book category page in a two-column grid whose first item spans the full width.
 * onCreate makes the handler, and onCreateView inflates the layout, binds views in initView and
 * then calls loadPage. loadPage reuses a page passed in the arguments, or creates one and starts a
 * network task. Results and failures come back as numbered messages that handleMessageImp routes
 * to handleDisplayResult, showDataErrorView or a reload. basePage is the shared state: once it is
 * set, onPageInit renders its card list or shows the empty view, and retryLoad reuses it instead
 * of creating another.
 */
package com.qq.reader.module.bookstore.dataprovider.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.floatwindow.PlayFloatWindowRegistry;
import app.bookstore.rank.NativePageFactory;
import app.bookstore.rank.PageDataLoader;
import app.bookstore.base.NativeServerPage;
import monitor.PerformanceMonitor;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.bookstore.dataprovider.fragment.adapter.NativeBookCategoryAdapter;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragment;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.view.EmptyView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

public class NativeBookCategoryFragment extends NativePageFragment implements Handler.Callback {

    public static final String TAG = NativeBookCategoryFragment.class.getSimpleName();
    /**
     * Read from the "pageName" argument in onCreateView before initView runs, because the adapter
     * is built with it.
     */
    public String pageName;

    public NativeBookCategoryAdapter adapter;
    public RecyclerView recyclerView;

    public View netErrorView = null;
    public View dataErrorView = null;
    public View rootView;
    public EmptyView emptyView;
    /**
     * Created in onCreate; reloadPage does nothing while it is null, and tryObtainDataWithNet
     * hands this same handler to the loader.
     */
    public WeakReferenceHandler handler;
    /**
     * 从上个页面传入的数据
     */
    public Bundle keyData = null;

    /**
     * Static accessor used by the anonymous scroll listener to build the monitor tag
     * "NativeBookCategoryFragment_RecyclerView".
     */
    public static String getPageNameOf(NativeBookCategoryFragment fragment) {
        return fragment.getPageName();
    }

    @Override
    public void reloadPage() {
        if (handler != null) {
            // Goes through the handler, where message 500002 requests the data again, or loads the
            // page when there is none yet.
            handler.sendEmptyMessage(500002);
        }
    }

    @Override
    public void onPageRelease() {

    }

    public int getLayoutId() {
        return R.layout.layout_native_book_category;
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        Log.i(TAG, "notifyData");

        // Requires basePage to be set with a non-null card list. An empty list shows the empty
        // view and leaves whatever data the adapter already had.
        if (basePage.getCardList().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            adapter.setData(basePage.getCardList());
        }
    }

    public void hideDataErrorView() {
        dataErrorView.setVisibility(View.GONE);
    }

    public void hideNetworkErrorView() {
        hideDataErrorView();
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (netErrorView != null) {
            netErrorView.setVisibility(View.GONE);
        }
    }

    public final void initPage() {
        loadPage();
    }

    /**
     * Runs its body once per fragment: any existing basePage makes it return at once, so later
     * reloads go through retryLoad.
     */
    public final void loadPage() {
        if (basePage != null) {
            return;
        }
        // A null argument map or a value of the wrong type throws here and is only logged.
        // basePage then stays null, so the factory path below creates a fresh page.
        try {
            HashMap map = getHashArguments();
            keyData = (Bundle) map.get("key_data");
            Object holdPage = map.get("LOCAL_STORE_HOLD_PAGE");
            if (holdPage != null) {
                basePage = (NativeBasePage) holdPage;
            }
        } catch (Exception e) {
            Log.i(TAG, "loadPage  Exception = " + e.toString());
        }

        // A new page has no data yet, so a network task starts; a held page is expected to carry
        // its data and is rendered directly.
        if (basePage == null) {
            basePage = NativePageFactory.getInstance().createPage(keyData, this);
            tryObtainDataWithNet(true, false);
        } else {
            hideNetworkErrorView();
            onPageInit();
        }

        // Both the field and the setter get the visibility, and exposure is reported only when the
        // page is visible at load time.
        basePage.visible = isPageVisible();
        basePage.setVisible(isPageVisible());
        if (isPageVisible()) {
            reportExposure();
        }
    }

    /**
     * Does nothing before loadPage has created a page. Otherwise it sets load state 1000 on the
     * existing page and restarts the network task with a progress indicator.
     */
    public void retryLoad() {
        if (basePage == null) {
            return;
        }
        basePage.setLoadState(1000);
        tryObtainDataWithNet(true, false);
    }

    public void showDataErrorView() {
        // While the list is visible, a data error is ignored so existing content stays on screen;
        // only when the list is hidden or absent does the error view replace the network error.
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
        } else {
            if (netErrorView != null) {
                netErrorView.setVisibility(View.GONE);
            }
            dataErrorView.setVisibility(View.VISIBLE);
        }
    }

    public void showNetError() {
        hideDataErrorView();
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (netErrorView != null) {
            netErrorView.setVisibility(View.VISIBLE);
        }
    }

    public final void handleDisplayResult(Message message) {
        try {
            // A null obj is only logged. A server page is merged with fillServerData and a native
            // page with fillPageData. Any non-null obj, even of another type, then hides the
            // errors and re-renders the current cards.
            if (message.obj != null) {
                if (message.obj instanceof NativeServerPage) {
                    NativeServerPage serverPage = (NativeServerPage) message.obj;
                    basePage.fillServerData(serverPage);
                } else if (message.obj instanceof NativeBasePage) {
                    basePage.fillPageData((NativeBasePage) message.obj);
                }
                hideNetworkErrorView();
                onPageInit();
            } else {
                Log.i(TAG, "msg.obj == null");
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.d(TAG, e.toString());
        }

    }

    public final void initView(View view) {
        Log.i(TAG, "initView");
        recyclerView = view.findViewById(R.id.rv_category);

        // Two columns, with position 0 spanning both. Position 0 therefore sits alone on the first
        // row and later items pair up: 1 on the left, 2 on the right, 3 on the left, and so on.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                if (pos == 0) {
                    return 2;
                }
                return 1;
            }
        });
        // 8dp converted to pixels; ItemDecoration below uses it as the left gap of right-column
        // items.
        recyclerView.addItemDecoration(new ItemDecoration(DisplayUtils.dp2px(getActivity(), 8)));
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new NativeBookCategoryAdapter(getActivity(), pageName);
        recyclerView.setAdapter(adapter);
        // Scroll distance is passed to the floating play window, and scroll state changes go to
        // the frame-drop monitor under this page's name.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                PlayFloatWindowRegistry.getInstance().onScrolled(getActivity(), dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                PerformanceMonitor.reportRecyclerViewDropFrame(getPageNameOf(NativeBookCategoryFragment.this) + "_RecyclerView", newState);
            }
        });
        // These lookups use rootView, not the view parameter, so rootView must be assigned before
        // initView is called, as onCreateView does.
        netErrorView = rootView.findViewById(R.id.network_data_error);
        // dataErrorView and emptyView come from the same id, so showing or hiding the data error
        // also shows or hides the empty view, and a tap on that view runs retryLoad.
        dataErrorView = rootView.findViewById(R.id.empty_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        // Made before any view exists so that loadPage, called from onCreateView, can pass it to
        // the loader.
        handler = new WeakReferenceHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Log.i(TAG, "onCreateView");
        // Inflated without a parent; the returned view is attached by the fragment framework.
        rootView = layoutInflater.inflate(getLayoutId(), null);
        HashMap args = getHashArguments();
        if (args != null) {
            pageName = (String) args.get("pageName");
        }
        // initView must run first, because initPage may call onPageInit at once, and onPageInit
        // needs emptyView and adapter.
        initView(rootView);
        initPage();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        PlayFloatWindowRegistry.getInstance().refreshFloatWindow(getActivity(), false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible while the empty view shows retries the load. emptyView is null until
        // onCreateView, so calls that arrive earlier are ignored.
        if (isVisibleToUser && emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            retryLoad();
        }
    }

    public void tryObtainDataWithNet(boolean isStartProgress, boolean isShowNetErrorLayout) {
        Log.i(TAG, "tryObtainDataWithNet");
        // startTask returns whether data is already available. With isShowNetErrorLayout false the
        // outcome is shown at once: data renders through onPageInit, and no data hides the list
        // and shows the network error. With true, nothing on screen changes here.
        boolean isGotData = PageDataLoader.getInstance()
                .startTask(getAppContext(), basePage, handler, isStartProgress);
        Log.i(TAG, "tryObtainDataWithNet isGotData = " + isGotData);
        if (!isShowNetErrorLayout) {
            if (isGotData) {
                hideNetworkErrorView();
                onPageInit();
            } else {
                showNetError();
            }
        }
    }

    @Override
    public boolean handleMessageImp(Message message) {
        // 7000002 goes to handleTimeout, and 500000 and 500001 carry loaded data. 500004 marks a
        // failed load, and 111 shows the login-failed toast and calls doFunction with
        // function_type 3. 500002 reloads, and any other code falls to the superclass.
        switch (message.what) {
            case 7000002:
                handleTimeout();
                return true;
            case 500000:
            case 500001:
                Log.i(TAG, "handleMessageImp displayImage success");
                handleDisplayResult(message);
                return true;
            case 500004:
                Log.i(TAG, "handleMessageImp displayImage failed");
                showDataErrorView();
                return true;
            case 111:
                ReaderToast.makeText(getActivity(), getActivity().getString(R.string.profile_login_status_failed),
                        Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                bundle.putInt("function_type", 3);
                doFunction(bundle);
                return true;
            case 500002:
                if (basePage != null) {
                    retryLoad();
                } else {
                    loadPage();
                }
                return true;
        }

        return super.handleMessageImp(message);
    }


    /**
     * Fixed name, whatever the pageName argument holds, used in the frame-drop monitor tag.
     */
    public final String getPageName() {
        return "NativeBookCategoryFragment";
    }

    public class ItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public ItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Position 0 gets no offset. Even positions get a left gap of spacing and odd ones
            // none. Because the first item fills a whole row, even positions are the right column:
            // with 8dp spacing, item 2 gets an 8dp left gap and item 1 gets 0.
            if (parent.getChildLayoutPosition(view) == 0) {
                return;
            } else {
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.left = spacing;
                } else {
                    outRect.left = 0;
                }
            }

        }
    }
}
