/*
 * A clickable text span whose color follows its selected flag, with a highlight background only
 * when selected and no underline; SpanLinkMovement forwards touches to onTouch.
 */
package app.reader.dialog2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;

public class ColorClickableSpan extends ClickableSpan {
    public boolean selected = false;
    public String url = null;

    public void onTouch(View widget, MotionEvent event){
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(selected?ReaderApplication.getInstance().getResources().getColor(R.color.oppo_color_c203):ReaderApplication.getInstance().getResources().getColor(R.color.oppo_color_c201));
        // A background of 0 is fully transparent, so unselected spans draw no highlight.
        ds.bgColor = selected? ReaderApplication.getInstance().getResources().getColor(R.color.other_d10):0;
        ds.setUnderlineText(false);
    }
}
