package com.qq.reader.module.bookstore.qnative.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.R;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import java.util.HashMap;

/**
 * A second-level store page: the native page named by the intent extras ("KEY_JUMP_PAGENAME" and
 * its parameters) shown as a card list, titled by "LOCAL_STORE_IN_TITLE". The page fragment tells the screen when
 * its list is made (10005001) and when the page's data is shown (10005002, with the page).
 */
@Route(path = "/bookStore/twoLevel")
public class NativeBookStoreTwoLevelActivity extends ReaderBaseActivity {

    public static final String EXTRA_TITLE = "LOCAL_STORE_IN_TITLE";

    protected FrameLayout mContainer;
    protected NativePageFragmentforOther mPageFragment;
    /**
     * The page shown, once its data is shown.
     */
    public NativeBasePage currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getContentLayoutId() != 0) {
            setContentView(getContentLayoutId());
            mContainer = (FrameLayout) findViewById(R.id.container);
        } else {
            mContainer = new FrameLayout(this);
            mContainer.setId(View.generateViewId());
            setContentView(mContainer);
        }
        Bundle extras = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        if (TextUtils.isEmpty(extras.getString("KEY_JUMP_PAGENAME")) && !TextUtils.isEmpty(getDefaultPageName())) {
            extras.putString("KEY_JUMP_PAGENAME", getDefaultPageName());
        }
        String title = extras.getString(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        mPageFragment = createPageFragment();
        HashMap<String, Object> args = new HashMap<>();
        args.put("key_data", extras);
        mPageFragment.setHashArguments(args);
        getSupportFragmentManager().beginTransaction().replace(mContainer.getId(), mPageFragment)
                .commitAllowingStateLoss();
    }

    /**
     * The page shown when the intent names none.
     */
    protected String getDefaultPageName() {
        return null;
    }

    protected NativePageFragmentforOther createPageFragment() {
        return new NativePageFragmentforOther();
    }

    public NativePageFragmentforOther getPageFragment() {
        return mPageFragment;
    }

    /**
     * The screen's layout, holding the page in its "container"; 0: the page alone.
     */
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    protected boolean handleMessage(Message msg) {
        if (msg.what == 10005002 && msg.obj instanceof NativeBasePage) {
            currentPage = (NativeBasePage) msg.obj;
        }
        return super.handleMessage(msg);
    }
}
