/*
 * Caches the child views of one bookshelf list row and offers setters that switch their
 * visibility, text and style. The constructor looks up each view once from the row passed in, so
 * later setters only touch the cached fields. mediaType is shared state: setMediaType has to run
 * before setActionText for the audio label to be chosen. setLoadingVisible(true) hides tagText,
 * actionText and timeText, and showing them again is left to setActionVisible and setTimeText.
 */
package app.bookshelf;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.reader.links.StringUtil;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.DateTimeUtils;
import com.tencent.mars.xlog.Log;

public class BookShelfItemHolder {
  public ImageView cover;
  public TextView title;
  public TextView rebateText;
  public TextView tagText;
  public TextView actionText;
  public TextView timeText;
  public TextView formatLabel;
  public View specialLayout;
  public View badgeView;
  public ImageView loadingView;
  public ImageView flagIcon;
  public CheckBox checkBox;
  public ImageView extraIcon;
  public Context context;
  /**
   * Defaults to 2; setActionText only switches its label when the value is 4.
   */
  public int mediaType = 2;

  /**
   * Each lookup searches only the row view passed in, so an id absent from that layout leaves its
   * field null; only the checkbox setters test for null.
   */
  public BookShelfItemHolder(View binded, Context context) {
    this.context = context;
    this.cover = (ImageView) binded.findViewById(R.id.iv_cover);
    this.title = (TextView) binded.findViewById(R.id.tv_title);
    this.rebateText = (TextView) binded.findViewById(R.id.tv_rabate);
    this.tagText = (TextView) binded.findViewById(R.id.tv_tag);
    this.actionText = (TextView) binded.findViewById(R.id.tv_action);
    this.timeText = (TextView) binded.findViewById(R.id.tv_time);
    this.formatLabel = (TextView) binded.findViewById(R.id.formatLabelView);
    ViewStub vs = (ViewStub) binded.findViewById(R.id.stub_immersion);
    this.specialLayout = binded.findViewById(R.id.book_shelf_special_image);
    ImageView specialImageView = (ImageView) binded.findViewById(R.id.book_shelf_special_image_child);
    this.badgeView = binded.findViewById(R.id.badgeView);
    this.loadingView = (ImageView) binded.findViewById(R.id.iv_loading);
    this.flagIcon = (ImageView) binded.findViewById(R.id.iv_flag);
    this.checkBox = (CheckBox) binded.findViewById(R.id.checkbox);
    this.extraIcon = (ImageView) binded.findViewById(R.id.iv_extra);
  }

  public void setBookId(String bid) {
    // Dereferencing bid makes a null id fail here with NullPointerException; the hash value itself
    // is discarded.
    bid.hashCode();
  }

  /**
   * Throws NullPointerException for a null value, as setBookId does.
   */
  public void checkNotNull(String value) {
    setBookId(value);
  }

  public void setMediaType(int mediaType) {
    this.mediaType = mediaType;
  }

  public void setTitle(String title) {
    // A failure in setText is logged under the row tag instead of propagating, so one bad title
    // does not stop the rest of the row from being bound.
    try {
      this.title.setText(title);
    } catch (Exception x) {
      Log.printErrStackTrace("BookShelfListItem", x, null, null);
    }
  }

  public void setFlagVisible(boolean visible) {
    if (visible) {
      flagIcon.setVisibility(View.VISIBLE);
    } else {
      flagIcon.setVisibility(View.GONE);
    }
  }

  public void setCheckBoxVisible(boolean visible) {
    // The null test lets rows whose layout has no checkbox ignore this call.
    if (checkBox != null) {
      if (visible)
        checkBox.setVisibility(View.VISIBLE);
      else
        checkBox.setVisibility(View.GONE);
    }
  }

  public void setRebateText(String rebateText, boolean isCanCharge) {
    try {
      // isCanCharge is carried as the view's selected state, set before the text; both calls share
      // one try so any failure is only logged.
      this.rebateText.setSelected(isCanCharge);
      this.rebateText.setText(rebateText);
    } catch (Exception e) {
      Log.printErrStackTrace("BookShelfListItem", e, null, null);
    }
  }

