/*
 * A RelativeLayout that inflates an entry layout into itself and shows one ExclusiveLinkItem as an
 * icon and a title. setEntryInfo must be called before a click, because the click handler reads
 * the stored item's id and URL. setOnClickListener stores the ItemClickContext whose activity
 * opens that URL.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.book.list.ExclusiveLinkItem;
import app.jump.JumpUtils;
import app.core.base.facade.ItemClickContext;

import com.qq.reader.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.talmero.view.VoteAbstractDialog;
import com.qq.reader.talmero.view.VoteChooseDialog;

public class EntryItemView
  extends RelativeLayout {

  public ImageView iconView;
  public TextView titleView;
  public app.core.base.facade.ItemClickContext eventListener;
  public app.book.list.ExclusiveLinkItem entryInfo;

  public EntryItemView(
    Context paramContext,
    AttributeSet paramAttributeSet
  ) {
    super(paramContext,paramAttributeSet);
    LayoutInflater.from(paramContext).inflate(
            R.layout.store_item_entry_item_card, this,true
    );
    // Runs after inflation so the child views exist for findViewById.
    initViews();
  }

  public final void initViews() {
    this.iconView = ((ImageView) findViewById(R.id.icon));
    this.titleView = ((TextView) findViewById(R.id.title));
    findViewById(R.id.icon_layout);
  }

  /**
   * item must not be null, since getId is called on it at once.
   */
  public void setEntryInfo(app.book.list.ExclusiveLinkItem item) {
    this.entryInfo = item;
    if (entryInfo.getId() == 1){
    }
    String preDesc = "";
    if(!Utility.isNullString(preDesc)){
      RDM.stat(preDesc,null);
    }
    this.titleView.setText(this.entryInfo.getTitle());
    ImageUtils.displayImage(
            getContext(),
            this.entryInfo.getIcon(),
            iconView,
            ImageUtils.getLocalstoreCommonOptions()
    );
  }

  /**
   * This overload takes an ItemClickContext instead of a View listener, and it attaches the
   * handler to the inner item_view child, not to this view.
   */
  public void setOnClickListener(
    final app.core.base.facade.ItemClickContext eventListener
  ) {
    this.eventListener = eventListener;
    ((RelativeLayout) findViewById(R.id.item_view)).setOnClickListener(
      new OnClickListener() {
        public void onClick(View paramAnonymousView) {
          // Id 2 records a statistic and id 4 sets the static vote source on both dialog classes
          // before the jump; other ids jump directly.
          switch (getEntryInfo(EntryItemView.this).getId()) {
            case 2:
              RDM.stat("event_XC008",null);
              break;
            case 4:
              VoteChooseDialog.voteSource = "1";
              VoteAbstractDialog.voteSource = "1";
              break;
            case 1:
            case 3:
            default:
              break;
          }
          String preDesc = "";
          if(!Utility.isNullString(preDesc)){
            RDM.stat(preDesc,null);
          }
          JumpUtils.jumpToUrl(
                  getEventListener(EntryItemView.this).getFromActivity(),
                  getEntryInfo(EntryItemView.this).getUrl()
          );
        }
      }
    );
  }

  /**
   * The listener reads the item through this at click time, so a later setEntryInfo call changes
   * where the click goes.
   */
  public static ExclusiveLinkItem getEntryInfo(EntryItemView view) {
    return view.entryInfo;
  }

  public static ItemClickContext getEventListener(EntryItemView view) {
    return view.eventListener;
  }
}
