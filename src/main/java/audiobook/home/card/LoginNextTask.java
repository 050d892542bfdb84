package audiobook.home.card;

import android.app.Activity;

import com.qq.reader.common.login.ILoginNextTask;

/**
 * After the login that the gift card asked for: a successful login (state 1) asks for the gift.
 */
public class LoginNextTask implements ILoginNextTask {

    public final AudioHomeGiftCard card;
    public final Activity activity;

    public LoginNextTask(AudioHomeGiftCard card, Activity activity) {
        this.card = card;
        this.activity = activity;
    }

    @Override
    public void doTask(int loginState) {
        if (loginState == 1) {
            card.requestGift(activity);
        }
    }
}
