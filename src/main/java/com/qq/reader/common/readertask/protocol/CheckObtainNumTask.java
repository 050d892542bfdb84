/*
 * Checks how many rewards remain for an ad position. The URL is chosen by the type passed in, and
 * the position id is added to the query.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * 检测当前广告位剩余可领取次数任务
 */

public class CheckObtainNumTask extends ReaderProtocolJSONTask {

    /**
     * 检测积分墙类型
     */
    public static final int TYPE_INTEGRAL_WALL = 1;

    /**
     * 检测签到看视频类型
     */
    public static final int TYPE_SIGN_VIDEO = 2;

    public CheckObtainNumTask(long bookPostionId,int type, ReaderJSONNetTaskListener netTaskListener) {
        super(netTaskListener);
        // Only TYPE_SIGN_VIDEO sets a URL; TYPE_INTEGRAL_WALL and any other value leave mUrl as
        // the base class set it.
        switch (type){
            case TYPE_INTEGRAL_WALL:
                break;
            case TYPE_SIGN_VIDEO:
                mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "freeAd/check/view?bookPositionId=" + bookPostionId;
                break;
        }
    }
}
