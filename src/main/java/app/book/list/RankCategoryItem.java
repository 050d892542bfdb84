/*
 * Holds one category entry parsed from JSON: the top-level icon, title and command, descriptive
 * fields from an optional extinfo object, a list of sub-categories and an optional ad value.
 * getItemTitle and getItemImageUrl are aliases that return the extinfo desc and icon.
 */
package app.book.list;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankCategoryItem extends BaseCard2 {

  public String icon;
  public String title;
  public String cmd;
  public JSONObject extInfo;
  public String desc;
  public String extIcon;
  public JSONArray catInfos;
  public ArrayList<CategoryInfo> catInfoList = new ArrayList<>();
  public int style;
  public String adValue;

  public String getCmd() {
    return cmd;
  }

  public String getDesc() {
    return desc;
  }

  public String getExtIcon() {
    return extIcon;
  }

  public int getStyle() {
    return style;
  }

  public String getAdValue() {
    return adValue;
  }

  public String getItemTitle() {
    return desc;
  }

  public String getItemImageUrl() {
    return extIcon;
  }

  public String getIcon() {
    return icon;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public void parseData(JSONObject jo) {

    icon = jo.optString("icon");
    title = jo.optString("title");
    cmd = jo.optString("cmd");
    String cmdParams = jo.optString("cmdparams");

    extInfo = jo.optJSONObject("extinfo");
    int type = 0;
    // Without an extinfo object, desc and extIcon stay null rather than empty.
    if (extInfo != null) {
      type = extInfo.optInt("type");
      desc = extInfo.optString("desc");
      extIcon = extInfo.optString("icon");
    }

    catInfos = jo.optJSONArray("catinfos");
    // Entries that are not JSON objects are skipped, so catInfoList can be shorter than the array.
    // The list is only appended to, so a second parse on the same instance adds to the earlier
    // entries.
    if (catInfos != null) {
      int len = catInfos.length();
      for (int i = 0; i < len; i++) {
        CategoryInfo info = new CategoryInfo();
        JSONObject obj = catInfos.optJSONObject(i);
        if (obj != null) {
          int cid = obj.optInt("catid");
          String cName = obj.optString("catname");
          String cPicUrl = obj.optString("picurl");
          info.catId = cid;
          info.catName = cName;
          info.picUrl = cPicUrl;
          catInfoList.add(info);
        }
      }
    }

    JSONObject adObj = jo.optJSONObject("ad");
    // adValue is left null when there is no ad object.
    if (adObj != null) {
      adValue = adObj.optString("value");
    }
  }

  public void setStyle(int style) {
    this.style = style;
  }

  public void setReserved(int value) {
  }

  public class CategoryInfo {
    public int catId;
    public String catName;
    public String picUrl;
  }
}
