/*
 * Named, tagged holder of a JSON parameter object that can be rendered as a query string.
 */
package app.feed.card;

import java.util.Iterator;

import org.json.JSONObject;

public class QueryParams {

  public JSONObject params;

  public String name;

  public String tag;

  public QueryParams(String name,String tag) {
    this.name = name;
    this.tag = tag;
  }

  public String getName() {
    return this.name;
  }

  public String getTag() {
    return this.tag;
  }

  public JSONObject getParams() {
    return params;
  }

  public String toQueryString() {
    if(this.params == null) {
      return "";
    }
    StringBuilder stringBuilder = new StringBuilder();
    Iterator<String> keys = params.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      // Values are appended as text without URL encoding; e.g. params {"a":1,"b":"x"} give
      // "a=1&b=x", in the JSONObject's key iteration order.
      String value = params.optString(key);
      if (value != null) {
        // The separator goes before every pair except the first.
        if (stringBuilder.length() > 0) {
          stringBuilder.append("&");
        }
        stringBuilder.append(key);
        stringBuilder.append("=");
        stringBuilder.append(value);
      }
    }
    return stringBuilder.toString();
  }

  public void setParams(JSONObject params) {
    this.params = params;
  }
}
