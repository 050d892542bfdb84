package com.qq.reader.adv.handler;

import app.adv.service.AdvInfo;
import app.adv.service.AdvPositionIds;

import com.qq.reader.core.BaseApplication;

import java.util.List;

/**
 * Ads that stand on the shelf as books: when the user removes such a book, its ad goes too.
 */
public class BookAdvertisementHandle {

    public static void removeBookAdv(String bookName) {
        if (bookName == null) {
            return;
        }
        AdvertisementHandle handle = AdvertisementHandle.getInstance(BaseApplication.Companion.getINSTANCE());
        for (String posId : new String[]{AdvPositionIds.primaryPosId, AdvPositionIds.secondaryPosId}) {
            if (posId == null) {
                continue;
            }
            List<AdvInfo> advs = handle.getAllAdvByPostion(posId);
            for (AdvInfo info : advs) {
                if (bookName.equals(info.getAdvTitle())) {
                    AdvertisementHandle.deleteAdv(info);
                }
            }
        }
    }
}
