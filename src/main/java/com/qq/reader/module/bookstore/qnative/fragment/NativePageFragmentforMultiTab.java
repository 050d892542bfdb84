/*
 * Shows a row of tabs built from a card list page and, when a tab is chosen, puts a child fragment
 * for that card's action id into the container. On view creation it checks the network. With no
 * network it shows the failed layout; otherwise loadPage reuses a hold page passed in the
 * arguments, or creates one and asks NativeDataCache to load it. A cache or net message in
 * handleMessageImp merges the received page, sets the tab adapter, selects the current tab and
 * loads the first card's fragment. mLastPosition tracks the highlighted tab so that a click can
 * deselect it before selecting the new one.
 */
package com.qq.reader.module.bookstore.qnative.fragment;

import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.common.utils.ActivityTracker;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.module.bookstore.qnative.NativeDataCache;
import com.qq.reader.module.bookstore.qnative.PageFactory;
import com.qq.reader.module.bookstore.qnative.page.HoldPage;
import com.qq.reader.module.bookstore.qnative.page.impl.CardListPage;
import com.qq.reader.module.bookstore.qnative.item.ActionItem;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.feed.card.view.CardItemView;
import com.qq.reader.view.LinearListView;

import java.util.HashMap;

public class NativePageFragmentforMultiTab extends NativePageFragment implements Handler.Callback {
    private Context mContext;
    private int mLastPosition;
    private Button mSetNetBtn;
    private int mTabCount;
    protected View mFailedLayout;//连接失败页面
    private LinearListView mTabListView;
    protected Bundle enterBundle;
    protected View mLoadingProgress; //加载进度显示页面
    private String mtitle;
    protected View root;
    private int currentItem;

