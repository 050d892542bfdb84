/*
 * Supplies the texts, dialogs and reward for the offer in which downloading and opening an app, or
 * watching a video, grants an ad-free period. Both reward texts take the disable-ad time of the
 * controller's current rule and pass it through formatDuration. grantReward stores that time and
 * marks the app as opened, then refreshes the reader's ad state and closes the download activity.
 * The text and dialog methods dereference ReaderAdController.getCurrentInstance(), so they need
 * the controller to have been initialised.
 */
package reader.ad.reward;

import android.app.Activity;

import ad.config.AdConfigPrefs;

import com.qq.reader.activity.AdAppDownloadActivity;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.talmero.R;
import com.qq.reader.view.MyReaderAlertDialog;

public class FreeAdDialogStrategy implements AdDialogStrategy {

    @Override
    public String getDownloadRewardText() {
        ReaderAdController controller = ReaderAdController.getCurrentInstance();
        // Returns 0 when the controller is not initialised or has no rule, which formats as 0
        // seconds.
        long timeSeconds = controller.getDisableAdTime2();
        return CommonUtility.formatStringById(R.string.ad_app_download_text_free_ad_time_prefix,
                formatDuration(timeSeconds));
    }

    @Override
    public int getDownloadActionText() {
        return R.string.ad_app_download_text_download_and_open_one;
    }

    @Override
    public int getVideoActionText() {
        return R.string.ad_app_download_view_thirty_seconds_video;
    }

    @Override
    public String getVideoRewardText() {
        ReaderAdController controller = ReaderAdController.getCurrentInstance();
        long timeSeconds = controller.getCurrentDisableAdTime();
        return CommonUtility.formatStringById(R.string.ad_app_download_text_free_ad_time_prefix,
                formatDuration(timeSeconds));
    }

    @Override
    public int getTitle() {
        return R.string.ad_app_download_title_free_ad;
    }

    @Override
    public MyReaderAlertDialog createGiveUpDialog(Activity activity) {
        // The dialog theme comes from the controller, which resolves it once from the reader
        // activity and caches it.
        return new MyReaderAlertDialog.Builder(activity,
                ReaderAdController.getCurrentInstance().resolveDialogTheme())
                .setMessage("放弃下载应用将无法获得免费广告权益")
                .create();
    }

    @Override
    public MyReaderAlertDialog createOpenAppDialog(Activity activity) {
        return new MyReaderAlertDialog.Builder(activity,
                ReaderAdController.getCurrentInstance().resolveDialogTheme())
                .setTitle("只差一步，即可免广告")
                .setMessage("你有下载但未打开的应用，打开即可免广告畅读")
                .create();
    }

    @Override
    public void grantReward(AdAppDownloadActivity activity) {
        ReaderAdController controller = ReaderAdController.getCurrentInstance();

        // A period is stored and the app marked as opened only when the current rule grants more
        // than 0 seconds.
        if (controller != null && controller.getDisableAdTime2() > 0) {
            AdConfigPrefs.setDisableAdTime(controller.getDisableAdTime2());
            activity.setAppOpen(true);
        }

        // Also runs when the activity was already marked as opened, so an earlier open still
        // refreshes the ad state and closes the screen even if no time is stored now.
        if (activity.getAppOpen() && controller != null) {
            controller.refreshAdState();
            activity.finish();
        }
    }

    /**
     * Treats the value as seconds and keeps only the largest whole unit. For example, 59 gives
     * 59 seconds, 3599 gives 59 minutes, and 5400 gives 1 hours.
     */
    public final String formatDuration(long timeSeconds) {
        // Integer division truncates, and a negative input such as -30 gives 0 minutes, so it is
        // shown as -30 seconds.
        int minutes = (int) (timeSeconds / 60);
        if (minutes <= 0) {
            return CommonUtility.formatStringById(R.string.ad_free_time_seconds, timeSeconds);
        }
        int hours = minutes / 60;
        if (hours <= 0) {
            return CommonUtility.formatStringById(R.string.ad_free_time_minutes, minutes);
        }
        return CommonUtility.formatStringById(R.string.ad_free_time_hours, hours);
    }
}
