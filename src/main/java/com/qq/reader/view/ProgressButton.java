/*
 * Draws a rounded button: a white background, a progress bar filling part of it, and a border,
 * with the inherited text drawn last on top. setProgress and setComplete store the value and
 * invalidate. onDraw then works out the fill ratio and both colors from progress and maxProgress
 * on every pass, reusing one Paint whose style, color and blending it resets in a fixed order.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.widget.ReaderTextView;
import com.tencent.mars.xlog.Log;

public class ProgressButton extends ReaderTextView {
    public int cornerRadius = dipToPx(5);
    /**
     * Starts equal to maxProgress, so a new button is drawn fully filled and in the complete
     * color.
     */
    public float progress = 100;
    public float maxProgress = 100;
    public int strokeColor;
    public int progressColor;
    public int strokeWidth;
    public Paint paint;
    public PorterDuffXfermode xfermode;

    public ProgressButton(Context context) {
        this(context,null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public final void init() {
        strokeColor = CommonUtility.getColorById(R.color.progress_button_color);
        strokeWidth = dipToPx(1);
        progressColor = CommonUtility.getColorById(R.color.progress_button_color);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        paint = new Paint();
        paint.setAntiAlias(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // A software layer renders the view into its own bitmap, so the SRC_ATOP blend in
            // onDraw composites against what this view drew.
            setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }
    }

    public final int dipToPx(int dp) {
        // Truncates toward zero: at density 1.5, dipToPx(1) gives 1.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // This is an exact comparison, so any value other than maxProgress switches both colors to
        // the other resource.
        if (progress != maxProgress){
            strokeColor = CommonUtility.getColorById(R.color.progress_button_color_20);
            progressColor = CommonUtility.getColorById(R.color.progress_button_color_20);
        } else{
            strokeColor = CommonUtility.getColorById(R.color.progress_button_color);
            progressColor = CommonUtility.getColorById(R.color.progress_button_color);
        }

        // Insetting by strokeWidth on every side keeps the border stroke inside the view bounds.
        RectF rect = new RectF();
        rect.left = strokeWidth;
        rect.top = strokeWidth;
        rect.right = getMeasuredWidth() - strokeWidth;
        rect.bottom = getMeasuredHeight() - strokeWidth;

        //背景
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        float ratio = progress / maxProgress;
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        //进度条
        paint.setColor(progressColor);
        paint.setXfermode(xfermode);
        // The right edge scales rect.right, not the width measured from rect.left: width 200,
        // strokeWidth 3 and ratio 0.5 give right 98.5. SRC_ATOP keeps the bar only where the white
        // rounded fill exists, so it follows the rounded corners.
        canvas.drawRect(rect.left,rect.top,rect.right * ratio,rect.bottom,paint);

        //边框
        paint.setXfermode(null);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        // Runs last so the text sits above the shapes.
        super.onDraw(canvas);
    }

    public void setComplete() {
        progress = maxProgress;
        invalidate();
    }

    public void setProgress(float progress) {
        // Values above maxProgress - 1 snap to maxProgress: with max 100, 99.5 becomes 100 while
        // 99 is kept.
        if (progress <= maxProgress - 1 ){
            this.progress = progress;
        } else {
            this.progress = maxProgress;
        }
        Log.d("ProgressButton","mProgress: " + this.progress);
        invalidate();
    }
}
