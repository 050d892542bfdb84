/*
 * Parses the reading-time JSON response and derives weekly progress from it. parseJson fills
 * periods, awards and three counters; getTotalReadMinutes adds local time from
 * StatisticsConstant.READ_LOCALTIME to weekMinutes. getCurrentPeriodIndex counts the periods
 * reached, getAwardTotal sums status-1 award counts among them, and hasReward and isFinished are
 * built on that sum.
 */
package app.readtime;

import android.text.TextUtils;

import com.qq.reader.common.monitor.define.StatisticsConstant;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReadTimeData {
  public List<Integer> periods = new ArrayList<>();
  public List<Award> awards = new ArrayList<>();
  public int remainingTime;
  public int weekMinutes;
  public int rankRatio;

  public boolean parseJson(String result) {
    // Null or empty input returns false before any field changes.
    if (TextUtils.isEmpty(result)) {
      return false;
    }
    JSONObject root;
    try {
      root = new JSONObject(result);
      String code = root.optString("code");
      // Lists are appended to, never cleared, so each response needs a fresh instance, as
      // ReadTimeCard provides.
      if (!"0".equals(code)) {
        return false;
      }
      JSONArray array = root.optJSONArray("period");
      // A missing "period" or "award" array makes optJSONArray return null; the resulting
      // exception is caught below and false is returned, possibly after periods was partly filled.
      for (int i = 0; i < array.length(); i++) {
        periods.add(array.optInt(i));
      }
      array = root.optJSONArray("award");
      for (int i = 0; i < array.length(); i++) {
        JSONObject o = array.optJSONObject(i);
        Award a = new Award();
        a.setCount(o.optInt("count"));
        a.setId(o.optInt("id"));
        a.setStatus(o.optInt("status"));
        a.setTitle(o.optString("title"));
        a.setType(o.optInt("type"));
        awards.add(a);
      }
      remainingTime = root.optInt("remainingTime");
      weekMinutes = root.optInt("weekMinutes");
      rankRatio = root.optInt("rankRatio");
    } catch (Exception e) {
      Log.e("UserReadTimeData", e.getMessage());
      return false;
    }
    return true;
  }

  // 已达到的阶段数,没有阶段时返回-1.
  public int getCurrentPeriodIndex() {
    long readTime = getTotalReadMinutes();

    if (periods.size() <= 0) {
      return -1;
    }
    // With periods [30, 60, 120]: 130 minutes returns 3, 45 returns 1 (first period above it is
    // 60), and 10 returns 0.
    if (readTime >= periods.get(periods.size() - 1)) {
      return periods.size();
    }
    for (int i = 0; i < periods.size(); i++) {
      if ((readTime - periods.get(i)) < 0) {
        return i;
      }
    }
    return -1;
  }

  public int getRankRatio() {
    return rankRatio;
  }

  public int getRemainingTime() {
    return remainingTime;
  }

  public int getTotalReadMinutes() {
    //weekMinutes不计算用户本次离线修改的阅读时间
    return weekMinutes + (int) StatisticsConstant.READ_LOCALTIME / 1000 / 60;
  }

  public boolean hasReward() {
    int total = getAwardTotal();
    return total > 0;
  }

  public int getAwardTotal() {
    int total = 0;
    // With no periods the bound is -1 and the loop never runs; award i is paired with period i,
    // e.g. index 2 and awards with status [1, 0] and count [5, 3] gives 5.
    for (int i = 0; i < getCurrentPeriodIndex(); i++) {
      int length = awards.size();
      if (length > 0 && i < length) {
        if (awards.get(i).getStatus() == 1) {
          total += awards.get(i).getCount();
        }
      }
    }
    return total;
  }

  public boolean isInProgress() {
    return !isFinished();
  }

  public boolean isFinished() {
    int length = periods.size();
    // Only weekMinutes is compared, not getTotalReadMinutes, so local unsynced time cannot finish
    // the week; a pending status-1 award also keeps it in progress.
    if (length > 0 && weekMinutes >= periods.get(length - 1) && getAwardTotal() == 0) {
      return true;
    }
    return false;
  }

  /**
   * Only count and status are stored, the two fields getAwardTotal reads.
   */
  public class Award {
    public int count;
    public int status;

    public int getCount() {
      return count;
    }

    public void setCount(int count) {
      this.count = count;
    }

    public void setId(int id) {
    }

    public void setTitle(String title) {
    }

    public void setType(int type) {
    }

    public int getStatus() {
      return status;
    }

    public void setStatus(int status) {
      this.status = status;
    }
  }
}
