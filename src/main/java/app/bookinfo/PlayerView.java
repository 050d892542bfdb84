package app.bookinfo;

import android.os.Bundle;

import app.book.online.ChapterListResult;

import com.qq.reader.audiobook.player.model.PlayRecColumnBean;
import com.qq.reader.bookhandle.buy.BuyParamsBean;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.utils.BaseContract;

/**
 * View side of the player screen contract. It covers display, dialogs and queries about playback,
 * login and purchase state.
 */
public interface PlayerView extends BaseContract.BaseView {
    void showErrorMessage(String message);

    void showPlayList();

    void showRecColumn(PlayRecColumnBean playRecColumnBean);

    /**
     * Many parameters share types, so callers must keep this exact order. Swapped ints or strings
     * compile without error.
     */
    void showBookDetail(String bookName, String bookId, int score, int totalChapter, String author, int readCount, int currentChapter, String categoryName, boolean isSerial, int isUpdate, int balance, Mark mark, ChapterListResult chapterListResult, int lastReadChapter, BuyParamsBean buyParamsBean);

    void showBookInfo(long currentPosition, String title, String author);

    void refreshData();

    void setAutoPlay(boolean autoPlay);

    /**
     * Enables the next-chapter control; false on the last chapter.
     */
    default void setShowCover(boolean isEnabled) {
        setNextClickable(isEnabled);
    }

    void setNextClickable(boolean isEnabled);

    void showBuyDialog(String bookName, String bookId, int score, int totalChapter, String author, int readCount, String categoryName, int price, int discount, String chapterName, boolean isSerial, int isUpdate, int balance, BuyParamsBean buyParamsBean);

    boolean isLoggedIn();

    boolean isFavorite();

    boolean isPlaying();

    void updateProgress();

    void setSubscribed(boolean subscribed);

    boolean isPaid();

    void hideLoading();

    void finishPage();

    void setNightMode(boolean isNightMode);

    void setLoopMode(boolean loop);

    void showTitle(String mTitle);

    void setCoverUrl(String coverUrl);

    long getCurrentPosition();

    void onPlayEvent(int eventCode, Bundle bundle);

    void executeAfterLogin(ILoginNextTask nextTask);

    void setShowTips(boolean hasRecommend);

    void setSleepMode(boolean on);

    /**
     * Playback stopped or could not start: the loading state ends and the play icon shows.
     */
    default void dismissDialogs() {
        showPlayIcon();
    }

    void showPlayIcon();

    /**
     * True while the user drags the seek bar; the time text and seek position are then left alone.
     */
    default boolean isTimeTextSet() {
        return isSeeking();
    }

    boolean isSeeking();

    /**
     * The purchase failed for want of balance (code -6): offer the purchase again.
     */
    void onPayRejected();

    void setDownloadEnabled(boolean enabled);

    void setSeekRange(int start, int end);
}