  public void setRebateColor(int color) {
    // color is a color resource id resolved through the context, not an ARGB value.
    rebateText.setTextColor(context.getResources().getColor(color));
  }

  public void setEnabledState(boolean state) {
  }

  public void setChecked(boolean checked) {
    if (checkBox != null) {
      checkBox.setChecked(checked);
    }
  }

  public void setTimeText(long time, boolean show) {
    timeText.setVisibility(View.VISIBLE);
    // The caller passes milliseconds and getTimeStr receives seconds, e.g. 1,700,000,000,000 ms
    // becomes 1,700,000,000 s.
    timeText.setText(DateTimeUtils
        .getTimeStr(time / 1000));
  }

  public void setBadgeVisible(boolean visible) {
    if (visible) {
      badgeView.setVisibility(View.VISIBLE);
    } else {
      badgeView.setVisibility(View.GONE);
    }
  }

  public void setLoadingVisible(boolean visible) {
    if (visible) {
      loadingView.setVisibility(View.VISIBLE);
      // The background is cast to AnimationDrawable; stopping it and selecting frame 0 before
      // start makes the animation restart from its first frame instead of resuming mid-loop.
      AnimationDrawable ad = (AnimationDrawable) loadingView
          .getBackground();
      if (ad.isRunning()) {
        ad.stop();
      }
      ad.selectDrawable(0);
      ad.start();

      // While loading, the three status texts are hidden so only the spinner occupies that area.
      tagText.setVisibility(View.GONE);
      actionText.setVisibility(View.GONE);
      timeText.setVisibility(View.GONE);
    } else {
      // The animation is stopped and the view hidden only when it is currently visible, so
      // repeated hide calls do nothing.
      if (loadingView.getVisibility() == View.VISIBLE) {
        AnimationDrawable ad = (AnimationDrawable) loadingView
            .getBackground();
        if (ad != null)
          ad.stop();
        loadingView.setVisibility(View.GONE);
      }
    }
  }

  public void setExtraIconVisible(boolean visible) {
    if (visible) {
      extraIcon.setVisibility(View.VISIBLE);
    } else {
      extraIcon.setVisibility(View.GONE);
    }
  }

  public void setFormatLabel(String format) {
    String text = null;
    if (format != null) {
      // Takes the text after the last dot, e.g. "book.epub" gives "epub", shown as "EPUB" at
      // 11dip; null, no dot or a trailing dot leave text null or empty.
      int lastIndex = format.lastIndexOf(".");
      if (lastIndex != -1) {
        text = format.substring(lastIndex + 1, format.length());
      }
    }
    if (text != null && text.length() > 0) {
      formatLabel.setText(text.toUpperCase());
      formatLabel.setVisibility(View.VISIBLE);
      formatLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
    } else {
      // Without an extension the label stays visible but empty at 10dip; hideFormatLabel is the
      // call that removes it.
      formatLabel.setVisibility(View.VISIBLE);
      formatLabel.setText("");
      formatLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
    }
  }

  public void setSpecialVisible(String id) {
    if (StringUtil.isSpecialBook(id)) {
      specialLayout.setVisibility(View.VISIBLE);
    } else {
      specialLayout.setVisibility(View.GONE);
    }
  }

  public void hideFormatLabel() {
    formatLabel.setVisibility(View.GONE);
  }

  public void setActionVisible(boolean visible) {
    // tagText and actionText always end up in opposite states: exactly one of the two is visible
    // after this call.
    tagText.setVisibility(visible ? View.VISIBLE : View.GONE);
    actionText.setVisibility(visible ? View.GONE : View.VISIBLE);
  }

  public void setActionText(boolean canJoin) {
    String label = "读过";
    if (mediaType == 4) {
      label = "听过";
    }
    // A false canJoin shows the join label; a true one shows the read label, or the listened label
    // when mediaType is 4.
    actionText.setText(canJoin ? label : "加入");
  }
}
