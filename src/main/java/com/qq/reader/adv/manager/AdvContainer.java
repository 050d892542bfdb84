package com.qq.reader.adv.manager;

import android.text.TextUtils;

import app.adv.service.AdvInfo;

import com.qq.reader.adv.handler.AdvertisementHandle;
import com.qq.reader.core.BaseApplication;

import java.util.List;

/**
 * The in-book ads of one book: the ads stored under the book id as their position, and every
 * how many chapters one of them is shown (the first ad's show limit; 3 when it gives none).
 */
public class AdvContainer {
    public static final int DEFAULT_DISPLAY_INTERVAL = 3;

    private final List<AdvInfo> advList;
    private final int advDisplayInterval;

    public AdvContainer(List<AdvInfo> advList, int advDisplayInterval) {
        this.advList = advList;
        this.advDisplayInterval = advDisplayInterval > 0 ? advDisplayInterval : DEFAULT_DISPLAY_INTERVAL;
    }

    /** The available ads of the book, or null when the book id is empty. */
    public static List<AdvInfo> getAdvByBid(String bid) {
        if (TextUtils.isEmpty(bid)) {
            return null;
        }
        return AdvertisementHandle.getInstance(BaseApplication.Companion.getINSTANCE()).getAdvByPostion(bid);
    }

    /** Null when the book has no available ad. */
    public static AdvContainer getAdvContainer(String bid) {
        List<AdvInfo> advs = getAdvByBid(bid);
        if (advs == null || advs.isEmpty()) {
            return null;
        }
        int interval = DEFAULT_DISPLAY_INTERVAL;
        String limit = advs.get(0).getShowLimit();
        if (!TextUtils.isEmpty(limit)) {
            try {
                interval = Integer.parseInt(limit.trim());
            } catch (NumberFormatException e) {
                interval = DEFAULT_DISPLAY_INTERVAL;
            }
        }
        return new AdvContainer(advs, interval);
    }

    public List<AdvInfo> getAdvList() {
        return advList;
    }

    public int getAdvDisplayInterval() {
        return advDisplayInterval;
    }
}
