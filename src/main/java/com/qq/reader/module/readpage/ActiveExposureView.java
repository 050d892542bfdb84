/*
 * Draws one line of promotional text from the first ad link of slot "204488" and opens that link's
 * URL when the text is tapped. onDraw loads the link, measures the text and saves both the link
 * and the tappable rectangle in fields. handleTouchEvent then checks release points against that
 * rectangle. So a touch only works after at least one draw. setXY supplies the coordinates used
 * for layout and has to be called before drawing.
 */
package com.qq.reader.module.readpage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import app.reader.util.ReaderUtility;
import app.jump.JumpUtils;
import app.provider.service.AppModuleRouter;

import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class ActiveExposureView extends View {
    public Context context;
    /**
     * Starts empty; an empty RectF contains no point, so touches before the first draw do nothing.
     */
    public RectF clickRect = new RectF(); //点击区域;
    public float posX = 0;
    public float posY = 0;
    public AdLinkBean adLink;

    public ActiveExposureView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns 1007 when a release lands on the text and -1 otherwise, so the caller can tell
     * whether the touch was used.
     */
    public int onTouch(MotionEvent event) {
        return handleTouchEvent(event);
    }

    public int handleTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            Log.i("ActiveExposureView", "fuck the world");
            if (clickRect != null && clickRect.contains(event.getX(), event.getY())) {
                // The click is logged before the network and expiry checks, so taps that only show
                // a toast are counted too.
                new ClickEvent.Builder("reading").setColId("204488")
                        .setDataType("aid")
                        .setDataID(String.valueOf(adLink.getId()))
                        .setExtra1(adLink.getControlParams() == null ? "" : adLink.getControlParams().getTagId())
                        .build().commit();

                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast_Short(context, R.string.net_connect_failed);
                    return 1007;
                }
                // An expired link shows a toast instead of opening; the end time is changed to
                // milliseconds by ReaderUtility.toMillis before the comparison.
                if (System.currentTimeMillis() > ReaderUtility.toMillis(adLink.getEndTime())) {
                    ToastUtils.showToast_Short(context, R.string.active_expired);
                    return 1007;
                }
                //打开链接
                JumpUtils.openUrl((Activity) context, adLink.getDestUrl());
                return 1007;
            }
        }
        return -1;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The ad list is looked up again on each draw, and the view draws nothing when the list is
        // empty.
        List<AdLinkBean> adLinks = AppModuleRouter.getAdLinks(BaseApplication.Companion.getINSTANCE(), "204488");

        if (adLinks == null || adLinks.size() <= 0) {
            return;
        }
        adLink = adLinks.get(0);
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setTextSize(context.getResources().getDimensionPixelOffset(R.dimen.readerpage_active_text_size));
        paint.setColor(context.getResources().getColor(R.color.color_C201));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The text gets a trailing ">" and is measured with it, so the hit box and the drawn text
        // have the same width.
        float width = paint.measureText(adLink.getContent().concat(">"));
        float padding = DisplayUtils.dp2px(context, 4);
        // posX is treated as the width to center in: with posX 1080 and text width 200 the text
        // starts at 440, and the box reaches 4dp beyond each edge.
        clickRect.set((posX - width) / 2 - padding, posY - padding, (posX - width) / 2 + width + padding, posY + (fm.descent - fm.ascent) + padding);
        // fm.ascent is negative, so subtracting it moves the baseline down and puts the top of the
        // text at posY, matching the top of the hit box.
        canvas.drawText(adLink.getContent().concat(">"),
                (posX - width) / 2, posY - (int) fm.ascent, paint);
    }

    public void setXY(float x, float y) {
        posX = x;
        posY = y;
    }
}
