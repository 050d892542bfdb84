/*
 * Holds a welfare card and its activity across login so the gift claim resumes afterward.
 */
package app.report.event;

import android.app.Activity;

import com.qq.reader.common.login.ILoginNextTask;

public class GiftLoginTask implements ILoginNextTask {

    public final AudioHomeWealCard card;
    public final Activity activity;

    public GiftLoginTask(AudioHomeWealCard card, Activity activity) {
        this.card = card;
        this.activity = activity;
    }

    @Override
    public void doTask(int code) {
        // Only result code 1 resumes the claim, and other codes do nothing.
        if (code == 1) {
            AudioHomeWealCard.receiveGift(card, activity);
        }
    }
}
