/*
 * Shows the open-monthly-subscription prompt at the end of a chapter. The constructor inflates the
 * layout, sets a fixed title and makes the root clickable to start the VIP purchase. Each
 * onItemBound copies the content text, page data id and column id from the bound ExtraInfoLine,
 * positions the view and logs an exposure event. The click handler later reads those same fields,
 * so a click reports the ids of the most recent bind.
 */
package com.qq.reader.module.readpage.readerui.layer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import reader.page.line.ExtraInfoLine;
import app.reader.nightmode.PageRenderer;
import app.reader.layer.widget.PageLayer;
import app.pay.service.PayServiceHelper;
import lib.render.page.data.ReaderLayerEvent;
import lib.render.page.data.ReaderLayerPage;

import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.talmero.R;
import com.qq.reader.view.ReaderViewGroup;

public class ReaderPageLayerOpenMonth extends PageLayer {
    public TextView titleView;
    /**
     * The content text view. It sits beside the base class's contentView, which holds the whole
     * inflated layout.
     */
    public TextView contentView2;
    /**
     * Both ids stay null until the first bind, so a click before then logs null ids.
     */
    public String pageDataId;
    public String colId;

    public ReaderPageLayerOpenMonth(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.qtext_open_month_layout, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = contentView.findViewById(R.id.text_paymonth_title);
        contentView2 = contentView.findViewById(R.id.text_paymonth_content);
        String title = context.getResources().getString(R.string.readpage_openmonth_title_oppo);
        titleView.setText(title);
        contentView.findViewById(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay service is initialized before openVip is called. Both calls need the
                // context to be an Activity.
                PayServiceHelper.initialize((Activity) context);
                PayServiceHelper.openVip((Activity) context, "5");
                // The click event is logged after the purchase flow is started, with beacon B_017.
                new ClickEvent.Builder("reading").setPageDataID(pageDataId).setDataType("text")
                        .setDataID("开通包月固定入库").setColId(colId)
                        .setBeaconId("B_017").build().commit();
            }
        });
        // The layer starts hidden until the base visibility logic shows it.
        contentView.setVisibility(View.GONE);
    }

    public static String getColId(ReaderPageLayerOpenMonth readerPageLayerOpenMonth) {
        return readerPageLayerOpenMonth.colId;
    }

    public static String getPageDataId(ReaderPageLayerOpenMonth readerPageLayerOpenMonth) {
        return readerPageLayerOpenMonth.pageDataId;
    }

    @Override
    public boolean shouldDraw(int drawType) {
        // Returns true only for draw type 111.
        return drawType == 111;
    }

    @Override
    public void onItemBound(ReaderLayerPage readerLayerPage, ReaderLayerEvent event) {
        // The bound line is cast without a check, so draw type 111 must always come with an
        // ExtraInfoLine.
        ExtraInfoLine line = (ExtraInfoLine) event.getLine();
        String text = line.getContentText();
        contentView2.setText(text);
        pageDataId = line.getPageDataId();
        colId = line.getColId();
        // Here the margin is added before truncation. An offset of 300.6 plus a margin of 40 gives
        // 340.6, which becomes 340.
        int y = (int) (event.getLine().getOffsetY() + PageRenderer.getTopMargin());

        if (contentView != null) {
            ((ReaderViewGroup)contentView).setY(y);
            contentView.setPadding(PageRenderer.getLeftPadding(),
                    y,
                    PageRenderer.getRightPadding(),
                    0);
        }
        // An exposure with beacon B_016 is logged on every bind, paired with the B_017 click
        // event.
        new ExposureEvent.Builder("reading")
                .setPageDataID(pageDataId).setDataType("text")
                .setDataID("开通包月固定入库").setColId(colId)
                .setBeaconId("B_016").build().commit();
    }
}
