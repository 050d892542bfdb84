/*
 * Static whitelist checks decide whether a card's module/type pair and its style id can be shown,
 * with separate lists for the Huawei build flavor and all others. Both checks return true
 * unconditionally while enabled is false. Otherwise each rejected value is logged as an error
 * before false is returned.
 */
package app.feed.card;

import com.qq.reader.common.utils.FlavorUtils;
import com.tencent.mars.xlog.Log;

public class FeedCardFilter {

  /**
   * Global switch shared by both checks; setting it false lets every card through.
   */
  public static boolean enabled = true;
  public static String logTag = "FeedCardFilter";

  //卡片type和module的支持控制
  public static boolean isCardTypeSupported(int cardModuleType,int cardTypeId) {
    if(!enabled) {
      return true;
    }
    // The two flavors differ only for module 1003, where Huawei also accepts type 13; e.g. module
    // 1003 with type 13 passes here but fails in the else branch.
    if(FlavorUtils.isHuaWei()) {
      switch (cardModuleType) {
        case 0:
          if (cardTypeId == 10) {
            return true;
          }
          break;
        case 1:
          if (cardTypeId == 2 || cardTypeId == 6) {
            return true;
          }
          break;
        case 1003:
          if (cardTypeId == 13 || cardTypeId == 14 || cardTypeId == 16) {
            return true;
          }
          break;
        default:
          break;
      }
    } else {
      switch (cardModuleType) {
        case 0:
          if (cardTypeId == 10) {
            return true;
          }
          break;
        case 1:
          if (cardTypeId == 2 || cardTypeId == 6) {
            return true;
          }
          break;
        case 1003:
          if (cardTypeId == 14 || cardTypeId == 16) {
            return true;
          }
          break;
        default:
          break;
      }
    }
    Log.e(logTag,"card not support - module " + cardModuleType + " type " + cardTypeId);
    return false;
  }

  public static boolean isCardStyleSupported(int cardStyleId) {
    if(!enabled) {
      return true;
    }
    boolean styleSupported = false;
    if(FlavorUtils.isHuaWei()) {
      switch (cardStyleId) {
        case 31:
        case 32:
        case 33:
        case 34:
        case 37:
        case 38:
        case 39:
        case 43:
        case 46:
        case 47:
        case 49:
        case 51:
        case 53:
        case 54:
          styleSupported = true;
      }
    } else {
      // Style ids 49, 51, 53 and 54 are accepted in both flavors; every other id listed here is
      // accepted only outside the Huawei flavor.
      if (cardStyleId == 4 || cardStyleId == 5 || cardStyleId == 7 || cardStyleId == 8 || cardStyleId == 9 || cardStyleId == 13 || cardStyleId == 49 || cardStyleId == 51 || cardStyleId == 16 || cardStyleId == 17 || cardStyleId == 53 || cardStyleId == 54) {
        styleSupported = true;
      }
    }
    if(!styleSupported) {
      Log.e(logTag, "card not support - style " + cardStyleId);
    }
    return styleSupported;
  }
}
