/*
 * Binds the audiobook catalog card. attachView copies the episode count, update time, schedule
 * status, charge type and ids from the Audio bean. When site is 2 or cpid equals a fixed value, it
 * also takes the estimated episode count and adid from the extra bean. From these fields it sets
 * the episode summary text and the optional update-time line. It also wires the card's root click
 * to open the online chapter page through ARouter, passing a bookmark Mark that is looked up or
 * built for the current adid. getChapterSize and getContentShow turn the stored status fields into
 * display strings.
 */
package com.qq.reader.audiobook.detailpage.dataitem;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.audiobook.player.service.AudioPlayController;
import com.qq.reader.audiobook.utility.Utility;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.mark.MarkBuilder;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 目录.
 */
public class DataItemDetailChapter extends BaseDataItem<AudioDetailProviderResponseBean.Body> {

    // 章节的显示样式
    public static final int TYPE_BOOK_DIR_JD = 1;
    public static final int TYPE_BOOK_DIR_EPUB = 2;

    private static final String JSON_KEY_CHAPSIZE = "chapsize";
    private static final String JSON_KEY_LAST_CHAPTER_NAME = "lastcname";
    private static final String JSON_KEY_LASTCHAPTERUPDATETIME = "lastChapterUpdateTime";
    private static final String JSON_KEY_FINISHED = "finished";
    private static final String JSON_KEY_CHAPTER_SHOW_FLAG = "chapshowtag";
    private static final String JSON_KEY_CHAPTER_UPLOAD_TIME = "lastChapterUploadTime";
    private static final String JSON_KEY_CHAPTER_CONTENT_TYPE = "contentType";

    private int allAudioChapters;
    private long lastChapterUploadTime;
    private int lastChapterContentType;
    /**
     * String form of allAudioChapters, joined into the chapter and episode labels.
     */
    private String mChapterSize;
    /**
     * Stays "0" until attachView runs. After that it holds the audio adid, or the extra bean's
     * adid on the extra-bean path. getCurAudioMark parses it as a long.
     */
    private String mAdid = "0";
    private String mLastUpdate;
    private int mChapterFlag;// 章节的显示样式
    private String lastCName;

    private int estimatedTrackCount = 0;// 预计共几集

    /**
     * 连载状态：1 连载中，2 已完结
     */
    private int scheduleStatus;

    /**
     * 当前有声书的收费类型
     */
    int chargeType;

    /**
     * site and cpid together decide whether the extra-bean path is taken in attachView.
     */
    int site;
    int cpid;
    AudioDetailProviderResponseBean.Audio mAudio;
    boolean isXmly = false;
    AudioDetailProviderResponseBean.AudioXmlyExtra xmlyExtra;
    private Activity mActivity;

    @Override
    public boolean attachView() throws Exception{
        mActivity = getActivity();
        // The activity is required because getLastUpdate reads resources from it and
        // jumpToBookChapter navigates with it.
        if(mViewHolder == null || mItemData == null || mItemData.getAudio() == null || mActivity == null){
            return false;
        }
        mAudio = mItemData.getAudio();
        mAdid = mAudio.adid;
        mChapterSize = String.valueOf(mAudio.allAudioChapters);
        // lastUpdateTime is treated as seconds: time2Date multiplies it by 1000 and formats it as
        // yyyy-M-d.
        mLastUpdate = time2Date(mAudio.lastUpdateTime);
        // lastCName holds the string form of lastChapterCreateTime. getChapterSize scans it for a
        // leading chapter number.
        lastCName = String.valueOf(mAudio.lastChapterCreateTime);
        scheduleStatus = mAudio.scheduleStatus;
        chargeType = mAudio.chargeType;
        site = mAudio.site;
        cpid = mAudio.cpid;
        if (site == 2 || cpid == 2000000804) {
            isXmly = true;
            xmlyExtra = mAudio.xmlyExtra;
            // Without the extra bean, estimatedTrackCount and mAdid keep their earlier values even
            // though isXmly is set.
            if (xmlyExtra != null) {
                estimatedTrackCount = xmlyExtra.getEstimatedTrackCount();
                mAdid = String.valueOf(xmlyExtra.getAdid());
            }
        }
        BaseViewHolder viewHolder = mViewHolder.get();
        View chaptersRoot = viewHolder.getView(R.id.chapter_0_root);
        // The click always opens at chapter 1. listenStatus is true only when the player is
        // initialized and is playing on the surface. Any exception, such as a non-numeric adid in
        // getCurAudioMark, is logged so the click does not crash.
        chaptersRoot.setOnClickListener(v -> {
            try {
                if (AudioPlayController.getInstance().hasInitialized()) {
                    jumpToBookChapter(1, AudioPlayController.getInstance().isPlayingOnTheSurface());
                } else {
                    jumpToBookChapter(1, false);
                }

                new ClickEvent.Builder("DetailPage_listen ").setPageDataID(mAdid).setDataType("catalog").build().commit();

            } catch (Exception e) {
                Log.printErrStackTrace("DetailChapterCard", e, null, null);
                e.printStackTrace();
            }
        });
        TextView operationNameView = (TextView)viewHolder.getView(R.id.chapter_0_title);
        TextView subTitleView = (TextView)viewHolder.getView(R.id.chapter_0_bookfrom);
        ImageView rightArrowView = (ImageView)viewHolder.getView(R.id.chapter_0_updatetime_right_arrow);
        TextView chapterContentView = (TextView)chaptersRoot.findViewById(R.id.chapter_0_content);
        // The summary text comes from getContentShow and can be empty when scheduleStatus is
        // neither 1 nor 2.
        chapterContentView.setText(getContentShow());
        TextView lastUpdateView = (TextView) chaptersRoot.findViewById(R.id.chapter_0_updatetime);
        String lastUpdate = getLastUpdate();
        // The update line is set only for chargeType 3 with a non-empty date, and never once the
        // audio is finished. Otherwise the view keeps whatever text the layout gave it.
        if (lastUpdate != null && !getFinished()) {
            lastUpdateView.setText(lastUpdate);
        }
        return true;
    }

