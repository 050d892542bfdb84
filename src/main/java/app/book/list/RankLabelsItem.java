/*
 * Turns a JSON object's labels array into LabelItem entries, copying the object's single bookId
 * into every label.
 */
package app.book.list;

import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankLabelsItem extends BaseCard2 {

  public static class LabelItem {
    public long labelId;
    public String labelName;
    public String url;

    public long bookId;
  }

  public List<LabelItem> labels;


  @Override
  public void parseData(JSONObject object) {
    if (object != null) {
      try {
        JSONArray labelsJA =  object.optJSONArray("labels");
        long bookId = object.optLong("bookId");
        // labels stays null, not an empty list, when the array is missing or empty.
        if (labelsJA != null && labelsJA.length() > 0) {
          labels = new ArrayList<>();
          for (int index = 0; index < labelsJA.length(); index++) {
            // getJSONObject throws on a non-object element. The catch logs it and keeps the labels
            // added so far, so [obj, 5, obj] leaves one label.
            JSONObject labelJo = labelsJA.getJSONObject(index);
            LabelItem labelItem = new LabelItem();
            labelItem.labelId = labelJo.optLong("labelId");
            labelItem.labelName =  labelJo.optString("labelName");
            labelItem. url =  labelJo.optString("url");
            labelItem.bookId = bookId;
            labels.add(labelItem);
          }
        }
      } catch (JSONException e) {
        Log.printErrStackTrace(e, null, null);
      }
    }
  }

  public List<LabelItem> getLabels() {
    return labels;
  }

}
