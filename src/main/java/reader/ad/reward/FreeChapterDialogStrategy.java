/*
 * Supplies the texts, dialogs and reward for the offer that unlocks a number of chapters in
 * exchange for opening a downloaded app or watching a video. Both reward texts show the same
 * count, which is read from AdConfigPrefs on every call and so follows the current setting.
 * grantReward asks the reader page, through the controller, to unlock the chapter, marks the app
 * as opened, refreshes the ad state and closes the download activity.
 */
package reader.ad.reward;

import android.app.Activity;

import ad.config.AdConfigPrefs;

import com.qq.reader.activity.AdAppDownloadActivity;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.talmero.R;
import com.qq.reader.view.MyReaderAlertDialog;

public class FreeChapterDialogStrategy implements AdDialogStrategy {

    @Override
    public String getDownloadRewardText() {
        // The chapter count is read from preferences on every call instead of being cached.
        int chapterCount = AdConfigPrefs.getPayInfoViewChapterNum();
        return CommonUtility.formatStringById(R.string.ad_app_download_text_free_chapter_time_prefix,
                chapterCount);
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
        int chapterCount = AdConfigPrefs.getPayInfoViewChapterNum();
        return CommonUtility.formatStringById(R.string.ad_app_download_text_free_chapter_time_prefix,
                chapterCount);
    }

    @Override
    public int getTitle() {
        return R.string.ad_app_download_title_free_read;
    }

    @Override
    public MyReaderAlertDialog createOpenAppDialog(Activity activity) {
        return new MyReaderAlertDialog.Builder(activity,
                ReaderAdController.getCurrentInstance().resolveDialogTheme())
                .setTitle("只差一步，免费阅读")
                .setMessage("有下载但未打开的应用，打开即可免费畅解锁" + AdConfigPrefs.getPayInfoViewChapterNum() + "章")
                .create();
    }

    @Override
    public MyReaderAlertDialog createGiveUpDialog(Activity activity) {
        return new MyReaderAlertDialog.Builder(activity,
                ReaderAdController.getCurrentInstance().resolveDialogTheme())
                .setMessage("放弃下载将无法解锁章节")
                .create();
    }

    @Override
    public void grantReward(AdAppDownloadActivity activity) {
        ReaderAdController controller = ReaderAdController.getCurrentInstance();

        // Unlike the ad-free offer, the only condition here is a live controller. refreshPage
        // itself does nothing unless the reader activity is still alive.
        if (controller != null) {
            controller.refreshPage();
            activity.setAppOpen(true);
        }

        // After the block above this holds whenever a controller exists, so the ad state is
        // refreshed and the activity finished.
        if (activity.getAppOpen() && controller != null) {
            controller.refreshAdState();
            activity.finish();
        }
    }
}
