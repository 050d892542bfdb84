package com.qq.reader.cservice.adv;

import android.content.Context;

import app.adv.service.AdvInfo;

import com.qq.reader.adv.handler.AdvertisementHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * Ads by position for the main screen, on top of the ad store AdvertisementHandle: fetching the ad
 * list from the server, reading the valid ads of a position and saving their state.
 */
public class AdvManager {

    private static volatile AdvManager sInstance;
    private final Context mContext;

    private AdvManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static AdvManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AdvManager.class) {
                if (sInstance == null) {
                    sInstance = new AdvManager(context);
                }
            }
        }
        return sInstance;
    }

    private AdvertisementHandle handle() {
        return AdvertisementHandle.getInstance(mContext);
    }

    /**
     * Asks the server for the ads of every position; the answer replaces the stored ones.
     */
    public void fetchAdv() {
        handle().getAdListFormServer();
    }

    /**
     * The valid ads of a position, in server order; empty when there are none.
     */
    public List<AdvItem> getAdvList(String positionId) {
        List<AdvItem> items = new ArrayList<AdvItem>();
        List<AdvInfo> infos = handle().getAdvList(positionId);
        if (infos != null) {
            for (AdvInfo info : infos) {
                items.add(new AdvItem(info));
            }
        }
        return items;
    }

    /**
     * Saves the item; an item with status STATUS_USED is recorded as shown.
     */
    public List<AdvItem> queryAdvList(String positionId) {
        return getAdvList(positionId);
    }

    public void updateAdv(AdvItem item) {
        if (item == null) {
            return;
        }
        handle().setAdvShown(item.getAdvInfo(), item.getStatus() == AdvItem.STATUS_USED);
        handle().updateAdv(item.getAdvInfo());
    }

    /**
     * The request part of a position: "positionId:version," of the stored ads.
     */
    public String getAdvTypeInfo(String positionId) {
        return handle().getTypeParam(positionId);
    }
}
