/*
 * Decides, chapter by chapter, whether a book shows an ad and picks one at random from the book's
 * AdvContainer. Static fields hold the current book, its display interval, a step offset and the
 * Random, and every call shares them. They reset when the book or the interval changes.
 */
package com.qq.reader.adv.manager;

import app.adv.service.AdvInfo;
import com.qq.reader.adv.handler.BookAdvertisementHandle;

import java.util.List;
import java.util.Random;

public class AdvertisementTraveller {
    private static long mBid = -1;
    private static int adv_display_chapter_interval = -1;
    private static int adv_display_interval_step = 0;
    private static Random random = new Random();

    public static AdvInfo getCurAdv(long bid, int chapterId, boolean isTarget) {
        AdvContainer container = AdvContainer.getAdvContainer(String.valueOf(bid));
        if (container == null) {
            return null;
        }
        AdvInfo adv = null;
        boolean isDisPlayAdv = false;
        int interval = container.getAdvDisplayInterval();
        // Restart the step counter when the book or its display interval changes
        if (mBid == -1 || (mBid != -1 && mBid != bid) || !(adv_display_chapter_interval == interval)) {
            adv_display_interval_step = 0;
            adv_display_chapter_interval = container.getAdvDisplayInterval();
            random = new Random();
        }
        mBid = bid;
        // A chapter matches when chapterId % interval equals the step; with interval 3 and step 0,
        // chapter 6 matches. A target call moves the step to 1 instead of returning an ad, so
        // chapters 1, 4 and 7 match next. When the step reaches 3 it wraps to 0.
        if (chapterId % adv_display_chapter_interval == adv_display_interval_step) {
            isDisPlayAdv = true;
            if (isTarget) {
                adv_display_interval_step++;
                if (adv_display_interval_step % adv_display_chapter_interval == 0) {
                    adv_display_interval_step = 0;
                }
                isDisPlayAdv = false;
            }
        }
        if (isDisPlayAdv) {
            List advList = container.getAdvList();
            if (advList == null) {
                return null;
            }
            int size = advList.size();
            if (size > 0) {
                adv = (AdvInfo) advList.get(random.nextInt(size));
            }
        }
        return adv;
    }

    /**
     * Ignores the interval and step state and picks at random from the book's ads, using the
     * shared Random.
     */
    public static AdvInfo getCurAdv(String bid) {
        List<AdvInfo> advList = AdvContainer.getAdvByBid(String.valueOf(bid));
        if (advList == null) {
            return null;
        }
        AdvInfo adv = null;
        int size = advList.size();
        if (size > 0) {
            return advList.get(random.nextInt(size));
        }
        return adv;
    }
}
