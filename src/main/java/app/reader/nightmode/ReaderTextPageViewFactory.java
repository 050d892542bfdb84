/*
 * Supplies ReaderPageSwither with page views: each call builds a new ReaderTextPageView, passes
 * the switcher in all three of its slots, and pads the view from shared ReaderConstants values.
 */
package app.reader.nightmode;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.reader.config.ReaderConstants;

import com.qq.reader.module.readpage.ReaderPageSwither;
import com.qq.reader.module.readpage.ReaderTextPageView;

public class ReaderTextPageViewFactory implements ReaderPageSwither.PageViewFactory {

    Context context;
    Activity activity;
    public ReaderTextPageViewFactory(Context context, Activity act) {
        this.context = context;
        this.activity = act;
    }

    @Override
    public View createPageView(ReaderPageSwither readerPageSwither) {
        ReaderTextPageView pageView = new ReaderTextPageView(context, activity, readerPageSwither, readerPageSwither, readerPageSwither);
        // Left, top and right padding are lastState plus 14 and the bottom is flipCount, in
        // pixels; for example, lastState 10 gives 24 on three sides.
        int padding = ReaderConstants.lastState + 14;
        int bottom = ReaderConstants.flipCount;
        pageView.setPadding(padding, padding, padding, bottom);
        return pageView;
    }
}
