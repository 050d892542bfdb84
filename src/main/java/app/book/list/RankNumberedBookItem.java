/*
 * Binds one book in a numbered inventory list and sends a tap to the book detail page. parseData
 * fills the suffixed fields, including the column intro and the isFirst flag. onItemAction uses
 * them to show the intro only above the first item, number the row, and set the title, review,
 * author, finished tag and cover. Exposure and click events use the fixed key "inventory" rather
 * than a page name, so they are sent for every bound row and for every tap that passes the id
 * check.
 */
package app.book.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.hms.pay.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

import app.facade.click.ItemClickContext;

public class RankNumberedBookItem extends RankBookCard {
   
  public String unit3;
  public String author3;
  public String bookId3;
  public String title;
  public int rankDiff3;
  public int year3;
  public boolean isFirst = false;
  public int finished3;
  public String columnId3;
  public String intro;
  public String sellingPoint;
  public String shortIntro;

  @Override
  public void onItemAction(View itemView, int position, String searchKey) {
    // 更新数据
    TextView tv_intro = (TextView) itemView.findViewById(R.id.tv_col_intro);
    View divider = (View) itemView.findViewById(R.id.divider);
    // Only the item flagged isFirst shows the column intro and drops the divider; every other item
    // hides the intro and shows the divider.
    if (isFirst()) {
      tv_intro.setVisibility(View.VISIBLE);
      tv_intro.setText(getIntro());
      divider.setVisibility(View.GONE);
    } else {
      tv_intro.setVisibility(View.GONE);
      divider.setVisibility(View.VISIBLE);
    }

    TextView tvRankNum = (TextView) itemView.findViewById(R.id.rank_topbook_ranking_tv);
    TextView tvDescRankPoint = (TextView) itemView.findViewById(R.id.rank_topbook_getpoint_tv);
    // Rows 0, 1 and 2 each get their own badge background, and every later row shares a fourth.
    // The text is always the one-based rank, so position 9 shows "10".
    if (position == 0) {
      tvRankNum.setBackgroundResource(2131233032);
    } else if (position == 1) {
      tvRankNum.setBackgroundResource(2131233033);
    } else if (position == 2) {
      tvRankNum.setBackgroundResource(2131233034);
    } else {
      tvRankNum.setBackgroundResource(2131233036);
    }
    tvRankNum.setText(String.valueOf(position + 1));
    tvDescRankPoint.setText(getSellingPoint());
    
    ImageView coverImg = (ImageView) itemView.findViewById(R.id.iv_cover);
    TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
    TextView tv_exerpt = (TextView) itemView.findViewById(R.id.tv_excerpts);
    TextView tv_author = (TextView) itemView.findViewById(R.id.tv_author);
    TextView tv_finish = (TextView) itemView.findViewById(R.id.tv_type);
    tv_title.setText(this.getTitle());
    // Unlike the visibility toggles around it, the review view is never hidden; an empty review
    // only clears its text.
    if (!TextUtils.isEmpty(getShortIntro())) {  
      tv_exerpt.setText("小编点评：" + this.getShortIntro());
    } else {
      tv_exerpt.setText("");
    }
    tv_author.setText(getAuthor());
    // Only a finished value of exactly 1 shows the status label.
    if (this.getFinished() == 1) {
      tv_finish.setVisibility(View.VISIBLE);
    } else {
      tv_finish.setVisibility(View.GONE);
    }
    // A missing or non-numeric id falls back to 0, and the cover URL is still looked up for book
    // id 0.
    long coverBid = 0;
    try {
      coverBid = Long.parseLong(this.bookId3);
    } catch (NumberFormatException e) {
      // ignore
    }
    String bookImgURL = CommonUtility.getMatchIconUrlByBid(Long.valueOf(coverBid));
    ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
        bookImgURL, coverImg, ImageUtils.getLocalstoreCommonOptions());
    // The searchKey argument is overwritten with a constant, so the exposure event, carrying only
    // the column id, is committed on every bind.
    searchKey = "inventory";
    if (!TextUtils.isEmpty(searchKey)) {
      (new ExposureEvent.Builder(searchKey)).setColId(getColumnId3())
          .build().commit();
    }
  }

  @Override
  public int getFinished() {
    return this.finished3;
  }

  @Override
  public int getRankDiff() {
    return this.rankDiff3;
  }

  @Override
  public String getId() {
    return bookId3;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getUnit() {
    return unit3;
  }

  @Override
  public int getYear() {
    return year3;
  }

  public String getColumnId3() {
    return this.columnId3;
  }

  public String getIntro() {
    return this.intro;
  }

  public String getSellingPoint() {
    return this.sellingPoint;
  }

  public String getShortIntro() {
    return this.shortIntro;
  }

  public boolean isFirst() {
    return this.isFirst;
  }

  @Override
  public void parseData(JSONObject jo) {
    String colTitle = jo.optString("NEW_RANK_ACTION_COLUMNTITLE");
    // The column intro shown on the first row comes from this key, not from "intro".
    intro = jo.optString("NEW_RANK_ACTION_COLUMNINTRO");
    columnId3 =  jo.optString("columnId");
    String titleGroupId = jo.optString("rank_title");
    String slogan = jo.optString("slogon");
    String frequency = jo.optString("frequency");
    // An absent unit gets the default directly, while an explicit JSON null arrives as the text
    // "null" and is mapped to the same default.
    unit3 =  jo.optString("unit", "阅读");
    unit3 =  unit3.equals("null") ? "阅读" : unit3;
    author3 =  jo.optString("author");
    int readNum = jo.optInt("num");
    sellingPoint =  jo.optString("sellingPoint");
    finished3 = jo.optInt("finished");
    bookId3 =  jo.optString("id");
    title =  jo.optString("title");
    shortIntro =  jo.optString("shortIntro");
    rankDiff3 = jo.optInt("rankDiff");
    year3 = jo.optInt("year");
    this.isFirst = jo.optBoolean("isFirst", false);
  }

  @Override
  public void dispatch(ItemClickContext context) {
    // Ids that do not parse, or that parse to zero or less, end the tap before navigation and
    // before the click event.
    long bid = 0;
    try {
      bid = Long.parseLong(getId());
    } catch (Exception e) {
      // ignore
    }
    if (bid <= 0) {
      return;
    }
    Bundle b = new Bundle();
    b.putString("KEY_JUMP_PAGENAME", "DetailPage");
    b.putLong("URL_BUILD_PERE_BOOK_ID", bid);
    // Navigation errors are only logged, and the click event still follows.
    try {
      ARouter.getInstance().build("/bookStore/bookDetail").with(b).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(context.getFromActivity());
    } catch (Exception e) {
      Log.printErrStackTrace(e, null, null);
    }
    String searchKey = "inventory";
    if (!TextUtils.isEmpty(searchKey)) {
      (new ClickEvent.Builder(searchKey))
          .setColId(getColumnId3())
          .setBeaconId("J_116")
          .setDataType("bid")
          .setDataID(getId())
          .build().commit();
    }
  }

  @Override
  public String getAuthor() {
    return this.author3;
  }
}
