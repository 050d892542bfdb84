/*
 * Opens the bookstore config stack-tab fragment as a full page, passing it a boolean argument that
 * marks entry from the free bookstore. The back key finishes the activity, and each resume sets
 * the free-classify title on the reader action bar.
 */
package com.qq.reader.module.bookstore.dataprovider.activity;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.R;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigStackTabFragment;

/**
 * 免费tab点击进入
 */
@Route(path = "/main/free")
public class NativeFreeBookStoreStackTabActivity extends ReaderBaseActivity {

    /**
     * 将为书城配置栈，创建一个新页
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_sdk_base);

        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // only on a fresh start keeps a second copy from stacking in root_view.
        if (savedInstanceState == null) {
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            Fragment newFregnment = (NativeBookStoreConfigStackTabFragment) Fragment.instantiate(this, NativeBookStoreConfigStackTabFragment.class.getName());
            //标记为从免费书城进入
            Bundle bundle = new Bundle();
            // The fragment receives this flag only through its arguments bundle, so it must be set
            // before the transaction commits.
            bundle.putBoolean("IS_FROM_FREE_BOOK_STORE", true);
            newFregnment.setArguments(bundle);
            fm.add(R.id.root_view, newFregnment);
            fm.commit();
        }
    }

    /**
     * 返回键直接关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish() runs on back, but the call still falls through to super.onKeyDown, so the
        // return value is whatever the base activity decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action bar may be absent, and then the title is not set at all.
        if (getReaderActionBar() != null) {
            getReaderActionBar().setTitle(R.string.free_classify_title);
        }
    }
}
