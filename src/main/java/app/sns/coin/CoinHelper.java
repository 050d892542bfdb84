package app.sns.coin;

import android.app.Activity;

/**
 * 华为花币：查询余额、打开钱包
 */
public class CoinHelper extends com.qq.reader.module.profile.CoinHelper {

    public interface CoinCallback extends QueryWalletInfoCallback {
    }

    public static void queryHwCoin(Activity activity, CoinCallback callback) {
        readyRequestWalletInfo(activity, callback);
    }

    public static void connectAndOpenWallet(Activity activity) {
        gotoHwCoinCenter(activity);
    }
}
