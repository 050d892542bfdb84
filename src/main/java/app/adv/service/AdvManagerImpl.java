/*
 * Implements AdvManager as a thin facade. Nearly every method forwards to AdvertisementHandle
 * bound to the application context, to BookAdvertisementHandle, or to AdvertisementUtils, adding
 * only empty-list handling and casts. An instance can come from ARouter through the route
 * annotation or from getInstance, and the two are separate objects. The synchronized methods
 * therefore serialize lookups per instance only.
 */
package app.adv.service;

import android.content.Context;

import app.advertisement.AdvertisementUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.adv.handler.AdvertisementHandle;
import com.qq.reader.adv.handler.BookAdvertisementHandle;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@Route(name = "AdvManager", path = "/adv/service/manager")
public class AdvManagerImpl implements AdvManager {

    public Context context;

    public static AdvManagerImpl instance;

    /**
     * Lazy accessor for code outside ARouter; the router creates its own provider object and does
     * not go through this method.
     */
    public static AdvManagerImpl getInstance(){
        if(instance == null){
            instance = new AdvManagerImpl();
        }

        return instance;
    }

    public AdvManagerImpl() {
        // Reads the application context at construction, so the application object must already
        // exist before this class is instantiated.
        this.context = BaseApplication.Companion.getINSTANCE().getApplicationContext();
        new Random();
    }

    @Override
    public void saveAdv(AdvInfo info) {
        AdvertisementHandle.getInstance(context).saveAdv(info);
    }

    @Override
    public void removeBookAdv(String bookName) {
        BookAdvertisementHandle.removeBookAdv(bookName);
    }

    @Override
    public String getFirstAdvTitle() {
        // Reads the flavor-specific secondary key, which is null on flavors AdvPositionIds does
        // not set; an empty list yields an empty string, never null.
        List<AdvInfo> advInfos = AdvertisementHandle.getInstance(context).getAdvs(AdvPositionIds.secondaryPosId);
        if(advInfos.size() > 0){
            return advInfos.get(0).getAdvTitle();
        }

        return "";
    }

    @Override
    public synchronized AdvInfo getFirstAdvByKey(String key) {
        ArrayList<AdvInfo> advInfoList = getAdvList(key);
        // Null and empty lists both produce null, so callers cannot tell a missing key from one
        // with no ads.
        if (advInfoList != null && advInfoList.size() > 0) {
            return advInfoList.get(0);
        }
        return null;
    }

    @Override
    public void clearAdvs() {
        AdvertisementHandle.getInstance(context).clearAdvs();
    }

    @Override
    public synchronized ArrayList<AdvInfo> getCachedAdvs(String key) {
        // The cast requires the handle to return an ArrayList; any other List implementation
        // throws ClassCastException here.
        return (ArrayList<AdvInfo>) AdvertisementHandle.getInstance(context).getCachedAdvs(key);
    }

    @Override
    public void init(Context context) {
        Log.d("AdvManager", "init ");
    }

    @Override
    public AdvInfo getNextAdv() {
        return AdvertisementUtils.getPopupAdvertisement();
    }

    @Override
    public void updateAdvShown(AdvInfo info, boolean isShown) {
        AdvertisementHandle.getInstance(context).setAdvShown(info, isShown);
    }

    @Override
    public synchronized ArrayList<AdvInfo> getAdvList(String key) {
        return (ArrayList<AdvInfo>) AdvertisementHandle.getInstance(context).getAdvs(key);
    }

    @Override
    public AdvInfo getAdvAt(int statEventCode) {
        return AdvertisementUtils.getRotatingAdvertisement(statEventCode);
    }

    @Override
    public void setObjectAdvFlag(Object object, boolean flag) {
        AdvertisementUtils.setAdvNewTipEnabled(object, flag);
    }

    @Override
    public boolean isObjectAdv(Object object) {

        return AdvertisementUtils.isAdvNewTipEnabled(object);
    }

    @Override
    public AdvInfo getFirstAdv() {
        // Unlike getFirstAdvByKey, this reads a fixed position key and does not synchronize.
        List<AdvInfo> advInfos = AdvertisementHandle.getInstance(context).getAdvs("104393");
        if(advInfos != null && advInfos.size()> 0){
            return advInfos.get(0);
        }

        return null;
    }

    @Override
    public ArrayList<AdvInfo> getAdvInfos(String key) {
        // Returns exactly getAdvList's result, including its cast and its lock on this instance.
        return getAdvList(key);
    }

    @Override
    public void pullAdv() {
        AdvertisementHandle.getInstance(context).getAdListFormServer();
    }

    @Override
    public void pullAdvertisement() {
        pullAdv();
    }
}
