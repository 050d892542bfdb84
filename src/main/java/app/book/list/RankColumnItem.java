/*
 * Holds one rank column parsed from JSON, including an optional ordered map of sub-rank column ids
 * to titles and the raw sub-rank array text. It also carries an expanded flag that parseData never
 * touches and callers set through setExpanded.
 */
package app.book.list;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankColumnItem extends BaseCard2 {

  public String itemId;
  public String title;
  public String columnId;
  public String intro;

  public LinkedHashMap<String, String> subRanks;
  public String subRanksJson;
  public boolean tenYears;

  public boolean expanded = false;

  public String getColumnId() {
    return columnId;
  }

  public String getIntro() {
    return intro;
  }

  public LinkedHashMap<String, String> getSubRanks() {
    return subRanks;
  }

  public String getSubRanksJson() {
    return subRanksJson;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public boolean isTenYears() {
    return tenYears;
  }

  public String getId() {
    return itemId;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public void parseData(JSONObject jo) {
    itemId = jo.optString("id");
    String titleGroupId = jo.optString("rank_title");
    columnId =  jo.optString("columnId");
    title = jo.optString("title");
    // intro is only assigned when the key exists, so otherwise it keeps its earlier value, which
    // is null on a fresh item.
    if (jo.has("intro")) {
      intro = jo.optString("intro");
    }

    if (jo.has("tenYears")) {
      tenYears =  jo.optBoolean("tenYears");
    } else {
      tenYears = false;
    }
    // If the key exists but is not an array, the map is empty and the JSON text is null. A
    // repeated columnId keeps its first position in the map but takes the later title.
    if (jo.has("subRanks")) {
      JSONArray subRankArr = jo.optJSONArray("subRanks");
      subRanks = new LinkedHashMap<>();
      subRanksJson = subRankArr != null ? subRankArr.toString() : null;
      if (subRankArr != null) {
        for (int i = 0; i < subRankArr.length(); i++) {
          JSONObject subRankObject = subRankArr.optJSONObject(i);
          subRanks.put(subRankObject.optString("columnId"), subRankObject.optString("title"));
        }
      }
    }
  }

  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }
}
