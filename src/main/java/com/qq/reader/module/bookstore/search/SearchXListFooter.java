/*
 * Footer for the search result list that inflates its own layout and shows a loading, error,
 * hidden or no-more-results look chosen by a numeric state. initView fills the inherited
 * footerBody, progressBar and hint text fields, plus noMoreView. setState then toggles their
 * visibility and hint text.
 */
package com.qq.reader.module.bookstore.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.view.pullupdownlist.XListViewFooter;

public class SearchXListFooter extends XListViewFooter
{
    public View noMoreView;

    public SearchXListFooter( Context context )
    {
        super( context );
    }

    @Override
    public void initView(Context context)
    {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(this.context);
        View layout = inflater.inflate(R.layout.xlistview_footer, null);

        footerBody = layout.findViewById(R.id.xlistview_footer_body);
        progressBar = layout.findViewById(R.id.xlistview_footer_progressbar);
        // textView and hintText both end up pointing at the same TextView.
        textView = hintText = (TextView)layout.findViewById(R.id.xlistview_footer_hint_textview);
        noMoreView = layout.findViewById(R.id.xlistview_nomore_footer_body);
        
        addView( layout );
    }
    
    /**
     * State 5 shows only the no-more view, and 3 hides both views. State 4 shows the error hint
     * without the progress bar, and any other value shows the loading hint with the progress bar.
     * The value is stored in state afterwards.
     */
    @Override
    public void setState(int state)
    {
        if (state == 5)
        {
            footerBody.setVisibility(View.GONE);
            noMoreView.setVisibility(View.VISIBLE);
        }
        else
        {
            noMoreView.setVisibility(View.GONE);

            if (state == 3)
            {
                    footerBody.setVisibility(View.GONE);
            }
            else if (state == 4)
            {
                // 错误界面
                footerBody.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                hintText.setText(R.string.xlistview_footer_hint_errordata);
                hintText.setVisibility(View.VISIBLE);
            }
            else
            {
                // 其他普通分页界面
                footerBody.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.xlistview_header_hint_loading);
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        this.state = state;
    }

}
