/*
 * Inflates the recommendation layout and lists books in a vertical RecyclerView, acting as the
 * view side of RecommendPresenter. Loading goes through ReaderDataLoader with a TabLoader bound to
 * this view's WeakReferenceHandler, and results come back as messages to handleMessage. On
 * success, handleMessage fills the adapter from the presenter's data; on failure, it dismisses the
 * owning dialog. The close button dismisses the dialog, and the change button reloads after
 * passing fast-click and network checks. setPresenter must be called before loadRecommendData.
 */
package com.qq.reader.module.recommend;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.tab.loader.TabLoader;
import app.base.biz.feature.recommend.RecommendDataProvider;
import app.base.biz.feature.recommend.RecommendPresenter;
import app.base.biz.feature.recommend.RecommendViewContract;

import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.utils.BaseContract;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;
import com.qq.reader.module.bookstore.qnative.adapter.NativeBookStoreAdapterForRecyclerView;
import com.tencent.mars.xlog.Log;

/**
 * 推荐 View
 */

public class RecommendView extends LinearLayout implements RecommendViewContract,
    Handler.Callback {

    public final String TAG = RecommendView.class.getName();
    public RecyclerView recyclerView;
    public NativeBookStoreAdapterForRecyclerView adapter;

    /**
     * Built with this view, which implements Handler.Callback, so that load results are delivered
     * to handleMessage.
     */
    public WeakReferenceHandler handler;
    public DialogFragment dialog;
    public RecommendPresenter presenter;

    public FrameLayout closeView;
    public TextView changeButton;

    public RecommendView(Context context, DialogFragment dialog) {
        super(context);
        this.dialog = dialog;
        LayoutInflater.from(context).inflate(R.layout.recommend_layout, this);
        this.handler = new WeakReferenceHandler(this);
        initViews();

    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * Each call builds a new TabLoader around the same handler. It runs once after view creation
     * and again on each accepted tap of the change button.
     */
    public void loadRecommendData() {
        ReaderDataLoader instance = ReaderDataLoader.getInstance();
        RecommendDataProvider dataProvider = presenter.getDataProvider();
        TabLoader loader = new TabLoader(handler);
        loader.setMode(1);
        instance.loadData(dataProvider, loader);
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.refresh_target_view);
        closeView = findViewById(R.id.recommend_close_view);

        // Logs the close click first, then dismisses only if the dialog is currently visible.
        closeView.setOnClickListener(v -> {
            //点击关闭
            new ClickEvent.Builder("shelf").setColId("29562").setDataType("close")
                .addExtra("uiname", "saveRecommend").build().commit();
            if (dialog.isVisible()) {
                dialog.dismiss();
            }
        });

        changeButton = findViewById(R.id.recommend_change_button);

        changeButton.setOnClickListener(v -> {
            // Repeated fast taps are ignored. When offline, a toast is shown and neither the click
            // event nor the reload happens.
            if (Utility.isFastClick()) {
                return;
            }
            if (!NetUtils.isNetworkAvaiable()) {
                ReaderToast.makeText(getContext(),
                    R.string.net_disconnect_toast,
                    Toast.LENGTH_SHORT)
                    .show();
                return;
            }
            new ClickEvent.Builder("shelf").setColId("29562")
                .setDataType("change").addExtra("uiname", "saveRecommend").build()
                .commit();
            loadRecommendData();
        });

        if (recyclerView != null) {
            // The adapter starts with null data and is replaced by setNewData when a load
            // succeeds.
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
            recyclerView.setLayoutManager(manager);
            adapter = new NativeBookStoreAdapterForRecyclerView(getContext(), null);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void addPresenterToList(BaseContract.BasePresenter presenter) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only the two load-result codes are handled. Any other message returns false, so it is
        // not treated as consumed.
        switch (msg.what) {
            // 加载成功
            case 11000000: {
                adapter.setNewData(presenter
                    .getData());
                break;
            }
            // 加载失败
            case 11000001: {
                // A failed load closes the dialog, so no empty recommendation panel remains.
                if (dialog != null) {
                    dialog.dismiss();
                }
                Log.e(TAG, "handleMessage->failed");
            }
            break;
            default:
                return false;
        }
        return true;
    }

    public void setPresenter(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Always reports false to the contract.
        return false;
    }
}
