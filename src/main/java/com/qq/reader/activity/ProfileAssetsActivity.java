/*
 * Shows a fixed four-row list whose rows are the string resources in ITEMS, and the same ids are
 * the keys that open switches on. The adapter reads hwCoin for the first row's value. The wallet
 * callback sets hwCoin on the UI thread and refreshes the list, so that row is blank until the
 * wallet answers.
 */
package com.qq.reader.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.jump.JumpHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.module.profile.CoinHelper;
import com.qq.reader.profilemodule.R;

/**
 * The "me" tab's wallet: the user's assets, each row opening where it is kept (the vendor wallet's coins, the
 * book-coin balance page, the coupon list, the purchase records).
 */
@Route(path = "/mine/assets")
public class ProfileAssetsActivity extends ReaderBaseActivity {
    /**
     * Row order. open maps each id to its destination, and my_purchase goes through the default
     * branch to the purchase records.
     */
    public static final int[] ITEMS = {R.string.profile_assets_hcoin, R.string.profile_assets_balance,
            R.string.profile_assets_coupon, R.string.my_purchase};
    /** The vendor wallet's coin balance, once the wallet answers. */
    public String hwCoin;
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_assets_layout);
        setActionBarTitle(R.string.reading_assets);
        listView = (ListView) findViewById(R.id.profile_assets_list);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return ITEMS.length;
            }

            @Override
            public Object getItem(int position) {
                return ITEMS[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled, so the text, the value and the listener are set again on
                // every call.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.profile_assets_list_item, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.profile_assets_list_item_text)).setText(ITEMS[position]);
                TextView value = (TextView) convertView.findViewById(R.id.profile_assets_list_item_view);
                // Only row 0 shows a value, and only once hwCoin is set. Other rows are cleared,
                // since a recycled view may still hold it.
                value.setText(position == 0 && hwCoin != null ? hwCoin : "");
                // Final copy of the id for the click listener.
                final int item = ITEMS[position];
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        open(item);
                    }
                });
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        // The answer is moved to the UI thread before notifyDataSetChanged rebinds the rows.
        CoinHelper.readyRequestWalletInfo(this, new CoinHelper.QueryWalletInfoCallback() {
            @Override
            public void onResult(final String walletInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hwCoin = walletInfo;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /** Opens the place where the asset of the row is kept. */
    public void open(int item) {
        // The ids act as constants here; any id not listed, my_purchase included, opens the
        // purchase records.
        switch (item) {
            case R.string.profile_assets_hcoin:
                CoinHelper.gotoHwCoinCenter(this);
                break;
            case R.string.profile_assets_balance:
                JumpHelper.goBalance(this, null, "balance");
                break;
            case R.string.profile_assets_coupon:
                JumpHelper.goEduPage(this, null);
                break;
            default:
                JumpHelper.goPurchaseRecord(this, null);
                break;
        }
    }
}
