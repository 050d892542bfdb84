package audiobook.home.card;

import android.app.Activity;

import com.qq.reader.audiobook.home.dataitem.AudioHomeGiftDialog;

/**
 * The "gift received" dialog of the audio home gift cards: the gift count, a button that opens the
 * qurl of the gift, and a close button. Same dialog as AudioHomeGiftDialog.
 */
public class GiftReceiveDialog extends AudioHomeGiftDialog {
    public GiftReceiveDialog(Activity activity, String qurl) {
        super(activity, qurl);
    }
}
