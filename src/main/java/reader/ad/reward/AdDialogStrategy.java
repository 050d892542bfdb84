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
}
