package com.qq.reader.module.readpage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.qq.reader.talmero.model.IBook;

/**
 * The text part of a chapter's pay page, drawn on the page bitmap by the render: the pay page's
 * title and tip, the price, and the buy buttons (chapter buy, and batch buy / rent / package buy
 * when the read answer offers them), and the book's promo. A touch on a button or the promo gives its OnlinePayPage event.
 */
public class OnlinePayPageInfoView extends View {
    private OnlinePayPage payPage;
    private IBook book;
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean publishBook;
    private boolean verticalScreen = true;
    private int left;
    private int top;
    private int width;
    private int height;
    private int buyButtonAreaHeight;
    private int buyButtonPosY;
    private int textColor = Color.BLACK;
    private boolean autoPay;
    private final RectF buyRect = new RectF();
    private final RectF secondRect = new RectF();
    private int secondEvent = -1;
    private final RectF advRect = new RectF();

    public OnlinePayPageInfoView(Context context) {
        super(context);
        buttonPaint.setStyle(Paint.Style.STROKE);
        buttonPaint.setStrokeWidth(2);
    }

    public void setPublishBook(boolean publishBook) {
        this.publishBook = publishBook;
    }

    public void setPayInfo(OnlinePayPage payPage) {
        this.payPage = payPage;
    }

    public void setTexPaint(TextPaint paint) {
        if (paint != null) {
            this.textPaint = paint;
        }
    }

    public void setIBook(IBook book) {
        this.book = book;
    }

    public void setVerticalScreen(boolean verticalScreen) {
        this.verticalScreen = verticalScreen;
    }

    public void setBound(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public void setBuyButtonAreaHeight(int areaHeight) {
        this.buyButtonAreaHeight = areaHeight;
    }

    public int getBuyButtonPosY() {
        return buyButtonPosY;
    }

    public void setBuyButtonPosY(int y) {
        this.buyButtonPosY = y;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    /** The next chapters are bought without asking. */
    public void openAutoPay() {
        autoPay = true;
    }

    public boolean isAutoPay() {
        return autoPay;
    }

    /** The new-user reward shown under the buttons is asked again at the next draw. */
    public void reLoadNewUserReward() {
        buyButtonPosY = 0;
    }

    /** Lays the buttons out again at the next draw. */
    public void refresh() {
        buyRect.setEmpty();
        secondRect.setEmpty();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (payPage == null) {
            return;
        }
        OnlinePayPage.PayPageInfo info = payPage.getPayInfo();
        textPaint.setColor(textColor);
        float lineH = textPaint.descent() - textPaint.ascent();
        float y = top - textPaint.ascent();
        if (book != null && !TextUtils.isEmpty(book.getBookName())) {
            canvas.drawText(book.getBookName(), left, y, textPaint);
            y += lineH * 1.4f;
        }
        if (!TextUtils.isEmpty(info.getTitle())) {
            canvas.drawText(info.getTitle(), left, y, textPaint);
            y += lineH * 1.4f;
        }
        if (!TextUtils.isEmpty(info.getTipMsg())) {
            canvas.drawText(info.getTipMsg(), left, y, textPaint);
            y += lineH * 1.4f;
        }
        if (buyButtonPosY == 0) {
            buyButtonPosY = (int) (y + lineH);
        }
        float right = width - left;
        // the buttons are where the page's render draws them: its button height, the second one under the first
        float btnH = getResources().getDimensionPixelSize(com.qq.reader.talmero.R.dimen.paypage_btn_height);
        buyRect.set(left, buyButtonPosY, right, buyButtonPosY + btnH);
        buttonPaint.setColor(textColor);
        canvas.drawRect(buyRect, buttonPaint);
        String btn = TextUtils.isEmpty(info.getBtnMsg()) ? "" : info.getBtnMsg();
        canvas.drawText(btn, (left + right - textPaint.measureText(btn)) / 2,
                buyRect.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        secondRect.setEmpty();
        secondEvent = -1;
        String second = null;
        if (info.isPackagePay()) {
            second = info.getPackageMsg();
            secondEvent = OnlinePayPage.EVENT_PACKAGE_BUY;
        } else if (info.isRent()) {
            second = info.getRentMsg();
            secondEvent = OnlinePayPage.EVENT_RENT_BUY;
        } else if (info.isChapterPay()) {
            second = "";
            secondEvent = OnlinePayPage.EVENT_BAT_BUY;
        }
        if (secondEvent != -1 && verticalScreen) {
            float top2 = buyRect.bottom + getResources().getDimensionPixelSize(com.qq.reader.talmero.R.dimen.paypage_batbuy2_marginTop);
            secondRect.set(left, top2, right, top2 + btnH);
            canvas.drawRect(secondRect, buttonPaint);
            if (!TextUtils.isEmpty(second)) {
                canvas.drawText(second, (left + right - textPaint.measureText(second)) / 2,
                        secondRect.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            }
        }
        // the book's promo (the read answer's pay-page ad) under the buttons; a tap follows it
        advRect.setEmpty();
        app.pay.adv.PayPageAdv adv = info.getReadonlineResult() == null ? null : info.getReadonlineResult().getPayPageAdv();
        if (adv != null && !TextUtils.isEmpty(adv.intro)) {
            float top3 = (secondRect.isEmpty() ? buyRect.bottom : secondRect.bottom) + lineH;
            advRect.set(left, top3, right, top3 + btnH);
            canvas.drawText(adv.intro, (left + right - textPaint.measureText(adv.intro)) / 2,
                    advRect.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    /** The event of the button under the touch, or -1. */
    public int onTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (buyRect.contains(x, y)) {
            return OnlinePayPage.EVENT_BUY_CHECKBOX;
        }
        if (secondEvent != -1 && secondRect.contains(x, y)) {
            return secondEvent;
        }
        if (advRect.contains(x, y)) {
            return OnlinePayPage.EVENT_PAYPAGE_ADV;
        }
        return -1;
    }

    public int handleTouchEvent(MotionEvent event) {
        return onTouch(event);
    }
}
