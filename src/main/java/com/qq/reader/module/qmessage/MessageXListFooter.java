/*
 * Supplies a footer for message lists that inflates its own layout, adds an empty-state view, and
 * maps numeric states to what is visible. initView fills the parent's footerBody, progressBar,
 * hintText and textView fields, so setState depends on it having run first. The constructor stores
 * messageType after the parent constructor returns, and setState reads it to choose the
 * empty-state text.
 */
package com.qq.reader.module.qmessage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.view.EmptyView;
import com.qq.reader.view.pullupdownlist.XListViewFooter;

public class MessageXListFooter extends XListViewFooter
{
    public EmptyView emptyView;
    /**
     * Defaults to 1. In setState, any other value selects the system-message empty text.
     */
    public int messageType = 1;

    public MessageXListFooter(Context context, int messageType)
    {
        super(context);
        this.messageType = messageType;
    }

    @Override
    public void initView(Context context)
    {
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.title_xlistview_footer_name_list, null);
        this.footerBody = view.findViewById(R.id.footer_body);
        this.progressBar = view.findViewById(R.id.footer_progressbar);
        this.hintText = ((TextView)view.findViewById(R.id.footer_hint_text));
        // Both fields refer to one TextView, so text set through either field appears in the same
        // widget.
        this.textView = this.hintText;
        this.emptyView = ((EmptyView)view.findViewById(R.id.empty_view));
        addView(view);
    }

    @Override
    public void setState(int state)
    {
        // State 5 hides the footer body and shows only the empty view. Every other state hides the
        // empty view first, so the two are never visible together.
        if (state == 5)
        {
            this.footerBody.setVisibility(View.GONE);
            if (this.messageType == 1)
                emptyView.setContentText(CommonUtility.getStringById(R.string.empty_group_msg_list));
            else
                emptyView.setContentText(CommonUtility.getStringById(R.string.empty_sys_msg_list));
            emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyView.setVisibility(View.GONE);
            if (state == 3)
            {
                this.footerBody.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
                this.hintText.setText(R.string.xlistview_footer_hint_nonedata);
                this.hintText.setVisibility(View.VISIBLE);
            }
            else if (state == 4)
            {
                this.footerBody.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
                this.hintText.setText(R.string.xlistview_footer_hint_errordata);
                this.hintText.setVisibility(View.VISIBLE);
            }
            else if (state == 1)
            {
                // State 1 hides the footer entirely. Any state not listed, such as 0 or 2, falls
                // through to the loading branch below.
                this.footerBody.setVisibility(View.GONE);
            }
            else
            {
                this.footerBody.setVisibility(View.VISIBLE);
                this.hintText.setVisibility(View.VISIBLE);
                this.hintText.setText(R.string.xlistview_header_hint_loading);
                this.progressBar.setVisibility(View.VISIBLE);
            }
        }
        // Saved after the views change, so the parent's state field matches what is shown.
        this.state = state;
    }
}
