/*
 * Holds one link entry's id, icon, title and target URL, which parseData reads from JSON and the
 * getters return unchanged.
 */
package app.book.list;

import org.json.JSONObject;

public class ExclusiveLinkItem extends BaseCard2 {

  public int itemId;
  public String iconUrl;
  public String title;
  public String linkUrl;

  public String getUrl() {
    return linkUrl;
  }

  public String getIcon() {
    return iconUrl;
  }

  public int getId() {
    return itemId;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public void parseData(JSONObject jsonObject) {
    // Missing keys give 0 or empty strings instead of throwing.
    this.itemId = jsonObject.optInt("id");
    this.iconUrl = jsonObject.optString("icon");
    this.title = jsonObject.optString("title");
    this.linkUrl = jsonObject.optString("url");
  }
}