    public String getChapterSize() {
        if (mChapterFlag == 2) {
            return "(暂不支持)";
        } else if(mChapterFlag == 1){
            return "本书版权提供方：京东";
        }
        else {
            String latestChapterNumber = subChapterSize(lastCName);
            if (scheduleStatus == 1) {
                if (lastChapterContentType == 2) {
                    return "连载至 " + lastCName;
                }

                if (!TextUtils.isEmpty(latestChapterNumber)) {
                    return "连载至" + latestChapterNumber + "章";
                }

                return "连载至" + mChapterSize + "章";
            } else if (scheduleStatus == 2) {
                return "完结共" + mChapterSize + "章";
            } else {
                return "节选共" + mChapterSize + "章";
            }
        }
    }

    /**
     * chargeType 3 uses the short "更新至" wording. Other charge types add the estimate on the
     * extra-bean path when it is positive: size "20" with an estimate of 50 gives
     * "已更新至20集/预计共50集". Any status other than 1 or 2 yields an empty string.
     */
    public String getContentShow() {
        if(chargeType == 3){
            if (scheduleStatus == 1) {
                return "更新至"+mChapterSize+"集";
            } else if (scheduleStatus == 2) {
                return "完结共"+mChapterSize+"集";
            } else {
                return "";
            }
        }else{
            if (scheduleStatus == 1) {
                if(isXmly && estimatedTrackCount>0){
                    return "已更新至"+mChapterSize+"集/预计共"+estimatedTrackCount+"集";
                }
                return "已更新至"+mChapterSize+"集";
            } else if (scheduleStatus == 2) {
                return "完结共"+mChapterSize+"集";
            } else {
                return "";
            }
        }
    }

    /**
     * Returns null unless chargeType is 3, a date string exists and the activity is set. The date
     * is inserted into the update_s format resource.
     */
    public String getLastUpdate() {
        if(chargeType != 3){
            return null;
        }
        if (Utility.isNullString(mLastUpdate) || mActivity == null) {
            return null;
        }
        Resources res = mActivity.getResources();
        return String.format(res.getString(R.string.update_s), mLastUpdate);
    }

    public boolean getFinished() {
        return scheduleStatus == 2;
    }

    /**
     * 设置章节的显示样式
     */
    public void setChapterFlag(int flag) {
        mChapterFlag = flag;
    }
    
    /**
     * 章节的显示样式
     */
    public int getChapterFlag() {
        return mChapterFlag;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.localstore_card_chapter;
    }

    /**
     * The pattern is anchored at the start, so only names that begin with 第, digits and 章 match.
     * substring drops the first and last characters: "第12章 标题" gives "12", and a non-matching name
     * gives "".
     */
    private String subChapterSize(String chapterName) {
        if (chapterName == null) {
            return "";
        }
        String latestChapterNubmer = "";
        try {
            Pattern pattern = Pattern.compile("^第\\d+章");
            Matcher matcher = pattern.matcher(chapterName);
            if (matcher.find()) {
                String temp = matcher.group();
                latestChapterNubmer = temp.substring(1, temp.length() - 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return latestChapterNubmer;

    }

    private String time2Date_huawei(long timeSecond) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d HH:mm");
        return format.format(new Date(timeSecond * 1000));
    }

    /**
     * The input is in seconds and is scaled to milliseconds for Date. A new formatter is created
     * on each call.
     */
    private String time2Date(long timeSecond) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        return format.format(new Date(timeSecond * 1000));
    }

    /**
     * Prefers the bookmark saved in the database under mAdid. Otherwise it builds a listening mark
     * from the parsed adid and audioName, and Long.parseLong throws on a non-numeric adid.
     */
    private Mark getCurAudioMark(){
        Mark mark = BookmarkHandle.getInstance().getMarkByNetIdDB(mAdid);
        if(mark == null){
            mark = MarkBuilder.buildTingMark(Long.parseLong(mAdid), mAudio.audioName);
        }
        return mark;
    }

    /**
     * chapterId travels as "from". Request code 100 makes the result come back to mActivity.
     */
    private void jumpToBookChapter(int chapterId, boolean isAudio) {
        ARouter.getInstance().build("/audioBookModule/onlineChapter")
              .withInt("from", chapterId)
              .withBoolean("listenStatus", isAudio)
              .withBoolean("onlineChapterActivityFromWeb", true)
              .withParcelable("com.qq.reader.mark", getCurAudioMark())
              .navigation(mActivity, 100);
    }
    
}
