/*
 * Fetches advertisements from the shared AdvertisementHandle by fixed page id, and maps ads or
 * string keys to integer place types that key the per-type New-tip flag read and written through
 * CommonConfig. Both fetchers return null rather than throwing when nothing suitable is found.
 */
package app.advertisement;

import app.adv.service.AdvInfo;

import com.qq.reader.adv.handler.AdvertisementHandle;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.BaseApplication;

import java.util.List;

/**
 * 广告相关工具类
 */
public class AdvertisementUtils {

  /**
   * 获取弹窗广告
   */
  public static AdvInfo getPopupAdvertisement() {
    List<AdvInfo> list = AdvertisementHandle.getInstance(BaseApplication.Companion.getINSTANCE().getApplicationContext())
        .getAdvList("102762");
    // Only the first entry is considered; if it is null or its type is not 1, the method returns
    // null even when later entries exist.
    if (list != null && list.size() > 0) {
      AdvInfo advInfo = list.get(0);
      if (advInfo != null && (advInfo.getType() == 1)) {
        return advInfo;
      }
    }
    return null;
  }

  /**
   * 获取轮播广告
   */
  public static AdvInfo getRotatingAdvertisement(int index) {
    List<AdvInfo> list = AdvertisementHandle.getInstance(BaseApplication.Companion.getINSTANCE().getApplicationContext())
        .getRotationAdvList("102713");
    if (list != null && list.size() > 0) {
      // The modulo wraps the caller's counter over the list, so index 5 on a three-item list
      // selects element 2.
      AdvInfo advInfo = list.get(index % list.size());
      if (advInfo != null) {
        return advInfo;
      }
    }
    return null;
  }

  /**
   * 把广告的PageId转换为tipType
   */
  public static int getAdvPlaceType(String pageId) {
    int placeType = -1;
    // Only the rotation page id requested above maps to 1; any other id, including null, yields
    // -1.
    if ("102713".equals(pageId)) {
      placeType = 1;
    }
    return placeType;
  }

  /**
   * 把key转换为tipType
   */
  public static int getTipTypeForKey(String key) {
    int placeType = -1;
    if ("TYPE_SKIN_LIST_UPDATE".equals(key)) {
      placeType = 2;
    }
    return placeType;
  }

  /**
   * 广告是否配置为可以显示New提示
   */
  public static boolean isAdvNewTipEnabled(Object object) {
    if (object != null) {
      if (object instanceof AdvInfo) {
        // An AdvInfo is keyed by its page id and a String by its tip key, and unmapped values of
        // either kind use -1. Null or any other object type returns false here and is ignored by
        // the setter.
        return CommonConfig.getAdvNewTipConfig(getAdvPlaceType(((AdvInfo) object).getPageId()));
      }
      if (object instanceof String) {
        return CommonConfig.getAdvNewTipConfig(getTipTypeForKey((String) object));
      }
    }
    return false;
  }

  /**
   * 设置广告是否可以显示New提示状态
   */
  public static void setAdvNewTipEnabled(Object object, boolean enable) {
    if (object != null) {
      if (object instanceof AdvInfo) {
        CommonConfig.setAdvNewTipConfig(getAdvPlaceType(((AdvInfo) object).getPageId()), enable);
      }
      if (object instanceof String) {
        CommonConfig.setAdvNewTipConfig(getTipTypeForKey((String) object), enable);
      }
    }
  }
}
