package reader.ad.reward;

import android.app.Activity;

import com.qq.reader.activity.AdAppDownloadActivity;
import com.qq.reader.view.MyReaderAlertDialog;

/**
 * Int methods return string resource ids. String methods return text that is already formatted.
 */
public interface AdDialogStrategy {

    String getDownloadRewardText();

    int getDownloadActionText();

    int getVideoActionText();

    String getVideoRewardText();

    int getTitle();

    MyReaderAlertDialog createOpenAppDialog(Activity activity);

    MyReaderAlertDialog createGiveUpDialog(Activity activity);

    void grantReward(AdAppDownloadActivity activity);

    /** Button text of the download offer. */
    default int getPositiveButtonTextRes() {
        return getDownloadActionText();
    }

    /** Reward text of the download offer. */
    default String getMessage() {
        return getDownloadRewardText();
    }

    /** Button text of the video offer. */
    default int getSecondaryButtonTextRes() {
        return getVideoActionText();
    }

    /** Reward text of the video offer. */
    default String getSubtitle() {
        return getVideoRewardText();
    }
}
