/*
 * Runnable that closes the wait dialog of the callback's card and then calls doLimit on that card
 * with the stored parameter and price view.
 */
package channel.entry;

import android.widget.TextView;

import com.qq.reader.module.bookstore.qnative.card.impl.LimitTimeDiscountBuyCard;

public class LimitBuyRefreshTask implements Runnable {
    public final LimitTimeDiscountBuyCard.LimitBuyCallback owner;
    public final String limitParam;
    public final TextView priceView;

    public LimitBuyRefreshTask(LimitTimeDiscountBuyCard.LimitBuyCallback holder, String str, TextView textView) {
        this.owner = holder;
        this.limitParam = str;
        this.priceView = textView;
    }

    @Override
    public void run() {
        // The wait dialog is closed before doLimit runs.
        owner.card.cancelWaitDlg();
        owner.card.doLimit(limitParam, priceView);
    }
}
