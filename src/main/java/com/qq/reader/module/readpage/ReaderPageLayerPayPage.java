/*
 * Layer for the online pay page. Once the base view is set, it finds the pay button, progress area
 * and progress text, and wires the button to the current OnlinePayPage. A click is forwarded to
 * that page. While the button is pressed it shows the page's button message for a set of pay
 * statuses, and the text is cleared on release or cancel. setOnlinePayPage supplies the page;
 * until then, clicks and presses do nothing.
 */
package com.qq.reader.module.readpage;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.reader.talmero.R;

/**
 * 在线支付页的布局
 */
public class ReaderPageLayerPayPage extends ReaderPageLayer {

    private OnlinePayPage mOnlinePayPage;
    private TextView mProgressText;

    @Override
    public void initLayerView(View view) {
        // super runs first so getLayerView returns the new view for the lookups below.
        super.initLayerView(view);

        mPayPage_Progress = (RelativeLayout) getLayerView().findViewById(R.id.online_paypage_progress_button);
        mPayPage_btn = (TextView) getLayerView().findViewById(R.id.online_paypage_btn);
        mProgressText = (TextView) getLayerView().findViewById(R.id.online_paypage_progress_text_button);

        mPayPage_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mOnlinePayPage) {
                    mOnlinePayPage.onClick();
                }
            }
        });

        mPayPage_btn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View eventView, MotionEvent mMotionEvent) {
                // Copied to a local so the whole event works with one page even if
                // setOnlinePayPage replaces it meanwhile.
                OnlinePayPage temp = mOnlinePayPage;
                switch (mMotionEvent.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    if (temp == null) {
                        break;
                    }

                    // 这些支付状态按下时显示按钮文字
                    switch (temp.getPayInfo().getStatus()) {

                    // Only the listed status codes show the button text on press; any other status
                    // leaves the button unchanged.
                    case 1001:
                    case 1003:
                    case 1004:
                    case 1005:
                    case 1006:

                    case 1009:

                        mPayPage_btn.setText(temp.getPayInfo().getBtnMsg());
                        break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Cleared on release or cancel whatever the status.
                    mPayPage_btn.setText(null);

                }
                // Returning false leaves the touch unconsumed, so the click listener still fires.
                return false;
            }
        });

    }

    /**（在线支付）支付按钮View */
    private TextView mPayPage_btn = null;

    /**（在线支付）处理中View */
    private RelativeLayout mPayPage_Progress = null;


    public void setOnlinePayPage(OnlinePayPage mOnlinePayPage) {
        this.mOnlinePayPage = mOnlinePayPage;
    }

}
