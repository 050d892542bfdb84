/*
 * Declares the MVP contract for the audiobook player screen. The Presenter takes the view's user
 * actions (play or pause, chapter navigation, shelf, share, jumps) and exposes current playback
 * state. Three model interfaces split the work by concern: cloud sync of marks, purchase checks,
 * and book data with local history. The View receives playback, loading, error and purchase-dialog
 * updates from the presenter. Mark and SongInfo are the values passed between layers. Only
 * signatures are declared here, so call order and threading are left to the implementations.
 */
package com.qq.reader.audiobook.player;

import android.content.Intent;
import android.os.Bundle;

import com.qq.reader.audiobook.player.listener.IAcquireChapterBuyInfoCallback;
import com.qq.reader.audiobook.player.listener.IAudioBookCheckAuthCallback;
import com.qq.reader.bookhandle.module.bookchapter.online.OnlineBookOperator;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.utils.BaseContract;
import com.qq.reader.entity.audio.player.core.SongInfo;

import java.util.List;

public interface AudioBookPlayContract {

    /**
     * Operations the view calls on user input, plus getters for current playback state (mark,
     * song, duration, status) that the view can read.
     */
    interface Presenter extends BaseContract.BasePresenter {

        //获取当前mark状态
        Mark getCurAudioMark();

        //播放点状态切换
        void updatePlayStatus();

        void startPlayIn4G();

        void stopPlay();

        //点击下一章操作
        void nextChapter();

        //点击上一章操作
        void preChapter();

        void syncLastBookPlayProgress(long value);

        long getDuration();

        void setDuration(long duration);

        int getPlayStatus();

        //获取当前播放内容
        SongInfo getCurSongInfo();

        void doBookSync();

        //网络请求上一次播放章节chpaterID
        void requestAudioBookInfo(long bookId, int chpaterId, boolean auto);

        void addBookShelf();

        //点击播放按钮响应
        void playOrPause();

        void jumpToDir();

        void jumpToDownload();

        void jumpToTextBook();

        boolean isExistTextBook();

        void share();
    }


    /**
     * Persists a Mark locally and to the cloud: shelf addition, commit and update sync, and saving
     * the reading position from an Intent.
     */
    interface CloudSyncModel extends BaseContract.BaseModel{
        void doToBookShelf(Mark mark);

        void doCloudSynCommitBook(Mark mark);

        void syncAudioBook(Mark mark);

        /**
         * Overload that syncs from a bare book id, name and display flag when the caller has no
         * full Mark.
         */
        void syncAudioBook(long bookId, String bookName, long displayFlag);

        void doCloudSynUpdateBook(final Mark mark);

        void saveReading(Intent intent);

        void release();

        void resetStartPoint();

        void setChapterId(int chapterId);
    }

    /**
     * Purchase queries return nothing directly; their results arrive through the callback
     * argument.
     */
    interface PayModel extends BaseContract.BaseModel{
        void acquireChapterBuyInfo(long bookId, IAcquireChapterBuyInfoCallback callback);

        void checkWholeBookBuy(long bookId, IAudioBookCheckAuthCallback callback);

        /**
         * Turns a chapter list held as a single string into a list of chapter numbers; the string
         * format is set by the implementation.
         */
        List<Integer> convertChapterToArray(String chapterList);

    }

    /**
     * Book data and local state: fetches book info for a Mark, reports shelf membership, records
     * play history by book and source id, and builds a Mark for a book id with an option to add it
     * to the shelf.
     */
    interface DataAcquireModel extends BaseContract.BaseModel{

        void requestBookInfo(Mark mark);

        Mark getCurMark();

        boolean isOnBookshelf();

        void addPlayHistoryToDB(String bookId, String sourceId);

        Mark getAutoBookMark(String bookId,boolean addToShelf);

        void deleteLimitFreeChapterFile(List<Integer> freeArray);
    }


    interface Model extends BaseContract.BaseModel {
    }

    /**
     * Screen operations the presenter drives; isTracking, isShouldSeek, getSeekBarPosition and
     * isShowingPlayerDialog let it read UI state back before acting.
     */
    interface View extends BaseContract.BaseView {
        void showLoadingView(String text);

        //显示播放界面
        void showBookInfo(long bookId, String cover, String bookName);

        //将更多对话框显示权限交由Activity做判断处理
        void showPlayerDialog(int type, Bundle bundle);

        //显示价格信息
        void showPriceInfo(boolean isShow);

        //跳转到登陆界面
        void login(ILoginNextTask loginNextTask);

        //显示开始播放时的UI
        void showPlayStatus();

        //显示暂停播放时的UI
        void showPauseStatus();

        //显示数据错误界面
        void setDataErrorViewVisibility(boolean visible);

        //显示网络错误界面
        void setNetWorkErrorViewVisibility(boolean visible);

        //设置是否更新进度条的进度
        void setShouldSeek(boolean shouldSeek);

        void setPlayProgress(int max, int position);

        /**
         * Pricing, voucher and activity details arrive as separate positional arguments, so
         * callers must keep declaration order; type, status and changeType are plain ints whose
         * meanings the implementation defines.
         */
        void showBuyBookDialog(String freeInfo, String cashInfo, int discount, int bookPrice, String price, int type, String voucherInfo, int voucherCount, int status, String officalActivityInfo,
                boolean isPaytask, int changeType, int autoBuyCount);

        void updateAddBookShelfLayout(boolean add);

        void setTotalTime(String tag);

        void setCurPlayTime(String tag);

        void setPrevClickable(boolean enable);

        void setNextClickable(boolean enable);

        void resetPlayStatus();

        void showLoadingStatus();

        boolean isTracking();

        boolean isShouldSeek();

        /**
         * Chapter-level purchase dialog that also receives the current Mark and an
         * OnlineBookOperator, together with price, auto-buy and failure-message details.
         */
        void showBuyChapterDialog(String bookName, String cover, int price, int discount, String orginPrice, int marketPrice, int status,String failMsg,boolean isAuto,int buyType,int autoBuyCount, Mark mark,OnlineBookOperator bookOperator, int layerBuy);

        long getSeekBarPosition();

        void showBuyProgress();

        boolean isShowingPlayerDialog();

        void reshowBuyDialog();

        boolean hideBuyDialog();

        boolean hideLoadingView();

        void finish();
    }
}
