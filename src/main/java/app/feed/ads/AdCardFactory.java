/*
 * Lazily creates one shared factory using double-checked locking on the class, and the volatile
 * field lets other threads see a fully built instance. createCard always builds a new
 * TopBannerCard.
 */
package app.feed.ads;

import android.app.Activity;

/**
 * 广告卡片工厂
 */
public class AdCardFactory {

    public static volatile AdCardFactory instance = null;

    public static AdCardFactory getInstance(){
        if( instance == null ){
            synchronized (AdCardFactory.class){
                if( instance == null ){
                    instance = new AdCardFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 创建头卡广告卡片
     */
    public AdCard createCard(Activity activity) {
        return new TopBannerCard(activity);
    }
}
