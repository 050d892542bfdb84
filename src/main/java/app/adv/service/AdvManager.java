/*
 * Service contract, exposed as an ARouter provider, for caching and querying ads by position key,
 * flagging arbitrary objects as ad-bearing, picking popup and rotating ads, and refreshing the
 * cache. Single-ad getters return the first entry of a keyed list.
 */
package app.adv.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

/**
 * 广告管理相关服务
 */
public interface AdvManager extends IProvider {
    /**
     * 缓存广告信息
     */
    void saveAdv(AdvInfo info);

    /**
     * 更新广告展示状态
     */
    void updateAdvShown(AdvInfo info, boolean isShown);

    /**
     * 对对象设置是否展示广告标识
     */
    void setObjectAdvFlag(Object object, boolean flag);

    /**
     * 判断对象是否展示广告
     */
    boolean isObjectAdv(Object object);

    /**
     * 移除书籍相关广告
     */
    void removeBookAdv(String bookName);

    /**
     * 根据广告循环标识获取广告信息
     */
    AdvInfo getAdvAt(int statEventCode);

    /**
     * 获取第一个广告信息的标题
     */
    String getFirstAdvTitle();

    /**
     * 获取第一个广告信息
     */
    AdvInfo getFirstAdv();

    /**
     * 根据广告id获取第一个广告信息
     */
    AdvInfo getFirstAdvByKey(String key);

    /**
     * 清除所有广告
     */
    void clearAdvs();

    /**
     * 获取弹窗广告信息
     */
    AdvInfo getNextAdv();

    /**
     * 根据广告id获取广告信息列表
     */
    ArrayList<AdvInfo> getAdvList(String key);

    /**
     * 获取缓存的广告列表
     */
    ArrayList<AdvInfo> getCachedAdvs(String key);

    /**
     * 某个位置的广告列表
     */
    ArrayList<AdvInfo> getAdvInfos(String key);

    /**
     * 从服务器拉取广告
     */
    void pullAdv();

    /**
     * Has no doc comment of its own; AdvManagerImpl implements it by calling pullAdv.
     */
    void pullAdvertisement();


}