    /**
     * 构造函数
     */
    public NativePageFragmentforMultiTab() {
        mtitle = "";
        mLoadingProgress = null;
        mFailedLayout = null;
        enterBundle = null;
        currentItem = 0;
        mLastPosition = 0;

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.root = inflater.inflate(getLayoutResourceId(), null);
        init(this.root);
        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no network nothing is loaded here; the failed layout's click listener from init is
        // the way to retry.
        if ( !com.qq.reader.common.utils.NetworkUtil.isNetworkAvailable((Context) getActivity()) ) {	//无网络
            if ( mFailedLayout != null )
                mFailedLayout.setVisibility(View.VISIBLE);
        } else {
            if ( mFailedLayout != null )
                mFailedLayout.setVisibility(View.GONE);
            loadPage();
        }
    }


    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        StatisticsManager.getInstance().resume();
    }


    public void init(View view) {
        mFailedLayout = view.findViewById(R.id.loading_failed_layout);
        mLoadingProgress = view.findViewById(R.id.loading_layout);
        mTabListView = (LinearListView) view.findViewById(R.id.haffoffame_tab_list);
        // If the arguments lack a "key_data" bundle, enterBundle stays null and loadPage does
        // nothing.
        HashMap _bundle = getHashArguments();
        if(_bundle != null)
            enterBundle = (Bundle)_bundle.get("key_data");
        mTabListView.setOnItemClickListener(mListener);
        mSetNetBtn = (Button) view.findViewById(R.id.set_net_btn);

        if (mSetNetBtn != null) {
            mSetNetBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    com.qq.reader.common.utils.NetworkUtil.openNetworkSettings(mContext);
                }
            });
        }
        if (mFailedLayout != null) {
            // A tap retries only when the network is back; otherwise the tap is ignored and the
            // failed layout stays visible.
            mFailedLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (com.qq.reader.common.utils.NetworkUtil.isNetworkAvailable((Context) getActivity())) {
                        loadPage();
                    }
                }

            });
        }
    }

    protected void loadPage(){
        if(enterBundle != null) {
            try {
                // A prebuilt page may arrive in the arguments; a missing map or a value of the
                // wrong type throws, is logged, and falls through to creating a new page.
                Object heldPage = getHashArguments().get("LOCAL_STORE_HOLD_PAGE");
                if(heldPage != null) {
                    mHoldPage = (HoldPage)heldPage;
                }
            } catch (Exception ex) {
                MonitorLog.log("LBPageFragment", "LBPageFragment  loadPage exception : " + ex.toString());
            }
            // A new page must be loaded through the cache or net, while a page that is already
            // held is shown at once.
            if(mHoldPage == null){
                mHoldPage = PageFactory.getInstance().createHoldPage(enterBundle, this);
                tryObtainDataWithNet(false, false);
            } else {
                notifyData();
                hideLoadingPage();
            }
        }
    }


    @Override
    public void onLoading() {
        if (NetworkUtil.isNetworkAvailable((Context)this.getActivity())) {
            // Message 500002 is handled in handleMessageImp by calling loadPage, so the load runs
            // from the handler rather than from this callback.
            mHandler.sendEmptyMessage(500002);
        }
    }


    public void doFunction(Bundle bundle) {

    }


    public void reRefresh() {
        if(mHoldPage != null){
            // Sets the page status to 1001 and loads again through the non-refresh path, so the
            // cache lookup runs anew.
            mHoldPage.setStatus(1001);
            tryObtainDataWithNet(false, false);
        }
    }


    @Override
    public void startActivity(Intent intent) {
        ActivityTracker.onLaunch();
        super.startActivity(intent);
    }


    protected boolean handleMessageImp(Message message) {
        switch (message.what) {
            case BaseNativeDataTask.MSG_LOAD_FROM_NET:
            case BaseNativeDataTask.MSG_LOAD_FROM_CACHE:
                try {
                    // A null payload skips the merge, but the tabs are still rebuilt from the page
                    // already held.
                    if (message.obj != null) {
                        HoldPage tempHoldPage = (HoldPage)message.obj;
                        mHoldPage.merge(tempHoldPage);
                    }
                    notifyData();
                    mTabListView.setAdapter(mAdapter);
                    ((CardItemView)mTabListView.getChildAt(currentItem).getTag()).select();
                    // The first card's content is loaded on every data arrival, matching
                    // currentItem, which is only ever 0.
                    addFragment(0);
                } catch(Exception ex) {
                    MonitorLog.log("NativePageFragmentforMultiTab", ex.getMessage());
                }
                hideLoadingPage();
                return true;
            case 500002:
                loadPage();
                return true;
            case BaseNativeDataTask.MSG_LOAD_FAILED:
                showFailedPage();
                return true;
        }
        return super.handleMessageImp(message);
    }


    private void addFragment(int position) {
        // Assumes the hold page is a CardListPage and that tab positions index its cards directly.
        ActionItem card = (ActionItem)((CardListPage)mHoldPage).getCards().get(position);
        if(card != null){
            BaseFragment rankCommonWebFragment = new NativePageFragmentforOther();
            try {
                rankCommonWebFragment.setNeedShowNetErrorView(false);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_ACTIONID", card.getActionId());
                // Every tab opens its child with the same fixed page name; only the action id
                // differs.
                bundle.putString("KEY_JUMP_PAGENAME", "Audio");
                HashMap arguments = new HashMap();
                arguments.put("key_data", bundle);
                rankCommonWebFragment.setHashArguments(arguments);
            } catch (Fragment.InstantiationException e) {
                e.printStackTrace();
            }
            // replace drops the previous tab's fragment from the container, and executeLoadData is
            // called straight after commit without waiting for the transaction to run.
            getFragmentManager().beginTransaction().replace(R.id.container, rankCommonWebFragment).commit();
            rankCommonWebFragment.executeLoadData();
        }
    }



    protected void showLoadingPage() {
        this.hideFailedPage();
        mTabListView.setVisibility(View.GONE);
        // The loading view and the tab list are shown one at a time; the failed layout is hidden
        // first so the views don't overlap.
        mLoadingProgress.setVisibility(View.VISIBLE);
    }

    protected void hideLoadingPage() {
        this.hideFailedPage();
        mTabListView.setVisibility(View.VISIBLE);
        mLoadingProgress.setVisibility(View.GONE);
    }

    protected void showFailedPage() {
        // Leaves the tab list's visibility unchanged, so tabs already shown stay under the failed
        // layout.
        mLoadingProgress.setVisibility(View.GONE);
        mFailedLayout.setVisibility(View.VISIBLE);
    }

    protected void hideFailedPage() {
        mFailedLayout.setVisibility(View.GONE);
    }

    protected void tryObtainDataWithNet(boolean isLocal, boolean isRefresh){
        if(!isRefresh){
            NativeDataCache.prepare();
            getContext();
            // When load returns true the data is rendered now; when it returns false the loading
            // view stays up until a load or failure message reaches handleMessageImp.
            if(NativeDataCache.load(mHoldPage, mHandler, isLocal)){
                notifyData();
                hideLoadingPage();
            }else{
                showLoadingPage();
            }
        }
    }

    public int getLayoutResourceId() {
        return R.layout.localbookstore_multitab_layout;
    }

    LinearListView.OnItemClickListener mListener = new LinearListView.OnItemClickListener() {

        @Override
        public void onItemClick(LinearListView parent, View v, int position, long id) {
            ((CardItemView)mTabListView.getChildAt(mLastPosition).getTag()).deselect();
            mLastPosition = position;
            ((CardItemView)mTabListView.getChildAt(position).getTag()).select();
            addFragment(position);
            HashMap<String,String> propMap = new HashMap<String,String>();
            // The clicked tab's category is reported under event_F012 to both EventMonitor and
            // StatisticsManager.
            propMap.put("category", String.valueOf(((CardItemView)mTabListView.getChildAt(position).getTag()).getCategory()));
            EventMonitor.onEvent("event_F012", propMap, ReaderApplication.getAppContext());
            StatisticsManager.getInstance().onEvent("event_F012", propMap);
        }
    };

    private BaseAdapter mAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            // Recomputed from the hold page's card list on each call, also storing the count in
            // mTabCount as a side effect.
            mTabCount = ((CardListPage)mHoldPage).getCards().size();
            return mTabCount;
        }

        @Override
        public Object getItem(int position) {
            return ((CardListPage)mHoldPage).getCards().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;

        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                // Inflates only when there is no recycled view, but binds a fresh CardItemView
                // every call and stores it as the tag that the click and selection code read.
                view = getActivity().getLayoutInflater().inflate(R.layout.localstore_card_audio_left, parent, false);
            }
            CardItemView tv = new CardItemView(view);
            tv.bind((ActionItem)((CardListPage)mHoldPage).getCards().get(position));
            view.setTag(tv);
            return view;
        }

    };
}
